package com.app.gift;

/**
 * @generated
 */
public final class R$string {
    /**
		 * @generated
		 */
    public static final int abc_action_bar_home_description = 0x7f060000;

    /**
		 * @generated
		 */
    public static final int abc_action_bar_home_description_format = 0x7f06000d;

    /**
		 * @generated
		 */
    public static final int abc_action_bar_home_subtitle_description_format = 0x7f06000e;

    /**
		 * @generated
		 */
    public static final int abc_action_bar_up_description = 0x7f060001;

    /**
		 * @generated
		 */
    public static final int abc_action_menu_overflow_description = 0x7f060002;

    /**
		 * @generated
		 */
    public static final int abc_action_mode_done = 0x7f060003;

    /**
		 * @generated
		 */
    public static final int abc_activity_chooser_view_see_all = 0x7f060004;

    /**
		 * @generated
		 */
    public static final int abc_activitychooserview_choose_application = 0x7f060005;

    /**
		 * @generated
		 */
    public static final int abc_search_hint = 0x7f06000f;

    /**
		 * @generated
		 */
    public static final int abc_searchview_description_clear = 0x7f060006;

    /**
		 * @generated
		 */
    public static final int abc_searchview_description_query = 0x7f060007;

    /**
		 * @generated
		 */
    public static final int abc_searchview_description_search = 0x7f060008;

    /**
		 * @generated
		 */
    public static final int abc_searchview_description_submit = 0x7f060009;

    /**
		 * @generated
		 */
    public static final int abc_searchview_description_voice = 0x7f06000a;

    /**
		 * @generated
		 */
    public static final int abc_shareactionprovider_share_with = 0x7f06000b;

    /**
		 * @generated
		 */
    public static final int abc_shareactionprovider_share_with_application = 0x7f06000c;

    /**
		 * @generated
		 */
    public static final int abc_toolbar_collapse_description = 0x7f060010;

    /**
		 * @generated
		 */
    public static final int about_us = 0x7f060011;

    /**
		 * @generated
		 */
    public static final int action_settings = 0x7f060012;

    /**
		 * @generated
		 */
    public static final int add_tag = 0x7f060013;

    /**
		 * @generated
		 */
    public static final int alisdk_message_10000_action = 0x7f060014;

    /**
		 * @generated
		 */
    public static final int alisdk_message_10000_message = 0x7f060015;

    /**
		 * @generated
		 */
    public static final int alisdk_message_10000_name = 0x7f060016;

    /**
		 * @generated
		 */
    public static final int alisdk_message_10000_type = 0x7f060017;

    /**
		 * @generated
		 */
    public static final int alisdk_message_10002_action = 0x7f060018;

    /**
		 * @generated
		 */
    public static final int alisdk_message_10002_message = 0x7f060019;

    /**
		 * @generated
		 */
    public static final int alisdk_message_10002_name = 0x7f06001a;

    /**
		 * @generated
		 */
    public static final int alisdk_message_10002_type = 0x7f06001b;

    /**
		 * @generated
		 */
    public static final int alisdk_message_10003_action = 0x7f06001c;

    /**
		 * @generated
		 */
    public static final int alisdk_message_10003_message = 0x7f06001d;

    /**
		 * @generated
		 */
    public static final int alisdk_message_10003_name = 0x7f06001e;

    /**
		 * @generated
		 */
    public static final int alisdk_message_10003_type = 0x7f06001f;

    /**
		 * @generated
		 */
    public static final int alisdk_message_10004_action = 0x7f060020;

    /**
		 * @generated
		 */
    public static final int alisdk_message_10004_message = 0x7f060021;

    /**
		 * @generated
		 */
    public static final int alisdk_message_10004_name = 0x7f060022;

    /**
		 * @generated
		 */
    public static final int alisdk_message_10004_type = 0x7f060023;

    /**
		 * @generated
		 */
    public static final int alisdk_message_10005_action = 0x7f060024;

    /**
		 * @generated
		 */
    public static final int alisdk_message_10005_message = 0x7f060025;

    /**
		 * @generated
		 */
    public static final int alisdk_message_10005_name = 0x7f060026;

    /**
		 * @generated
		 */
    public static final int alisdk_message_10005_type = 0x7f060027;

    /**
		 * @generated
		 */
    public static final int alisdk_message_10008_action = 0x7f060028;

    /**
		 * @generated
		 */
    public static final int alisdk_message_10008_message = 0x7f060029;

    /**
		 * @generated
		 */
    public static final int alisdk_message_10008_name = 0x7f06002a;

    /**
		 * @generated
		 */
    public static final int alisdk_message_10008_type = 0x7f06002b;

    /**
		 * @generated
		 */
    public static final int alisdk_message_10009_action = 0x7f06002c;

    /**
		 * @generated
		 */
    public static final int alisdk_message_10009_message = 0x7f06002d;

    /**
		 * @generated
		 */
    public static final int alisdk_message_10009_name = 0x7f06002e;

    /**
		 * @generated
		 */
    public static final int alisdk_message_10009_type = 0x7f06002f;

    /**
		 * @generated
		 */
    public static final int alisdk_message_10010_action = 0x7f060030;

    /**
		 * @generated
		 */
    public static final int alisdk_message_10010_message = 0x7f060031;

    /**
		 * @generated
		 */
    public static final int alisdk_message_10010_name = 0x7f060032;

    /**
		 * @generated
		 */
    public static final int alisdk_message_10010_type = 0x7f060033;

    /**
		 * @generated
		 */
    public static final int alisdk_message_10011_action = 0x7f060034;

    /**
		 * @generated
		 */
    public static final int alisdk_message_10011_message = 0x7f060035;

    /**
		 * @generated
		 */
    public static final int alisdk_message_10011_name = 0x7f060036;

    /**
		 * @generated
		 */
    public static final int alisdk_message_10011_type = 0x7f060037;

    /**
		 * @generated
		 */
    public static final int alisdk_message_10012_action = 0x7f060038;

    /**
		 * @generated
		 */
    public static final int alisdk_message_10012_message = 0x7f060039;

    /**
		 * @generated
		 */
    public static final int alisdk_message_10012_name = 0x7f06003a;

    /**
		 * @generated
		 */
    public static final int alisdk_message_10012_type = 0x7f06003b;

    /**
		 * @generated
		 */
    public static final int alisdk_message_10014_action = 0x7f06003c;

    /**
		 * @generated
		 */
    public static final int alisdk_message_10014_message = 0x7f06003d;

    /**
		 * @generated
		 */
    public static final int alisdk_message_10014_name = 0x7f06003e;

    /**
		 * @generated
		 */
    public static final int alisdk_message_10014_type = 0x7f06003f;

    /**
		 * @generated
		 */
    public static final int alisdk_message_10015_action = 0x7f060040;

    /**
		 * @generated
		 */
    public static final int alisdk_message_10015_message = 0x7f060041;

    /**
		 * @generated
		 */
    public static final int alisdk_message_10015_name = 0x7f060042;

    /**
		 * @generated
		 */
    public static final int alisdk_message_10015_type = 0x7f060043;

    /**
		 * @generated
		 */
    public static final int alisdk_message_10016_action = 0x7f060044;

    /**
		 * @generated
		 */
    public static final int alisdk_message_10016_message = 0x7f060045;

    /**
		 * @generated
		 */
    public static final int alisdk_message_10016_type = 0x7f060046;

    /**
		 * @generated
		 */
    public static final int alisdk_message_10022_action = 0x7f060047;

    /**
		 * @generated
		 */
    public static final int alisdk_message_10022_message = 0x7f060048;

    /**
		 * @generated
		 */
    public static final int alisdk_message_10022_name = 0x7f060049;

    /**
		 * @generated
		 */
    public static final int alisdk_message_10022_type = 0x7f06004a;

    /**
		 * @generated
		 */
    public static final int alisdk_message_100_action = 0x7f06004b;

    /**
		 * @generated
		 */
    public static final int alisdk_message_100_message = 0x7f06004c;

    /**
		 * @generated
		 */
    public static final int alisdk_message_100_name = 0x7f06004d;

    /**
		 * @generated
		 */
    public static final int alisdk_message_100_type = 0x7f06004e;

    /**
		 * @generated
		 */
    public static final int alisdk_message_101_action = 0x7f06004f;

    /**
		 * @generated
		 */
    public static final int alisdk_message_101_message = 0x7f060050;

    /**
		 * @generated
		 */
    public static final int alisdk_message_101_name = 0x7f060051;

    /**
		 * @generated
		 */
    public static final int alisdk_message_101_type = 0x7f060052;

    /**
		 * @generated
		 */
    public static final int alisdk_message_12_action = 0x7f060053;

    /**
		 * @generated
		 */
    public static final int alisdk_message_12_message = 0x7f060054;

    /**
		 * @generated
		 */
    public static final int alisdk_message_12_name = 0x7f060055;

    /**
		 * @generated
		 */
    public static final int alisdk_message_12_type = 0x7f060056;

    /**
		 * @generated
		 */
    public static final int alisdk_message_13_action = 0x7f060057;

    /**
		 * @generated
		 */
    public static final int alisdk_message_13_message = 0x7f060058;

    /**
		 * @generated
		 */
    public static final int alisdk_message_13_name = 0x7f060059;

    /**
		 * @generated
		 */
    public static final int alisdk_message_13_type = 0x7f06005a;

    /**
		 * @generated
		 */
    public static final int alisdk_message_14_action = 0x7f06005b;

    /**
		 * @generated
		 */
    public static final int alisdk_message_14_message = 0x7f06005c;

    /**
		 * @generated
		 */
    public static final int alisdk_message_14_name = 0x7f06005d;

    /**
		 * @generated
		 */
    public static final int alisdk_message_14_type = 0x7f06005e;

    /**
		 * @generated
		 */
    public static final int alisdk_message_15_action = 0x7f06005f;

    /**
		 * @generated
		 */
    public static final int alisdk_message_15_message = 0x7f060060;

    /**
		 * @generated
		 */
    public static final int alisdk_message_15_name = 0x7f060061;

    /**
		 * @generated
		 */
    public static final int alisdk_message_15_type = 0x7f060062;

    /**
		 * @generated
		 */
    public static final int alisdk_message_16_action = 0x7f060063;

    /**
		 * @generated
		 */
    public static final int alisdk_message_16_message = 0x7f060064;

    /**
		 * @generated
		 */
    public static final int alisdk_message_16_name = 0x7f060065;

    /**
		 * @generated
		 */
    public static final int alisdk_message_16_type = 0x7f060066;

    /**
		 * @generated
		 */
    public static final int alisdk_message_17_action = 0x7f060067;

    /**
		 * @generated
		 */
    public static final int alisdk_message_17_message = 0x7f060068;

    /**
		 * @generated
		 */
    public static final int alisdk_message_17_name = 0x7f060069;

    /**
		 * @generated
		 */
    public static final int alisdk_message_17_type = 0x7f06006a;

    /**
		 * @generated
		 */
    public static final int alisdk_message_18_action = 0x7f06006b;

    /**
		 * @generated
		 */
    public static final int alisdk_message_18_message = 0x7f06006c;

    /**
		 * @generated
		 */
    public static final int alisdk_message_18_name = 0x7f06006d;

    /**
		 * @generated
		 */
    public static final int alisdk_message_18_type = 0x7f06006e;

    /**
		 * @generated
		 */
    public static final int alisdk_message_1_action = 0x7f06006f;

    /**
		 * @generated
		 */
    public static final int alisdk_message_1_message = 0x7f060070;

    /**
		 * @generated
		 */
    public static final int alisdk_message_1_name = 0x7f060071;

    /**
		 * @generated
		 */
    public static final int alisdk_message_1_type = 0x7f060072;

    /**
		 * @generated
		 */
    public static final int alisdk_message_2_action = 0x7f060073;

    /**
		 * @generated
		 */
    public static final int alisdk_message_2_message = 0x7f060074;

    /**
		 * @generated
		 */
    public static final int alisdk_message_2_name = 0x7f060075;

    /**
		 * @generated
		 */
    public static final int alisdk_message_2_type = 0x7f060076;

    /**
		 * @generated
		 */
    public static final int alisdk_message_651_action = 0x7f060077;

    /**
		 * @generated
		 */
    public static final int alisdk_message_651_message = 0x7f060078;

    /**
		 * @generated
		 */
    public static final int alisdk_message_651_name = 0x7f060079;

    /**
		 * @generated
		 */
    public static final int alisdk_message_651_type = 0x7f06007a;

    /**
		 * @generated
		 */
    public static final int alisdk_message_701_action = 0x7f06007b;

    /**
		 * @generated
		 */
    public static final int alisdk_message_701_message = 0x7f06007c;

    /**
		 * @generated
		 */
    public static final int alisdk_message_701_type = 0x7f06007d;

    /**
		 * @generated
		 */
    public static final int alisdk_message_702_action = 0x7f06007e;

    /**
		 * @generated
		 */
    public static final int alisdk_message_702_message = 0x7f06007f;

    /**
		 * @generated
		 */
    public static final int alisdk_message_702_type = 0x7f060080;

    /**
		 * @generated
		 */
    public static final int alisdk_message_703_action = 0x7f060081;

    /**
		 * @generated
		 */
    public static final int alisdk_message_703_message = 0x7f060082;

    /**
		 * @generated
		 */
    public static final int alisdk_message_703_type = 0x7f060083;

    /**
		 * @generated
		 */
    public static final int alisdk_message_704_action = 0x7f060084;

    /**
		 * @generated
		 */
    public static final int alisdk_message_704_message = 0x7f060085;

    /**
		 * @generated
		 */
    public static final int alisdk_message_704_type = 0x7f060086;

    /**
		 * @generated
		 */
    public static final int alisdk_message_705_action = 0x7f060087;

    /**
		 * @generated
		 */
    public static final int alisdk_message_705_message = 0x7f060088;

    /**
		 * @generated
		 */
    public static final int alisdk_message_705_type = 0x7f060089;

    /**
		 * @generated
		 */
    public static final int alisdk_message_801_action = 0x7f06008a;

    /**
		 * @generated
		 */
    public static final int alisdk_message_801_message = 0x7f06008b;

    /**
		 * @generated
		 */
    public static final int alisdk_message_801_name = 0x7f06008c;

    /**
		 * @generated
		 */
    public static final int alisdk_message_801_type = 0x7f06008d;

    /**
		 * @generated
		 */
    public static final int alisdk_message_802_action = 0x7f06008e;

    /**
		 * @generated
		 */
    public static final int alisdk_message_802_message = 0x7f06008f;

    /**
		 * @generated
		 */
    public static final int alisdk_message_802_name = 0x7f060090;

    /**
		 * @generated
		 */
    public static final int alisdk_message_802_type = 0x7f060091;

    /**
		 * @generated
		 */
    public static final int alisdk_message_803_action = 0x7f060092;

    /**
		 * @generated
		 */
    public static final int alisdk_message_803_message = 0x7f060093;

    /**
		 * @generated
		 */
    public static final int alisdk_message_803_name = 0x7f060094;

    /**
		 * @generated
		 */
    public static final int alisdk_message_803_type = 0x7f060095;

    /**
		 * @generated
		 */
    public static final int alisdk_message_804_action = 0x7f060096;

    /**
		 * @generated
		 */
    public static final int alisdk_message_804_message = 0x7f060097;

    /**
		 * @generated
		 */
    public static final int alisdk_message_804_name = 0x7f060098;

    /**
		 * @generated
		 */
    public static final int alisdk_message_804_type = 0x7f060099;

    /**
		 * @generated
		 */
    public static final int alisdk_message_805_action = 0x7f06009a;

    /**
		 * @generated
		 */
    public static final int alisdk_message_805_message = 0x7f06009b;

    /**
		 * @generated
		 */
    public static final int alisdk_message_805_name = 0x7f06009c;

    /**
		 * @generated
		 */
    public static final int alisdk_message_805_type = 0x7f06009d;

    /**
		 * @generated
		 */
    public static final int alisdk_message_806_action = 0x7f06009e;

    /**
		 * @generated
		 */
    public static final int alisdk_message_806_message = 0x7f06009f;

    /**
		 * @generated
		 */
    public static final int alisdk_message_806_name = 0x7f0600a0;

    /**
		 * @generated
		 */
    public static final int alisdk_message_806_type = 0x7f0600a1;

    /**
		 * @generated
		 */
    public static final int alisdk_message_807_action = 0x7f0600a2;

    /**
		 * @generated
		 */
    public static final int alisdk_message_807_message = 0x7f0600a3;

    /**
		 * @generated
		 */
    public static final int alisdk_message_807_name = 0x7f0600a4;

    /**
		 * @generated
		 */
    public static final int alisdk_message_807_type = 0x7f0600a5;

    /**
		 * @generated
		 */
    public static final int alisdk_message_808_action = 0x7f0600a6;

    /**
		 * @generated
		 */
    public static final int alisdk_message_808_message = 0x7f0600a7;

    /**
		 * @generated
		 */
    public static final int alisdk_message_808_name = 0x7f0600a8;

    /**
		 * @generated
		 */
    public static final int alisdk_message_808_type = 0x7f0600a9;

    /**
		 * @generated
		 */
    public static final int alisdk_message_951_action = 0x7f0600aa;

    /**
		 * @generated
		 */
    public static final int alisdk_message_951_message = 0x7f0600ab;

    /**
		 * @generated
		 */
    public static final int alisdk_message_951_name = 0x7f0600ac;

    /**
		 * @generated
		 */
    public static final int alisdk_message_951_type = 0x7f0600ad;

    /**
		 * @generated
		 */
    public static final int alisdk_message_952_action = 0x7f0600ae;

    /**
		 * @generated
		 */
    public static final int alisdk_message_952_message = 0x7f0600af;

    /**
		 * @generated
		 */
    public static final int alisdk_message_952_name = 0x7f0600b0;

    /**
		 * @generated
		 */
    public static final int alisdk_message_952_type = 0x7f0600b1;

    /**
		 * @generated
		 */
    public static final int app_name = 0x7f0600b2;

    /**
		 * @generated
		 */
    public static final int band_phone = 0x7f0600b3;

    /**
		 * @generated
		 */
    public static final int cant_find_data = 0x7f0600b4;

    /**
		 * @generated
		 */
    public static final int cant_find_gift = 0x7f0600b5;

    /**
		 * @generated
		 */
    public static final int cant_find_strategy = 0x7f0600b6;

    /**
		 * @generated
		 */
    public static final int category_all = 0x7f0600b7;

    /**
		 * @generated
		 */
    public static final int category_man = 0x7f0600b8;

    /**
		 * @generated
		 */
    public static final int category_woman = 0x7f0600b9;

    /**
		 * @generated
		 */
    public static final int change_password = 0x7f0600ba;

    /**
		 * @generated
		 */
    public static final int check_update = 0x7f0600bb;

    /**
		 * @generated
		 */
    public static final int choose_sort = 0x7f0600bc;

    /**
		 * @generated
		 */
    public static final int clear_cache = 0x7f0600bd;

    /**
		 * @generated
		 */
    public static final int collect_fail = 0x7f0600be;

    /**
		 * @generated
		 */
    public static final int com_taobao_tae_sdk_alert_message = 0x7f0600bf;

    /**
		 * @generated
		 */
    public static final int com_taobao_tae_sdk_authorize_title = 0x7f0600c0;

    /**
		 * @generated
		 */
    public static final int com_taobao_tae_sdk_back_message = 0x7f0600c1;

    /**
		 * @generated
		 */
    public static final int com_taobao_tae_sdk_cart_title = 0x7f0600c2;

    /**
		 * @generated
		 */
    public static final int com_taobao_tae_sdk_close_message = 0x7f0600c3;

    /**
		 * @generated
		 */
    public static final int com_taobao_tae_sdk_loading_progress_message = 0x7f0600c4;

    /**
		 * @generated
		 */
    public static final int com_taobao_tae_sdk_login_progress_message = 0x7f0600c5;

    /**
		 * @generated
		 */
    public static final int com_taobao_tae_sdk_logout_fail_message = 0x7f0600c6;

    /**
		 * @generated
		 */
    public static final int com_taobao_tae_sdk_more_message = 0x7f0600c7;

    /**
		 * @generated
		 */
    public static final int com_taobao_tae_sdk_network_not_available_message = 0x7f0600c8;

    /**
		 * @generated
		 */
    public static final int com_taobao_tae_sdk_qr_login_title_bar_text = 0x7f0600c9;

    /**
		 * @generated
		 */
    public static final int com_taobao_tae_sdk_system_exception = 0x7f0600ca;

    /**
		 * @generated
		 */
    public static final int com_taobao_tae_sdk_trade_confirm_progress_message = 0x7f0600cb;

    /**
		 * @generated
		 */
    public static final int com_taobao_tae_sdk_trade_title = 0x7f0600cc;

    /**
		 * @generated
		 */
    public static final int com_taobao_tae_sdk_web_view_activity_basewebviewactivity_strings_menulist_copy = 0x7f0600cd;

    /**
		 * @generated
		 */
    public static final int com_taobao_tae_sdk_web_view_activity_feedback_strings_titlebar_title = 0x7f0600ce;

    /**
		 * @generated
		 */
    public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_email_edit = 0x7f0600cf;

    /**
		 * @generated
		 */
    public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_edit = 0x7f0600d0;

    /**
		 * @generated
		 */
    public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_feedbackcomplete = 0x7f0600d1;

    /**
		 * @generated
		 */
    public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_invalidcontact = 0x7f0600d2;

    /**
		 * @generated
		 */
    public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_invalidcontent = 0x7f0600d3;

    /**
		 * @generated
		 */
    public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_maximages = 0x7f0600d4;

    /**
		 * @generated
		 */
    public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_nocontact = 0x7f0600d5;

    /**
		 * @generated
		 */
    public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_nocontent = 0x7f0600d6;

    /**
		 * @generated
		 */
    public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_nowifi = 0x7f0600d7;

    /**
		 * @generated
		 */
    public static final int contact_phone = 0x7f0600d8;

    /**
		 * @generated
		 */
    public static final int contact_service = 0x7f0600d9;

    /**
		 * @generated
		 */
    public static final int debug = 0x7f0600da;

    /**
		 * @generated
		 */
    public static final int del_collect_fail = 0x7f0600db;

    /**
		 * @generated
		 */
    public static final int feed_back = 0x7f0600dc;

    /**
		 * @generated
		 */
    public static final int help_center = 0x7f0600dd;

    /**
		 * @generated
		 */
    public static final int loading_hint = 0x7f0600de;

    /**
		 * @generated
		 */
    public static final int mine_collect = 0x7f0600df;

    /**
		 * @generated
		 */
    public static final int more_selecet = 0x7f0600e0;

    /**
		 * @generated
		 */
    public static final int network_bad = 0x7f0600e1;

    /**
		 * @generated
		 */
    public static final int no_data = 0x7f0600e2;

    /**
		 * @generated
		 */
    public static final int please_write_code = 0x7f0600e3;

    /**
		 * @generated
		 */
    public static final int please_write_phone = 0x7f0600e4;

    /**
		 * @generated
		 */
    public static final int please_write_phone_mode = 0x7f0600e5;

    /**
		 * @generated
		 */
    public static final int please_write_word = 0x7f0600e6;

    /**
		 * @generated
		 */
    public static final int please_write_word_again = 0x7f0600e7;

    /**
		 * @generated
		 */
    public static final int please_write_word_mate = 0x7f0600e8;

    /**
		 * @generated
		 */
    public static final int sd_capacity_full = 0x7f0600e9;

    /**
		 * @generated
		 */
    public static final int sd_not_exit = 0x7f0600ea;

    /**
		 * @generated
		 */
    public static final int select_gift = 0x7f0600eb;

    /**
		 * @generated
		 */
    public static final int send_bf = 0x7f0600ec;

    /**
		 * @generated
		 */
    public static final int send_child = 0x7f0600ed;

    /**
		 * @generated
		 */
    public static final int send_gf = 0x7f0600ee;

    /**
		 * @generated
		 */
    public static final int send_gift_to = 0x7f0600ef;

    /**
		 * @generated
		 */
    public static final int send_parent = 0x7f0600f0;

    /**
		 * @generated
		 */
    public static final int server_bad = 0x7f0600f1;

    /**
		 * @generated
		 */
    public static final int server_response_null = 0x7f0600f2;

    /**
		 * @generated
		 */
    public static final int setting = 0x7f0600f3;

    /**
		 * @generated
		 */
    public static final int simulator = 0x7f0600f4;

    /**
		 * @generated
		 */
    public static final int status_bar_notification_info_overflow = 0x7f0600f5;

    /**
		 * @generated
		 */
    public static final int strategy_detail = 0x7f0600f6;

    /**
		 * @generated
		 */
    public static final int tae_sdk_login_qr_icon_close = 0x7f0600f7;

    /**
		 * @generated
		 */
    public static final int tae_sdk_login_qr_icon_taobao = 0x7f0600f8;

    /**
		 * @generated
		 */
    public static final int tae_sdk_qr_login_icon_password = 0x7f0600f9;

    /**
		 * @generated
		 */
    public static final int tae_sdk_qr_login_icon_scan = 0x7f0600fa;

    /**
		 * @generated
		 */
    public static final int xlistview_footer_hint_nomoredata = 0x7f0600fb;

    /**
		 * @generated
		 */
    public static final int xlistview_footer_hint_normal = 0x7f0600fc;

    /**
		 * @generated
		 */
    public static final int xlistview_footer_hint_ready = 0x7f0600fd;

    /**
		 * @generated
		 */
    public static final int xlistview_header_hint_loading = 0x7f0600fe;

    /**
		 * @generated
		 */
    public static final int xlistview_header_hint_normal = 0x7f0600ff;

    /**
		 * @generated
		 */
    public static final int xlistview_header_hint_ready = 0x7f060100;

    /**
		 * @generated
		 */
    public static final int xlistview_header_last_time = 0x7f060101;

    /**
		 * @generated
		 */
    public static final int xlistview_refresh_finish = 0x7f060102;

    public R$string() {
    }
}
