/*
 * Holds named int constants, one per dimension entry, that other code passes around in place of
 * the entry itself. The class has no behaviour and no instance state, so every use is a read of a
 * static field. The 85 values are distinct and fill the range 2131165184 to 2131165268 with no
 * gaps, but they do not rise in declaration order. The numbers 2131165184 to 2131165204 go to a
 * scattered set of 21 names, and the remaining names take 2131165205 upward in the order they are
 * listed.
 */
package com.app.gift;

/**
 * Declared final so no subclass can add or hide entries. Each field is a compile-time constant, so
 * javac copies its number into any class that reads it, and a changed value here takes effect
 * there only after that class is recompiled too.
 */
public final class R$dimen {
    public static final int abc_action_bar_content_inset_material = 2131165196;
    public static final int abc_action_bar_default_height_material = 2131165185;
    public static final int abc_action_bar_default_padding_material = 2131165186;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165201;
    public static final int abc_action_bar_navigation_padding_start_material = 2131165197;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165198;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165202;
    public static final int abc_action_bar_progress_bar_size = 2131165187;
    public static final int abc_action_bar_stacked_max_height = 2131165203;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165204;
    /**
     * First name in listing order outside the low block of 21. From here each such name is one
     * above the previous one, e.g. abc_action_bar_subtitle_top_margin_material holds 2131165206
     * and abc_action_button_min_height_material holds 2131165207.
     */
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165205;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165206;
    public static final int abc_action_button_min_height_material = 2131165207;
    public static final int abc_action_button_min_width_material = 2131165208;
    public static final int abc_action_button_min_width_overflow_material = 2131165209;
    /**
     * Holds the smallest value in the class, 2131165184. Because no two fields share a value, a
     * lookup from number back to name finds exactly one match.
     */
    public static final int abc_alert_dialog_button_bar_height = 2131165184;
    public static final int abc_button_inset_horizontal_material = 2131165210;
    public static final int abc_button_inset_vertical_material = 2131165211;
    public static final int abc_button_padding_horizontal_material = 2131165212;
    public static final int abc_button_padding_vertical_material = 2131165213;
    /**
     * Breaks the run by taking 2131165190 from the low block, so the next field continues at
     * 2131165214, right after the 2131165213 on the line above.
     */
    public static final int abc_config_prefDialogWidth = 2131165190;
    public static final int abc_control_corner_material = 2131165214;
    public static final int abc_control_inset_material = 2131165215;
    public static final int abc_control_padding_material = 2131165216;
    public static final int abc_dialog_list_padding_vertical_material = 2131165217;
    public static final int abc_dialog_min_width_major = 2131165218;
    public static final int abc_dialog_min_width_minor = 2131165219;
    public static final int abc_dialog_padding_material = 2131165220;
    public static final int abc_dialog_padding_top_material = 2131165221;
    /**
     * Separate entry from disabled_alpha_material_dark further down (2131165222 versus
     * 2131165263). The two names are not aliases, so code must read whichever one it needs.
     */
    public static final int abc_disabled_alpha_material_dark = 2131165222;
    public static final int abc_disabled_alpha_material_light = 2131165223;
    public static final int abc_dropdownitem_icon_width = 2131165224;
    public static final int abc_dropdownitem_text_padding_left = 2131165225;
    public static final int abc_dropdownitem_text_padding_right = 2131165226;
    public static final int abc_edit_text_inset_bottom_material = 2131165227;
    public static final int abc_edit_text_inset_horizontal_material = 2131165228;
    public static final int abc_edit_text_inset_top_material = 2131165229;
    public static final int abc_floating_window_z = 2131165230;
    public static final int abc_list_item_padding_horizontal_material = 2131165231;
    public static final int abc_panel_menu_list_width = 2131165232;
    public static final int abc_search_view_preferred_width = 2131165233;
    public static final int abc_search_view_text_min_width = 2131165191;
    public static final int abc_switch_padding = 2131165199;
    public static final int abc_text_size_body_1_material = 2131165234;
    public static final int abc_text_size_body_2_material = 2131165235;
    public static final int abc_text_size_button_material = 2131165236;
    public static final int abc_text_size_caption_material = 2131165237;
    public static final int abc_text_size_display_1_material = 2131165238;
    public static final int abc_text_size_display_2_material = 2131165239;
    public static final int abc_text_size_display_3_material = 2131165240;
    public static final int abc_text_size_display_4_material = 2131165241;
    public static final int abc_text_size_headline_material = 2131165242;
    public static final int abc_text_size_large_material = 2131165243;
    public static final int abc_text_size_medium_material = 2131165244;
    public static final int abc_text_size_menu_material = 2131165245;
    public static final int abc_text_size_small_material = 2131165246;
    public static final int abc_text_size_subhead_material = 2131165247;
    /**
     * The two toolbar text sizes hold 2131165188 and 2131165189, while
     * abc_text_size_title_material holds 2131165248. Toolbar and non-toolbar title sizes are
     * therefore separate constants, and swapping one name for the other changes which entry is
     * used.
     */
    public static final int abc_text_size_subtitle_material_toolbar = 2131165188;
    public static final int abc_text_size_title_material = 2131165248;
    public static final int abc_text_size_title_material_toolbar = 2131165189;
    public static final int activity_horizontal_margin = 2131165200;
    public static final int activity_vertical_margin = 2131165249;
    public static final int default_circle_indicator_radius = 2131165250;
    public static final int default_circle_indicator_stroke_width = 2131165251;
    public static final int default_line_indicator_gap_width = 2131165252;
    public static final int default_line_indicator_line_width = 2131165253;
    public static final int default_line_indicator_stroke_width = 2131165254;
    public static final int default_title_indicator_clip_padding = 2131165255;
    public static final int default_title_indicator_footer_indicator_height = 2131165256;
    public static final int default_title_indicator_footer_indicator_underline_padding = 2131165257;
    public static final int default_title_indicator_footer_line_height = 2131165258;
    public static final int default_title_indicator_footer_padding = 2131165259;
    public static final int default_title_indicator_text_size = 2131165260;
    public static final int default_title_indicator_title_padding = 2131165261;
    public static final int default_title_indicator_top_padding = 2131165262;
    /**
     * The four dialog_fixed fields hold the consecutive numbers 2131165192 to 2131165195, even
     * though they sit after names with far higher values. Position in this listing says nothing
     * about numeric order.
     */
    public static final int dialog_fixed_height_major = 2131165192;
    public static final int dialog_fixed_height_minor = 2131165193;
    public static final int dialog_fixed_width_major = 2131165194;
    public static final int dialog_fixed_width_minor = 2131165195;
    public static final int disabled_alpha_material_dark = 2131165263;
    public static final int disabled_alpha_material_light = 2131165264;
    public static final int fab_margin = 2131165265;
    public static final int notification_large_icon_height = 2131165266;
    public static final int notification_large_icon_width = 2131165267;
    public static final int notification_subtext_size = 2131165268;

    /**
     * Empty no-argument constructor; an instance holds no state, so reads go through the static
     * fields.
     */
    public R$dimen() {
    }
}
