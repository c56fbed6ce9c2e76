/*
 * Names 195 fixed int values as public static final constants, sorted by name with values rising
 * in the same order. Names sharing a prefix, such as abc_, common_google_signin_btn_, m3_, mtrl_
 * and notification_, sit in blocks of mostly consecutive values. Gaps between blocks leave numbers
 * with no name in this class. Each value is a compile-time constant that Java copies into every
 * class that reads it, so changing one means rebuilding those classes.
 */
package app.resids;

/**
 * Declared final with no constructor written, so Java supplies a public no-argument one. An
 * instance would carry nothing, since every field is static.
 */
public final class DrawableRes {
    /**
     * The abc_ block starts at 2131230733 and runs without a break through abc_vector_test at
     * 2131230811: 79 names covering 79 consecutive values.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230733;
    public static final int abc_action_bar_item_background_material = 2131230734;
    public static final int abc_btn_borderless_material = 2131230735;
    public static final int abc_btn_check_material = 2131230736;
    public static final int abc_btn_check_material_anim = 2131230737;
    /**
     * abc_btn_check_to_on_mtrl_000 and its _015 partner sit one apart (2131230738 and 2131230739),
     * and the same pairing repeats for the radio and switch names below. The numeric suffixes
     * belong to the names only and play no part in the values.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230739;
    public static final int abc_btn_colored_material = 2131230740;
    public static final int abc_btn_default_mtrl_shape = 2131230741;
    public static final int abc_btn_radio_material = 2131230742;
    public static final int abc_btn_radio_material_anim = 2131230743;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230744;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230745;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230746;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230747;
    public static final int abc_cab_background_internal_bg = 2131230748;
    public static final int abc_cab_background_top_material = 2131230749;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230750;
    public static final int abc_control_background_material = 2131230751;
    public static final int abc_dialog_material_background = 2131230752;
    public static final int abc_edit_text_material = 2131230753;
    public static final int abc_ic_ab_back_material = 2131230754;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230755;
    public static final int abc_ic_clear_material = 2131230756;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230757;
    public static final int abc_ic_go_search_api_material = 2131230758;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230759;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230760;
    public static final int abc_ic_menu_overflow_material = 2131230761;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230762;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230763;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230764;
    public static final int abc_ic_search_api_material = 2131230765;
    public static final int abc_ic_voice_search_api_material = 2131230766;
    public static final int abc_item_background_holo_dark = 2131230767;
    public static final int abc_item_background_holo_light = 2131230768;
    public static final int abc_list_divider_material = 2131230769;
    public static final int abc_list_divider_mtrl_alpha = 2131230770;
    public static final int abc_list_focused_holo = 2131230771;
    public static final int abc_list_longpressed_holo = 2131230772;
    public static final int abc_list_pressed_holo_dark = 2131230773;
    public static final int abc_list_pressed_holo_light = 2131230774;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230775;
    public static final int abc_list_selector_background_transition_holo_light = 2131230776;
    public static final int abc_list_selector_disabled_holo_dark = 2131230777;
    public static final int abc_list_selector_disabled_holo_light = 2131230778;
    public static final int abc_list_selector_holo_dark = 2131230779;
    public static final int abc_list_selector_holo_light = 2131230780;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;
    public static final int abc_popup_background_mtrl_mult = 2131230782;
    public static final int abc_ratingbar_indicator_material = 2131230783;
    public static final int abc_ratingbar_material = 2131230784;
    public static final int abc_ratingbar_small_material = 2131230785;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230790;
    public static final int abc_seekbar_thumb_material = 2131230791;
    public static final int abc_seekbar_tick_mark_material = 2131230792;
    public static final int abc_seekbar_track_material = 2131230793;
    public static final int abc_spinner_mtrl_am_alpha = 2131230794;
    public static final int abc_spinner_textfield_background_material = 2131230795;
    public static final int abc_star_black_48dp = 2131230796;
    public static final int abc_star_half_black_48dp = 2131230797;
    public static final int abc_switch_thumb_material = 2131230798;
    public static final int abc_switch_track_mtrl_alpha = 2131230799;
    public static final int abc_tab_indicator_material = 2131230800;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230801;
    public static final int abc_text_cursor_material = 2131230802;
    public static final int abc_text_select_handle_left_mtrl = 2131230803;
    public static final int abc_text_select_handle_middle_mtrl = 2131230804;
    public static final int abc_text_select_handle_right_mtrl = 2131230805;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230806;
    public static final int abc_textfield_default_mtrl_alpha = 2131230807;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230808;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230809;
    public static final int abc_textfield_search_material = 2131230810;
    public static final int abc_vector_test = 2131230811;
    /**
     * avd_hide_password jumps to 2131230815, four above abc_vector_test, so 2131230812 to
     * 2131230814 carry no name here.
     */
    public static final int avd_hide_password = 2131230815;
    public static final int avd_show_password = 2131230816;
    /**
     * The btn_checkbox and btn_radio names fill 2131230844 to 2131230851 with no gap. Within each
     * group, plain alphabetical sorting places each resting-state name just ahead of its _to_
     * transition name.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230844;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230845;
    public static final int btn_checkbox_unchecked_mtrl = 2131230846;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230847;
    public static final int btn_radio_off_mtrl = 2131230848;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230849;
    public static final int btn_radio_on_mtrl = 2131230850;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230851;
    /**
     * common_full_open_on_phone at 2131230891 opens a block of nineteen consecutive values. The
     * block ends with common_google_signin_btn_text_light_normal_background at 2131230909.
     */
    public static final int common_full_open_on_phone = 2131230891;
    /**
     * The sign-in names group by shade. Each base name is followed by its _focused, _normal and
     * _normal_background variants, which is exactly the order that plain character sorting
     * produces.
     */
    public static final int common_google_signin_btn_icon_dark = 2131230892;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230893;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230894;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230895;
    public static final int common_google_signin_btn_icon_disabled = 2131230896;
    public static final int common_google_signin_btn_icon_light = 2131230897;
    public static final int common_google_signin_btn_icon_light_focused = 2131230898;
    public static final int common_google_signin_btn_icon_light_normal = 2131230899;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131230900;
    public static final int common_google_signin_btn_text_dark = 2131230901;
    public static final int common_google_signin_btn_text_dark_focused = 2131230902;
    public static final int common_google_signin_btn_text_dark_normal = 2131230903;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131230904;
    public static final int common_google_signin_btn_text_disabled = 2131230905;
    public static final int common_google_signin_btn_text_light = 2131230906;
    public static final int common_google_signin_btn_text_light_focused = 2131230907;
    public static final int common_google_signin_btn_text_light_normal = 2131230908;
    public static final int common_google_signin_btn_text_light_normal_background = 2131230909;
    /**
     * The design_ names run from 2131230914 to 2131230918, starting five above the last sign-in
     * value.
     */
    public static final int design_fab_background = 2131230914;
    public static final int design_ic_visibility = 2131230915;
    public static final int design_ic_visibility_off = 2131230916;
    public static final int design_password_eye = 2131230917;
    public static final int design_snackbar_background = 2131230918;
    /**
     * googleg_disabled_color_18 jumps 105 values past design_snackbar_background to 2131231023,
     * which is the widest gap between neighbouring values in this class.
     */
    public static final int googleg_disabled_color_18 = 2131231023;
    public static final int googleg_standard_color_18 = 2131231024;
    /**
     * The ic_ names are sparse. Neighbouring values differ by anywhere from one to nineteen, the
     * largest step being from ic_search_outlined at 2131231141 to ic_toolbar_logo at 2131231160,
     * so unnamed values lie between many of them.
     */
    public static final int ic_action_delete = 2131231034;
    public static final int ic_action_edit_enabled = 2131231038;
    public static final int ic_action_share = 2131231041;
    public static final int ic_arrow_back = 2131231048;
    public static final int ic_category = 2131231060;
    public static final int ic_clock_black_24dp = 2131231065;
    public static final int ic_close = 2131231066;
    public static final int ic_filter_list = 2131231086;
    public static final int ic_follow_publication_empty = 2131231087;
    public static final int ic_follow_publication_filled = 2131231088;
    public static final int ic_history_outlined = 2131231092;
    /**
     * The seven ic_how_to_nav names are consecutive, from 2131231094 to 2131231100.
     */
    public static final int ic_how_to_nav_bookmarks = 2131231094;
    public static final int ic_how_to_nav_content_overview = 2131231095;
    public static final int ic_how_to_nav_pdf_mode = 2131231096;
    public static final int ic_how_to_nav_swipe_right_to_left = 2131231097;
    public static final int ic_how_to_nav_tap_on_screen = 2131231098;
    public static final int ic_how_to_nav_text_mode = 2131231099;
    public static final int ic_how_to_nav_text_tools = 2131231100;
    public static final int ic_icon_filled_sort = 2131231105;
    public static final int ic_keyboard_black_24dp = 2131231109;
    public static final int ic_language = 2131231111;
    /**
     * The ic_m3_ and ic_mtrl_ names sort inside the ic_ block rather than beside the m3_ and mtrl_
     * blocks, because the order follows the full name.
     */
    public static final int ic_m3_chip_check = 2131231116;
    public static final int ic_m3_chip_checked_circle = 2131231117;
    public static final int ic_m3_chip_close = 2131231118;
    public static final int ic_mtrl_checked_circle = 2131231122;
    public static final int ic_mtrl_chip_checked_black = 2131231123;
    public static final int ic_mtrl_chip_checked_circle = 2131231124;
    public static final int ic_mtrl_chip_close_circle = 2131231125;
    public static final int ic_push_notif = 2131231133;
    public static final int ic_search_outlined = 2131231141;
    public static final int ic_toolbar_logo = 2131231160;
    public static final int ic_world = 2131231166;
    /**
     * From m3_appbar_background at 2131231172, the m3_, material_ and mtrl_ names run to
     * mtrl_tabs_default_indicator at 2131231200. Only 2131231190 is left unnamed in that run,
     * between material_ic_menu_arrow_up_black_24dp and mtrl_dialog_background.
     */
    public static final int m3_appbar_background = 2131231172;
    public static final int m3_popupmenu_background_overlay = 2131231173;
    public static final int m3_radiobutton_ripple = 2131231174;
    public static final int m3_selection_control_ripple = 2131231175;
    public static final int m3_tabs_background = 2131231176;
    public static final int m3_tabs_line_indicator = 2131231177;
    public static final int m3_tabs_rounded_line_indicator = 2131231178;
    public static final int m3_tabs_transparent_background = 2131231179;
    public static final int material_cursor_drawable = 2131231180;
    public static final int material_ic_calendar_black_24dp = 2131231181;
    public static final int material_ic_clear_black_24dp = 2131231182;
    public static final int material_ic_edit_black_24dp = 2131231183;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231184;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231185;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231186;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231187;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231188;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231189;
    public static final int mtrl_dialog_background = 2131231191;
    public static final int mtrl_dropdown_arrow = 2131231192;
    public static final int mtrl_ic_arrow_drop_down = 2131231193;
    public static final int mtrl_ic_arrow_drop_up = 2131231194;
    public static final int mtrl_ic_cancel = 2131231195;
    public static final int mtrl_ic_error = 2131231196;
    public static final int mtrl_navigation_bar_item_background = 2131231197;
    public static final int mtrl_popupmenu_background = 2131231198;
    public static final int mtrl_popupmenu_background_overlay = 2131231199;
    public static final int mtrl_tabs_default_indicator = 2131231200;
    /**
     * navigation_empty_icon sits at 2131231203. The notification_ and notify_ names then run
     * unbroken from 2131231206 to 2131231217, twelve names for twelve values.
     */
    public static final int navigation_empty_icon = 2131231203;
    public static final int notification_action_background = 2131231206;
    public static final int notification_bg = 2131231207;
    public static final int notification_bg_low = 2131231208;
    public static final int notification_bg_low_normal = 2131231209;
    public static final int notification_bg_low_pressed = 2131231210;
    public static final int notification_bg_normal = 2131231211;
    public static final int notification_bg_normal_pressed = 2131231212;
    public static final int notification_icon_background = 2131231213;
    public static final int notification_template_icon_bg = 2131231214;
    public static final int notification_template_icon_low_bg = 2131231215;
    public static final int notification_tile_bg = 2131231216;
    public static final int notify_panel_notification_icon_bg = 2131231217;
    /**
     * placeholder stands alone at 2131231232, fifteen above notify_panel_notification_icon_bg.
     */
    public static final int placeholder = 2131231232;
    /**
     * tab_indicator_default and tab_indicator_selected are one apart. The test_ and tooltip_ names
     * follow from 2131231253, which leaves 2131231252 unnamed.
     */
    public static final int tab_indicator_default = 2131231250;
    public static final int tab_indicator_selected = 2131231251;
    public static final int test_custom_background = 2131231253;
    public static final int test_level_drawable = 2131231254;
    public static final int tooltip_frame_dark = 2131231255;
    /**
     * At 2131231256 this is the largest value in the class. All 195 values are positive and below
     * Integer.MAX_VALUE, so none of them wraps as an int.
     */
    public static final int tooltip_frame_light = 2131231256;
}
