/*
 * Holds a fixed table of int identifiers, one public static final constant per named dimension or
 * alpha entry, which other code reads by name instead of by number. Every value here begins with
 * the high half 0x7f07, and the values only grow from top to bottom, so each one is unique within
 * this class. The fields are compile-time constants, so javac copies their numbers into every
 * class that reads them; a changed value here reaches those callers only after they are recompiled
 * as well.
 */
package app.resources;

/**
 * Declared final so it cannot be subclassed; it has no methods or instance state, and every field
 * is read statically, so there is no setup step or call order to follow.
 */
public final class DimenResources {
		
	/**
	 * The abc_ entries run without a gap from 0x7f070294 here to 0x7f0702e1 at
	 * abc_text_size_title_material_toolbar: 0x2e1 - 0x294 = 0x4D = 77, which gives 78 consecutive
	 * values for the 78 fields in this run.
	 */
	public static final int abc_action_bar_content_inset_material = 0x7f070294;
	
	public static final int abc_action_bar_content_inset_with_nav = 0x7f070295;
	
	public static final int abc_action_bar_default_height_material = 0x7f070296;
	
	public static final int abc_action_bar_default_padding_end_material = 0x7f070297;
	
	public static final int abc_action_bar_default_padding_start_material = 0x7f070298;
	
	public static final int abc_action_bar_elevation_material = 0x7f070299;

	public static final int abc_action_bar_icon_vertical_padding_material = 0x7f07029a;

	public static final int abc_action_bar_overflow_padding_end_material = 0x7f07029b;

	public static final int abc_action_bar_overflow_padding_start_material = 0x7f07029c;

	public static final int abc_action_bar_stacked_max_height = 0x7f07029d;
	
	public static final int abc_action_bar_stacked_tab_max_width = 0x7f07029e;

	public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07029f;

	public static final int abc_action_bar_subtitle_top_margin_material = 0x7f0702a0;

	public static final int abc_action_button_min_height_material = 0x7f0702a1;

	public static final int abc_action_button_min_width_material = 0x7f0702a2;

	public static final int abc_action_button_min_width_overflow_material = 0x7f0702a3;

	public static final int abc_alert_dialog_button_bar_height = 0x7f0702a4;

	public static final int abc_alert_dialog_button_dimen = 0x7f0702a5;

	public static final int abc_button_inset_horizontal_material = 0x7f0702a6;

	public static final int abc_button_inset_vertical_material = 0x7f0702a7;

	public static final int abc_button_padding_horizontal_material = 0x7f0702a8;

	public static final int abc_button_padding_vertical_material = 0x7f0702a9;

	public static final int abc_cascading_menus_min_smallest_width = 0x7f0702aa;

	public static final int abc_config_prefDialogWidth = 0x7f0702ab;

	public static final int abc_control_corner_material = 0x7f0702ac;

	public static final int abc_control_inset_material = 0x7f0702ad;

	public static final int abc_control_padding_material = 0x7f0702ae;

	public static final int abc_dialog_corner_radius_material = 0x7f0702af;

	public static final int abc_dialog_fixed_height_major = 0x7f0702b0;

	public static final int abc_dialog_fixed_height_minor = 0x7f0702b1;

	public static final int abc_dialog_fixed_width_major = 0x7f0702b2;

	public static final int abc_dialog_fixed_width_minor = 0x7f0702b3;

	public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f0702b4;

	public static final int abc_dialog_list_padding_top_no_title = 0x7f0702b5;

	public static final int abc_dialog_min_width_major = 0x7f0702b6;

	public static final int abc_dialog_min_width_minor = 0x7f0702b7;

	public static final int abc_dialog_padding_material = 0x7f0702b8;

	public static final int abc_dialog_padding_top_material = 0x7f0702b9;

	public static final int abc_dialog_title_divider_material = 0x7f0702ba;

	/**
	 * This constant and disabled_alpha_material_dark further down differ only by the abc_ prefix,
	 * yet their values differ (0x7f0702bb against 0x7f070327), so they are two separate
	 * identifiers and not aliases.
	 */
	public static final int abc_disabled_alpha_material_dark = 0x7f0702bb;

	public static final int abc_disabled_alpha_material_light = 0x7f0702bc;

	public static final int abc_dropdownitem_icon_width = 0x7f0702bd;

	public static final int abc_dropdownitem_text_padding_left = 0x7f0702be;

	public static final int abc_dropdownitem_text_padding_right = 0x7f0702bf;

	public static final int abc_edit_text_inset_bottom_material = 0x7f0702c0;

	public static final int abc_edit_text_inset_horizontal_material = 0x7f0702c1;

	public static final int abc_edit_text_inset_top_material = 0x7f0702c2;

	public static final int abc_floating_window_z = 0x7f0702c3;

	public static final int abc_list_item_height_large_material = 0x7f0702c4;

	public static final int abc_list_item_height_material = 0x7f0702c5;

	public static final int abc_list_item_height_small_material = 0x7f0702c6;

	public static final int abc_list_item_padding_horizontal_material = 0x7f0702c7;

	public static final int abc_panel_menu_list_width = 0x7f0702c8;

	public static final int abc_progress_bar_height_material = 0x7f0702c9;

	public static final int abc_search_view_preferred_height = 0x7f0702ca;

	public static final int abc_search_view_preferred_width = 0x7f0702cb;

	public static final int abc_seekbar_track_background_height_material = 0x7f0702cc;

	public static final int abc_seekbar_track_progress_height_material = 0x7f0702cd;

	public static final int abc_select_dialog_padding_start_material = 0x7f0702ce;

	public static final int abc_switch_padding = 0x7f0702cf;

	/**
	 * The digits in names such as body_1, body_2 or display_4 are only part of the name and carry
	 * no value: body_1 is 0x7f0702d0 and body_2 is 0x7f0702d1, simply the next two numbers in the
	 * run.
	 */
	public static final int abc_text_size_body_1_material = 0x7f0702d0;

	public static final int abc_text_size_body_2_material = 0x7f0702d1;

	public static final int abc_text_size_button_material = 0x7f0702d2;

	public static final int abc_text_size_caption_material = 0x7f0702d3;

	public static final int abc_text_size_display_1_material = 0x7f0702d4;

	public static final int abc_text_size_display_2_material = 0x7f0702d5;

	public static final int abc_text_size_display_3_material = 0x7f0702d6;

	public static final int abc_text_size_display_4_material = 0x7f0702d7;

	public static final int abc_text_size_headline_material = 0x7f0702d8;

	public static final int abc_text_size_large_material = 0x7f0702d9;

	public static final int abc_text_size_medium_material = 0x7f0702da;

	public static final int abc_text_size_menu_header_material = 0x7f0702db;

	public static final int abc_text_size_menu_material = 0x7f0702dc;

	public static final int abc_text_size_small_material = 0x7f0702dd;

	public static final int abc_text_size_subhead_material = 0x7f0702de;

	public static final int abc_text_size_subtitle_material_toolbar = 0x7f0702df;

	public static final int abc_text_size_title_material = 0x7f0702e0;

	public static final int abc_text_size_title_material_toolbar = 0x7f0702e1;

	/**
	 * The values jump here, from 0x7f0702e1 just above to 0x7f0702ee, a step of 13, so no code may
	 * derive one identifier from another by adding an offset; each must be looked up by its own
	 * name.
	 */
	public static final int compat_button_inset_horizontal_material = 0x7f0702ee;

	public static final int compat_button_inset_vertical_material = 0x7f0702ef;

	public static final int compat_button_padding_horizontal_material = 0x7f0702f0;

	public static final int compat_button_padding_vertical_material = 0x7f0702f1;

	/**
	 * This has the same suffix as abc_control_corner_material, but 0x7f0702f2 is not 0x7f0702ac;
	 * both are plain int, so passing one where the other is expected compiles without complaint
	 * and selects a different entry.
	 */
	public static final int compat_control_corner_material = 0x7f0702f2;

	public static final int compat_notification_large_icon_max_height = 0x7f0702f3;

	public static final int compat_notification_large_icon_max_width = 0x7f0702f4;

	/**
	 * Another jump, from 0x7f0702f4 to 0x7f070327, ends the compat_ run; within the run that
	 * follows, each _dark constant comes one below its _light partner.
	 */
	public static final int disabled_alpha_material_dark = 0x7f070327;

	public static final int disabled_alpha_material_light = 0x7f070328;

	/**
	 * The highlight_ and hint_ entries form one unbroken run from 0x7f070341 to 0x7f070347, seven
	 * values for seven fields.
	 */
	public static final int highlight_alpha_material_colored = 0x7f070341;

	public static final int highlight_alpha_material_dark = 0x7f070342;

	public static final int highlight_alpha_material_light = 0x7f070343;

	public static final int hint_alpha_material_dark = 0x7f070344;

	public static final int hint_alpha_material_light = 0x7f070345;

	public static final int hint_pressed_alpha_material_dark = 0x7f070346;

	public static final int hint_pressed_alpha_material_light = 0x7f070347;

	/**
	 * The notification_ entries run without a gap from 0x7f0703e5 to 0x7f0703f3: 0x3f3 - 0x3e5 =
	 * 14, so 15 values for the 15 fields.
	 */
	public static final int notification_action_icon_size = 0x7f0703e5;

	public static final int notification_action_text_size = 0x7f0703e6;

	public static final int notification_big_circle_margin = 0x7f0703e7;

	public static final int notification_content_margin_start = 0x7f0703e8;

	public static final int notification_large_icon_height = 0x7f0703e9;

	public static final int notification_large_icon_width = 0x7f0703ea;

	public static final int notification_main_column_padding_top = 0x7f0703eb;

	public static final int notification_media_narrow_margin = 0x7f0703ec;

	public static final int notification_right_icon_size = 0x7f0703ed;

	public static final int notification_right_side_padding_top = 0x7f0703ee;

	public static final int notification_small_icon_background_padding = 0x7f0703ef;

	public static final int notification_small_icon_size_as_large = 0x7f0703f0;

	public static final int notification_subtext_size = 0x7f0703f1;

	public static final int notification_top_pad = 0x7f0703f2;

	public static final int notification_top_pad_large_text = 0x7f0703f3;

	/**
	 * The tooltip_ entries fill 0x7f0703fd through 0x7f070404, eight values for eight fields.
	 * Because every constant is unique and known at compile time, any of them can serve as a
	 * switch case label without a duplicate-label error.
	 */
	public static final int tooltip_corner_radius = 0x7f0703fd;

	public static final int tooltip_horizontal_padding = 0x7f0703fe;

	public static final int tooltip_margin = 0x7f0703ff;

	public static final int tooltip_precise_anchor_extra_offset = 0x7f070400;

	public static final int tooltip_precise_anchor_threshold = 0x7f070401;

	public static final int tooltip_vertical_padding = 0x7f070402;

	public static final int tooltip_y_offset_non_touch = 0x7f070403;

	public static final int tooltip_y_offset_touch = 0x7f070404;

}
