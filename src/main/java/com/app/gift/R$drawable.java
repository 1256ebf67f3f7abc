/*
 * Maps each drawable name to a distinct int constant in the same static, stateless way as the
 * dimension constants, with only an empty constructor besides the fields. The 116 values are
 * contiguous from 2130837504 to 2130837619. Apart from notification_template_icon_bg, they rise by
 * one per field in listing order, starting at 2130837504 for the first field.
 * notification_template_icon_bg takes the top value, 2130837619, so every name listed after it
 * holds one less than its position alone would give.
 */
package com.app.gift;

/**
 * Final and made only of static final int fields with literal values, so each value is a constant
 * expression. It can label a switch case and is copied into reading classes at compile time, which
 * means renumbering here requires recompiling those readers as well.
 */
public final class R$drawable {
    /**
     * Position zero, value 2130837504 plus 0. Each following field adds one, e.g.
     * abc_btn_check_material at position two holds 2130837506.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
    public static final int abc_btn_borderless_material = 2130837505;
    public static final int abc_btn_check_material = 2130837506;
    public static final int abc_btn_check_to_on_mtrl_000 = 2130837507;
    public static final int abc_btn_check_to_on_mtrl_015 = 2130837508;
    public static final int abc_btn_default_mtrl_shape = 2130837509;
    public static final int abc_btn_radio_material = 2130837510;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2130837511;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2130837512;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837513;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837514;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837515;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837516;
    public static final int abc_cab_background_internal_bg = 2130837517;
    public static final int abc_cab_background_top_material = 2130837518;
    public static final int abc_cab_background_top_mtrl_alpha = 2130837519;
    public static final int abc_dialog_material_background_dark = 2130837520;
    public static final int abc_dialog_material_background_light = 2130837521;
    public static final int abc_edit_text_material = 2130837522;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837523;
    public static final int abc_ic_clear_mtrl_alpha = 2130837524;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837525;
    public static final int abc_ic_go_search_api_mtrl_alpha = 2130837526;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837527;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2130837528;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837529;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837530;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837531;
    public static final int abc_ic_menu_share_mtrl_alpha = 2130837532;
    public static final int abc_ic_search_api_mtrl_alpha = 2130837533;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837534;
    public static final int abc_item_background_holo_dark = 2130837535;
    public static final int abc_item_background_holo_light = 2130837536;
    public static final int abc_list_divider_mtrl_alpha = 2130837537;
    public static final int abc_list_focused_holo = 2130837538;
    public static final int abc_list_longpressed_holo = 2130837539;
    public static final int abc_list_pressed_holo_dark = 2130837540;
    public static final int abc_list_pressed_holo_light = 2130837541;
    public static final int abc_list_selector_background_transition_holo_dark = 2130837542;
    public static final int abc_list_selector_background_transition_holo_light = 2130837543;
    public static final int abc_list_selector_disabled_holo_dark = 2130837544;
    public static final int abc_list_selector_disabled_holo_light = 2130837545;
    public static final int abc_list_selector_holo_dark = 2130837546;
    public static final int abc_list_selector_holo_light = 2130837547;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837548;
    public static final int abc_popup_background_mtrl_mult = 2130837549;
    public static final int abc_ratingbar_full_material = 2130837550;
    public static final int abc_spinner_mtrl_am_alpha = 2130837551;
    public static final int abc_spinner_textfield_background_material = 2130837552;
    public static final int abc_switch_thumb_material = 2130837553;
    public static final int abc_switch_track_mtrl_alpha = 2130837554;
    public static final int abc_tab_indicator_material = 2130837555;
    public static final int abc_tab_indicator_mtrl_alpha = 2130837556;
    public static final int abc_text_cursor_mtrl_alpha = 2130837557;
    public static final int abc_textfield_activated_mtrl_alpha = 2130837558;
    public static final int abc_textfield_default_mtrl_alpha = 2130837559;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2130837560;
    public static final int abc_textfield_search_default_mtrl_alpha = 2130837561;
    public static final int abc_textfield_search_material = 2130837562;
    /**
     * First name in the listing without the abc_ prefix. Numbering carries straight on from
     * abc_textfield_search_material (2130837562), so a change of prefix neither resets nor skips
     * values.
     */
    public static final int back = 2130837563;
    public static final int background_tab = 2130837564;
    public static final int btn_default_red_bg = 2130837565;
    public static final int btn_pressed_mask = 2130837566;
    public static final int btn_red_bg = 2130837567;
    public static final int btn_time_bg = 2130837568;
    /**
     * btn_while_bg and btn_white_style on the next line differ in both name and value (2130837569
     * and 2130837570). Use each name exactly as spelled, since a similar-looking name resolves to
     * a different number.
     */
    public static final int btn_while_bg = 2130837569;
    public static final int btn_white_style = 2130837570;
    /**
     * This com_-prefixed group is numbered like any other run, 2130837571 to 2130837579 across
     * nine names. The length or prefix of a name has no effect on its value.
     */
    public static final int com_taobao_tae_sdk_root_cer = 2130837571;
    public static final int com_taobao_tae_sdk_simple_toast_bg = 2130837572;
    public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_addpicture = 2130837573;
    public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_newimagewithdelete_delete_drawable = 2130837574;
    public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_rounded_edittext = 2130837575;
    public static final int com_taobao_tae_sdk_web_view_menu_item_bg = 2130837576;
    public static final int com_taobao_tae_sdk_web_view_title_bar_back = 2130837577;
    public static final int com_taobao_tae_sdk_web_view_title_bar_close = 2130837578;
    public static final int com_taobao_tae_sdk_web_view_title_bar_more = 2130837579;
    public static final int custom_dialog_bottom_bg = 2130837580;
    public static final int custom_dialog_top_bg = 2130837581;
    public static final int custom_tab_indicator_divider = 2130837582;
    public static final int default_bg = 2130837583;
    public static final int default_item_bg = 2130837584;
    public static final int drak_item_bg = 2130837585;
    public static final int edit_text_bg = 2130837586;
    public static final int find_default = 2130837587;
    public static final int find_good_time_bg = 2130837588;
    public static final int frame_loading = 2130837589;
    public static final int gift_choose_item_txt_bg = 2130837590;
    public static final int icon_head_background = 2130837591;
    public static final int index_sort_default_bg = 2130837592;
    public static final int index_sort_red_bg = 2130837593;
    public static final int list_item_choice_item_bg = 2130837594;
    /**
     * loading and loading01 on the next line are two separate entries, 2130837595 and 2130837596,
     * not one entry under two names.
     */
    public static final int loading = 2130837595;
    public static final int loading01 = 2130837596;
    /**
     * Out of sequence: by its place it would hold 2130837597, but it holds 2130837619, one above
     * yw_1222. popu_sort_bg at position 94 therefore holds 2130837597 (2130837504 plus 93), and
     * each later name likewise sits one below its position count.
     */
    public static final int notification_template_icon_bg = 2130837619;
    public static final int popu_sort_bg = 2130837597;
    /**
     * register_btn_bg (2130837598), register_btn_bg_enable (2130837599) and
     * selector_register_btn_bg (2130837607) are three distinct constants; reading one does not
     * give the value of the others.
     */
    public static final int register_btn_bg = 2130837598;
    public static final int register_btn_bg_enable = 2130837599;
    public static final int register_text_bg = 2130837600;
    public static final int register_text_bg_enble = 2130837601;
    public static final int search_et_bg = 2130837602;
    public static final int selector_btn_mask = 2130837603;
    public static final int selector_button_default = 2130837604;
    public static final int selector_popuwindow_gou = 2130837605;
    public static final int selector_popuwindow_item_default = 2130837606;
    public static final int selector_register_btn_bg = 2130837607;
    public static final int selector_register_text_bg = 2130837608;
    public static final int selector_tab_find = 2130837609;
    public static final int selector_tab_index = 2130837610;
    public static final int selector_tab_mine = 2130837611;
    public static final int sex_choose_item_bg = 2130837612;
    public static final int sex_item_txt_bg = 2130837613;
    public static final int sort_item_txt_bg = 2130837614;
    public static final int tae_sdk_login_qr_title_corner = 2130837615;
    public static final int toast_bg = 2130837616;
    public static final int transparent = 2130837617;
    /**
     * Last field in the listing, holding 2130837618. It is second-highest only because
     * notification_template_icon_bg was given the top number.
     */
    public static final int yw_1222 = 2130837618;

    /**
     * Empty constructor; instances hold no state, so callers read the static fields directly.
     */
    public R$drawable() {
    }
}
