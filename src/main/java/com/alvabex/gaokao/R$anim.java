/*
 * Declares animation resource identifiers as int constants, one per name, so code can name an
 * animation by a Java symbol instead of a raw number. Every value shares the upper half 0x7f01.
 * The lower half counts up by one in declaration order, from 0x0000 to 0x003d, giving 62 distinct
 * values. The sibling animator and bool classes use the same scheme with 0x7f02 and 0x7f04, so no
 * identifier repeats across the three classes.
 */
package com.alvabex.gaokao;

/**
 * Final and holds no instance state; only the static constants are meant to be read.
 */
public final class R$anim {
  /**
   * These are static final ints initialised with literals, which makes them compile-time constants
   * that Java copies into each class reading them; editing a number here leaves already compiled
   * callers holding the old value.
   */
  public static final int abc_fade_in = 0x7f010000;
  public static final int abc_fade_out = 0x7f010001;
  public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
  public static final int abc_popup_enter = 0x7f010003;
  public static final int abc_popup_exit = 0x7f010004;
  public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
  public static final int abc_slide_in_bottom = 0x7f010006;
  public static final int abc_slide_in_top = 0x7f010007;
  public static final int abc_slide_out_bottom = 0x7f010008;
  public static final int abc_slide_out_top = 0x7f010009;
  public static final int abc_tooltip_enter = 0x7f01000a;
  public static final int abc_tooltip_exit = 0x7f01000b;
  /**
   * Lower half 0x000c is 12, its position counting from zero at abc_fade_in; each later value
   * follows the same way from its place in the list.
   */
  public static final int anim_show = 0x7f01000c;
  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f01000d;
  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f01000e;
  public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f01000f;
  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010010;
  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010011;
  public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010012;
  public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010013;
  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010014;
  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010015;
  public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010016;
  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010017;
  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010018;
  /**
   * Names run in alphabetical order and the values follow that order, so a value alone shows where
   * its name sits in the list.
   */
  public static final int dd_mask_in = 0x7f010019;
  public static final int dd_mask_out = 0x7f01001a;
  public static final int dd_menu_in = 0x7f01001b;
  public static final int dd_menu_out = 0x7f01001c;
  public static final int design_bottom_sheet_slide_in = 0x7f01001d;
  public static final int design_bottom_sheet_slide_out = 0x7f01001e;
  public static final int design_snackbar_in = 0x7f01001f;
  public static final int design_snackbar_out = 0x7f010020;
  public static final int dialog_enter = 0x7f010021;
  public static final int dialog_exit = 0x7f010022;
  public static final int fragment_fast_out_extra_slow_in = 0x7f010023;
  public static final int mtrl_bottom_sheet_slide_in = 0x7f010024;
  public static final int mtrl_bottom_sheet_slide_out = 0x7f010025;
  public static final int mtrl_card_lowers_interpolator = 0x7f010026;
  public static final int pickerview_dialog_scale_in = 0x7f010027;
  public static final int pickerview_dialog_scale_out = 0x7f010028;
  public static final int pickerview_slide_in_bottom = 0x7f010029;
  public static final int pickerview_slide_out_bottom = 0x7f01002a;
  public static final int slide_left_in = 0x7f01002b;
  public static final int slide_left_out = 0x7f01002c;
  public static final int slide_right_in = 0x7f01002d;
  public static final int slide_right_out = 0x7f01002e;
  public static final int umcsdk_anim_loading = 0x7f01002f;
  public static final int window_bottom_in = 0x7f010030;
  public static final int window_bottom_out = 0x7f010031;
  public static final int window_ios_in = 0x7f010032;
  public static final int window_ios_out = 0x7f010033;
  public static final int window_left_in = 0x7f010034;
  public static final int window_left_out = 0x7f010035;
  public static final int window_right_in = 0x7f010036;
  public static final int window_right_out = 0x7f010037;
  public static final int window_scale_in = 0x7f010038;
  public static final int window_scale_out = 0x7f010039;
  public static final int window_top_in = 0x7f01003a;
  public static final int window_top_out = 0x7f01003b;
  public static final int wish_in = 0x7f01003c;
  /**
   * Last entry: 0x003d is 61, so entries 0 through 61 make 62 constants with no gaps.
   */
  public static final int wish_out = 0x7f01003d;

  /**
   * Private constructor blocks creating instances from outside the class, since nothing here needs
   * an object.
   */
  private R$anim() {}
}
