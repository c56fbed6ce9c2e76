/*
 * Names 54 fixed int values as public static final constants, sorted by name with values rising
 * from 2131492864 to 2131492966. Fields with a common prefix, such as m3_, material_motion_,
 * mtrl_, shimmer_ and zenith_, hold adjacent values, and gaps between groups leave numbers with no
 * name here. Each is a compile-time constant, so Java copies it into every class that reads it,
 * and a changed value needs those classes recompiled.
 */
package app.resids;

public final class IntegerRes {
    /**
     * The first three names take 2131492864 to 2131492866. bottom_sheet_slide_duration then jumps
     * nine, so 2131492867 to 2131492874 carry no name.
     */
    public static final int abc_config_activityDefaultDur = 2131492864;
    public static final int abc_config_activityShortDur = 2131492865;
    public static final int app_bar_elevation_anim_duration = 2131492866;
    public static final int bottom_sheet_slide_duration = 2131492875;
    public static final int cancel_button_image_alpha = 2131492876;
    public static final int config_tooltipAnimTime = 2131492878;
    public static final int design_snackbar_text_max_lines = 2131492879;
    public static final int design_tab_indicator_anim_duration_ms = 2131492880;
    /**
     * google_play_services_version at 2131492884 skips three values after
     * design_tab_indicator_anim_duration_ms, and hide_password_duration follows it directly.
     */
    public static final int google_play_services_version = 2131492884;
    public static final int hide_password_duration = 2131492885;
    /**
     * m3_btn_anim_delay_ms jumps 22 past hide_password_duration. It starts an unbroken run of
     * fifteen m3_ names that ends at 2131492921.
     */
    public static final int m3_btn_anim_delay_ms = 2131492907;
    public static final int m3_btn_anim_duration_ms = 2131492908;
    public static final int m3_card_anim_delay_ms = 2131492909;
    public static final int m3_card_anim_duration_ms = 2131492910;
    public static final int m3_chip_anim_duration = 2131492911;
    public static final int m3_sys_motion_duration_long1 = 2131492912;
    public static final int m3_sys_motion_duration_long2 = 2131492913;
    public static final int m3_sys_motion_duration_medium1 = 2131492914;
    public static final int m3_sys_motion_duration_medium2 = 2131492915;
    public static final int m3_sys_motion_duration_short1 = 2131492916;
    public static final int m3_sys_motion_duration_short2 = 2131492917;
    public static final int m3_sys_motion_path = 2131492918;
    public static final int m3_sys_shape_large_corner_family = 2131492919;
    public static final int m3_sys_shape_medium_corner_family = 2131492920;
    public static final int m3_sys_shape_small_corner_family = 2131492921;
    /**
     * The material_motion_ names skip only 2131492922, then run unbroken for seven values.
     */
    public static final int material_motion_duration_long_1 = 2131492923;
    public static final int material_motion_duration_long_2 = 2131492924;
    public static final int material_motion_duration_medium_1 = 2131492925;
    public static final int material_motion_duration_medium_2 = 2131492926;
    public static final int material_motion_duration_short_1 = 2131492927;
    public static final int material_motion_duration_short_2 = 2131492928;
    public static final int material_motion_path = 2131492929;
    /**
     * The thirteen mtrl_ names fill 2131492939 to 2131492951 with no gap, and
     * number_onboarding_cards follows directly at 2131492952.
     */
    public static final int mtrl_badge_max_character_count = 2131492939;
    public static final int mtrl_btn_anim_delay_ms = 2131492940;
    public static final int mtrl_btn_anim_duration_ms = 2131492941;
    public static final int mtrl_calendar_header_orientation = 2131492942;
    public static final int mtrl_calendar_selection_text_lines = 2131492943;
    public static final int mtrl_calendar_year_selector_span = 2131492944;
    public static final int mtrl_card_anim_delay_ms = 2131492945;
    public static final int mtrl_card_anim_duration_ms = 2131492946;
    public static final int mtrl_chip_anim_duration = 2131492947;
    public static final int mtrl_tab_indicator_anim_duration_ms = 2131492948;
    public static final int mtrl_view_gone = 2131492949;
    public static final int mtrl_view_invisible = 2131492950;
    public static final int mtrl_view_visible = 2131492951;
    public static final int number_onboarding_cards = 2131492952;
    public static final int shimmer_angle = 2131492956;
    public static final int shimmer_duration = 2131492957;
    public static final int shimmer_mask_width = 2131492958;
    public static final int show_password_duration = 2131492959;
    public static final int status_bar_notification_info_maxnum = 2131492960;
    /**
     * The three zenith_ names close the class with the largest values, 2131492964 to 2131492966,
     * starting four above status_bar_notification_info_maxnum.
     */
    public static final int zenith_application_id = 2131492964;
    public static final int zenith_directory_id = 2131492965;
    public static final int zenith_project_id = 2131492966;
}
