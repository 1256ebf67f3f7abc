/*
 * Declares fixed, distinct int constants, each naming an integer setting, so other code can refer
 * to those settings through one shared identifier rather than a literal.
 */
package com.app.gift;

public final class R$integer {
  public static final int abc_config_activityDefaultDur=0x7f0a0001;
  public static final int abc_config_activityShortDur=0x7f0a0002;
  /**
   * Entries are listed by name, not by value, and this one holds the lowest value, so code must
   * not assume values rise down the list.
   */
  public static final int abc_max_action_buttons=0x7f0a0000;
  public static final int cancel_button_image_alpha=0x7f0a0003;
  public static final int default_circle_indicator_orientation=0x7f0a0004;
  public static final int default_title_indicator_footer_indicator_style=0x7f0a0005;
  public static final int default_title_indicator_line_position=0x7f0a0006;
  public static final int default_underline_indicator_fade_delay=0x7f0a0007;
  public static final int default_underline_indicator_fade_length=0x7f0a0008;
  public static final int status_bar_notification_info_maxnum=0x7f0a0009;
}
