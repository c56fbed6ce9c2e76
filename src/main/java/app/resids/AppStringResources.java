/*
 * Keeps a flat table of named int constants in one final class that has no methods and no instance
 * state, so callers read each value directly as AppStringResources.name. Every field is static
 * final with a literal initializer, which makes it a compile-time constant that javac copies into
 * each class reading it. Changing a number here therefore leaves already-compiled callers holding
 * the old value until they are rebuilt too. The values are all distinct and rise strictly in
 * declaration order, which is why the list stops being alphabetical near its end.
 */
package app.resids;

/**
 * Declared final, so it cannot be subclassed. No constructor is written, so Java supplies a public
 * no-argument one, but an instance would carry nothing because every field is static.
 */
public final class AppStringResources {
    /**
     * This is the smallest value in the class and every later field is larger. Because these are
     * constant variables they can serve as switch case labels, and two equal values in one switch
     * would fail to compile, so a new entry needs a number no other field here holds.
     */
    public static final int a11y_back_button_search = 2131951677;
    /**
     * The 27 abc_ fields on these lines take every value from 2131951683 through 2131951709 with
     * no gap (2131951709 - 2131951683 + 1 = 27). Any new value inside that span would equal an
     * existing one.
     */
    public static final int abc_action_bar_home_description = 2131951683;
    public static final int abc_action_bar_up_description = 2131951684;
    public static final int abc_action_menu_overflow_description = 2131951685;
    public static final int abc_action_mode_done = 2131951686;
    public static final int abc_activity_chooser_view_see_all = 2131951687;
    public static final int abc_activitychooserview_choose_application = 2131951688;
    public static final int abc_capital_off = 2131951689;
    public static final int abc_capital_on = 2131951690;
    /**
     * The ten shortcut-label fields from here through abc_prepend_shortcut_label run one apart,
     * from 2131951691 to 2131951700.
     */
    public static final int abc_menu_alt_shortcut_label = 2131951691;
    public static final int abc_menu_ctrl_shortcut_label = 2131951692;
    public static final int abc_menu_delete_shortcut_label = 2131951693;
    public static final int abc_menu_enter_shortcut_label = 2131951694;
    public static final int abc_menu_function_shortcut_label = 2131951695;
    public static final int abc_menu_meta_shortcut_label = 2131951696;
    public static final int abc_menu_shift_shortcut_label = 2131951697;
    public static final int abc_menu_space_shortcut_label = 2131951698;
    public static final int abc_menu_sym_shortcut_label = 2131951699;
    public static final int abc_prepend_shortcut_label = 2131951700;
    /**
     * abc_search_hint at 2131951701 and the five searchview fields after it continue the same
     * unbroken run up to 2131951706.
     */
    public static final int abc_search_hint = 2131951701;
    public static final int abc_searchview_description_clear = 2131951702;
    public static final int abc_searchview_description_query = 2131951703;
    public static final int abc_searchview_description_search = 2131951704;
    public static final int abc_searchview_description_submit = 2131951705;
    public static final int abc_searchview_description_voice = 2131951706;
    public static final int abc_shareactionprovider_share_with = 2131951707;
    public static final int abc_shareactionprovider_share_with_application = 2131951708;
    public static final int abc_toolbar_collapse_description = 2131951709;
    /**
     * The an_param_ values jump from 2131951709 to 2131951892 and keep gaps among themselves, for
     * example 2131951912 then 2131951928, a step of 16. No field in this class holds the numbers
     * inside those gaps.
     */
    public static final int an_param_banner_campaign_id = 2131951892;
    public static final int an_param_bundle_id = 2131951910;
    public static final int an_param_bundle_name = 2131951911;
    public static final int an_param_campaign_num_issues = 2131951912;
    public static final int an_param_free_trial = 2131951928;
    public static final int an_param_payment_method_type = 2131951948;
    public static final int an_param_source_screen = 2131951960;
    public static final int an_param_subscription_name = 2131951961;
    /**
     * The five fields from app_name through application_name hold 2131952031 through 2131952035 in
     * order.
     */
    public static final int app_name = 2131952031;
    public static final int app_package_name = 2131952032;
    public static final int app_version = 2131952033;
    public static final int appbar_scrolling_view_behavior = 2131952034;
    public static final int application_name = 2131952035;
    /**
     * The two bottom-sheet fields sit one apart, at 2131952094 and 2131952095.
     */
    public static final int bottom_sheet_behavior = 2131952094;
    public static final int bottomsheet_action_expand_halfway = 2131952095;
    /**
     * The two ccpa_ fields are adjacent at 2131952115 and 2131952116, followed by a gap of two
     * before the character_counter_ run.
     */
    public static final int ccpa_title = 2131952115;
    public static final int ccpa_url = 2131952116;
    public static final int character_counter_content_description = 2131952119;
    public static final int character_counter_overflowed_content_description = 2131952120;
    public static final int character_counter_pattern = 2131952121;
    public static final int chip_text = 2131952122;
    public static final int clear_text_end_icon_content_description = 2131952124;
    public static final int close_drawer = 2131952125;
    public static final int close_sheet = 2131952126;
    /**
     * The common_google_play_services_ block and the two common_ fields after it cover 2131952159
     * through 2131952176 without a gap: 18 values for the 18 fields on these lines.
     */
    public static final int common_google_play_services_enable_button = 2131952159;
    public static final int common_google_play_services_enable_text = 2131952160;
    public static final int common_google_play_services_enable_title = 2131952161;
    public static final int common_google_play_services_install_button = 2131952162;
    public static final int common_google_play_services_install_text = 2131952163;
    public static final int common_google_play_services_install_title = 2131952164;
    public static final int common_google_play_services_notification_channel_name = 2131952165;
    public static final int common_google_play_services_notification_ticker = 2131952166;
    public static final int common_google_play_services_unknown_issue = 2131952167;
    public static final int common_google_play_services_unsupported_text = 2131952168;
    public static final int common_google_play_services_update_button = 2131952169;
    public static final int common_google_play_services_update_text = 2131952170;
    public static final int common_google_play_services_update_title = 2131952171;
    public static final int common_google_play_services_updating_text = 2131952172;
    public static final int common_google_play_services_wear_update_text = 2131952173;
    public static final int common_open_on_phone = 2131952174;
    public static final int common_signin_button_text = 2131952175;
    public static final int common_signin_button_text_long = 2131952176;
    /**
     * contact_us_email at 2131952182 and contact_us_url at 2131952184 skip 2131952183, which no
     * field here holds.
     */
    public static final int contact_us_email = 2131952182;
    public static final int contact_us_url = 2131952184;
    public static final int custom_privacy_policy_url = 2131952191;
    public static final int deeplink_scheme = 2131952193;
    public static final int default_error_message = 2131952195;
    public static final int default_popup_window_title = 2131952196;
    public static final int do_not_sell_data_title = 2131952207;
    public static final int do_not_sell_data_url = 2131952208;
    public static final int dropdown_menu = 2131952216;
    /**
     * Between error_icon_content_description at 2131952223 and the next field at 2131952288 there
     * is a gap of 65.
     */
    public static final int error_icon_content_description = 2131952223;
    /**
     * The seven fields from here through fab_transformation_sheet_behavior hold 2131952288 through
     * 2131952294, one apart each.
     */
    public static final int exposed_dropdown_menu_content_description = 2131952288;
    public static final int external_payment_url = 2131952289;
    public static final int external_signup_url = 2131952290;
    public static final int external_url = 2131952291;
    public static final int external_url_title = 2131952292;
    public static final int fab_transformation_scrim_behavior = 2131952293;
    public static final int fab_transformation_sheet_behavior = 2131952294;
    public static final int fh_login_url = 2131952303;
    public static final int hide_bottom_view_on_scroll_behavior = 2131952375;
    public static final int icon_content_description = 2131952377;
    public static final int in_progress = 2131952378;
    public static final int indeterminate = 2131952381;
    public static final int initial_tab = 2131952382;
    public static final int issue_detail_transition = 2131952385;
    public static final int item_view_role_description = 2131952406;
    public static final int latest_news_url = 2131952409;
    /**
     * From this field at 2131952433 through metered_paywall_cta_target at 2131952478, every value
     * is used exactly once: 46 fields with no gap.
     */
    public static final int m3_ref_typeface_brand_display_regular = 2131952433;
    public static final int m3_ref_typeface_brand_medium = 2131952434;
    public static final int m3_ref_typeface_brand_regular = 2131952435;
    public static final int m3_ref_typeface_plain_medium = 2131952436;
    public static final int m3_ref_typeface_plain_regular = 2131952437;
    /**
     * The m3_sys_motion_easing_ and material_motion_easing_ fields share the same suffixes but
     * hold different numbers (2131952438 versus 2131952464 for accelerated). A comparison between
     * the two sets therefore never matches.
     */
    public static final int m3_sys_motion_easing_accelerated = 2131952438;
    public static final int m3_sys_motion_easing_decelerated = 2131952439;
    public static final int m3_sys_motion_easing_emphasized = 2131952440;
    public static final int m3_sys_motion_easing_linear = 2131952441;
    public static final int m3_sys_motion_easing_standard = 2131952442;
    /**
     * The 15 m3_sys_typescale_ fields run from 2131952443 to 2131952457.
     */
    public static final int m3_sys_typescale_body_large_font = 2131952443;
    public static final int m3_sys_typescale_body_medium_font = 2131952444;
    public static final int m3_sys_typescale_body_small_font = 2131952445;
    public static final int m3_sys_typescale_display_large_font = 2131952446;
    public static final int m3_sys_typescale_display_medium_font = 2131952447;
    public static final int m3_sys_typescale_display_small_font = 2131952448;
    public static final int m3_sys_typescale_headline_large_font = 2131952449;
    public static final int m3_sys_typescale_headline_medium_font = 2131952450;
    public static final int m3_sys_typescale_headline_small_font = 2131952451;
    public static final int m3_sys_typescale_label_large_font = 2131952452;
    public static final int m3_sys_typescale_label_medium_font = 2131952453;
    public static final int m3_sys_typescale_label_small_font = 2131952454;
    public static final int m3_sys_typescale_title_large_font = 2131952455;
    public static final int m3_sys_typescale_title_medium_font = 2131952456;
    public static final int m3_sys_typescale_title_small_font = 2131952457;
    /**
     * The 20 material_ fields run from 2131952458 to 2131952477.
     */
    public static final int material_clock_display_divider = 2131952458;
    public static final int material_clock_toggle_content_description = 2131952459;
    public static final int material_hour_selection = 2131952460;
    public static final int material_hour_suffix = 2131952461;
    public static final int material_minute_selection = 2131952462;
    public static final int material_minute_suffix = 2131952463;
    public static final int material_motion_easing_accelerated = 2131952464;
    public static final int material_motion_easing_decelerated = 2131952465;
    public static final int material_motion_easing_emphasized = 2131952466;
    public static final int material_motion_easing_linear = 2131952467;
    public static final int material_motion_easing_standard = 2131952468;
    public static final int material_slider_range_end = 2131952469;
    public static final int material_slider_range_start = 2131952470;
    public static final int material_timepicker_am = 2131952471;
    public static final int material_timepicker_clock_mode_description = 2131952472;
    public static final int material_timepicker_hour = 2131952473;
    public static final int material_timepicker_minute = 2131952474;
    public static final int material_timepicker_pm = 2131952475;
    public static final int material_timepicker_select_time = 2131952476;
    public static final int material_timepicker_text_input_mode_description = 2131952477;
    public static final int metered_paywall_cta_target = 2131952478;
    /**
     * The mtrl_ fields start at 2131952482, three past metered_paywall_cta_target. They then cover
     * 36 consecutive values through 2131952517.
     */
    public static final int mtrl_badge_numberless_content_description = 2131952482;
    public static final int mtrl_chip_close_icon_content_description = 2131952483;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131952484;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131952485;
    public static final int mtrl_picker_a11y_next_month = 2131952486;
    public static final int mtrl_picker_a11y_prev_month = 2131952487;
    public static final int mtrl_picker_announce_current_selection = 2131952488;
    public static final int mtrl_picker_cancel = 2131952489;
    public static final int mtrl_picker_confirm = 2131952490;
    public static final int mtrl_picker_date_header_selected = 2131952491;
    public static final int mtrl_picker_date_header_title = 2131952492;
    public static final int mtrl_picker_date_header_unselected = 2131952493;
    public static final int mtrl_picker_day_of_week_column_header = 2131952494;
    public static final int mtrl_picker_invalid_format = 2131952495;
    public static final int mtrl_picker_invalid_format_example = 2131952496;
    public static final int mtrl_picker_invalid_format_use = 2131952497;
    public static final int mtrl_picker_invalid_range = 2131952498;
    public static final int mtrl_picker_navigate_to_year_description = 2131952499;
    public static final int mtrl_picker_out_of_range = 2131952500;
    public static final int mtrl_picker_range_header_only_end_selected = 2131952501;
    public static final int mtrl_picker_range_header_only_start_selected = 2131952502;
    public static final int mtrl_picker_range_header_selected = 2131952503;
    public static final int mtrl_picker_range_header_title = 2131952504;
    public static final int mtrl_picker_range_header_unselected = 2131952505;
    public static final int mtrl_picker_save = 2131952506;
    public static final int mtrl_picker_text_input_date_hint = 2131952507;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131952508;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131952509;
    public static final int mtrl_picker_text_input_day_abbr = 2131952510;
    public static final int mtrl_picker_text_input_month_abbr = 2131952511;
    public static final int mtrl_picker_text_input_year_abbr = 2131952512;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131952513;
    public static final int mtrl_picker_toggle_to_day_selection = 2131952514;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131952515;
    public static final int mtrl_picker_toggle_to_year_selection = 2131952516;
    public static final int mtrl_timepicker_confirm = 2131952517;
    /**
     * After a gap of 38 from 2131952517, navigation_menu stands alone at 2131952556.
     */
    public static final int navigation_menu = 2131952556;
    /**
     * not_selected here and selected further down are 230 apart (2131952807 - 2131952577). Their
     * placement follows their values, not their paired names.
     */
    public static final int not_selected = 2131952577;
    /**
     * off and on hold adjacent values, 2131952579 then 2131952580.
     */
    public static final int off = 2131952579;
    public static final int on = 2131952580;
    /**
     * The four openid_ fields take 2131952590 through 2131952593.
     */
    public static final int openid_base_url = 2131952590;
    public static final int openid_client_id = 2131952591;
    public static final int openid_client_secret = 2131952592;
    public static final int openid_redirect_url = 2131952593;
    /**
     * password_toggle_content_description and the four path_ fields form a run of five, from
     * 2131952610 to 2131952614.
     */
    public static final int password_toggle_content_description = 2131952610;
    public static final int path_password_eye = 2131952611;
    public static final int path_password_eye_mask_strike_through = 2131952612;
    public static final int path_password_eye_mask_visible = 2131952613;
    public static final int path_password_strike_through = 2131952614;
    /**
     * pdf_reading_mode at 2131952643 and text_reading_mode at 2131952916 are far apart because
     * each is placed by value.
     */
    public static final int pdf_reading_mode = 2131952643;
    public static final int privacy_policy_url = 2131952668;
    /**
     * publication_id at 2131952716 and publisher_id at 2131952718 skip 2131952717.
     */
    public static final int publication_id = 2131952716;
    public static final int publisher_id = 2131952718;
    public static final int publisher_name = 2131952719;
    /**
     * range_end is declared before range_start because its value, 2131952734, is one lower.
     */
    public static final int range_end = 2131952734;
    public static final int range_start = 2131952735;
    public static final int remove = 2131952750;
    /**
     * search_authority at 2131952793 and search_menu_title at 2131952797 leave three values
     * unassigned between them.
     */
    public static final int search_authority = 2131952793;
    public static final int search_menu_title = 2131952797;
    public static final int selected = 2131952807;
    public static final int send_button = 2131952808;
    /**
     * The eight share_ fields take 2131952817 through 2131952824 without a gap.
     */
    public static final int share_magazine_issue = 2131952817;
    public static final int share_magazine_publication = 2131952818;
    public static final int share_magazine_subject = 2131952819;
    public static final int share_magazine_text = 2131952820;
    public static final int share_message = 2131952821;
    public static final int share_redirect_magazine_url = 2131952822;
    public static final int share_redirect_singlearticle_url = 2131952823;
    public static final int share_redirect_url = 2131952824;
    /**
     * The four snowplow_ fields hold 2131952847 through 2131952850.
     */
    public static final int snowplow_app_id = 2131952847;
    public static final int snowplow_collector_url = 2131952848;
    public static final int snowplow_namespace = 2131952849;
    public static final int snowplow_schema = 2131952850;
    public static final int status_bar_notification_info_overflow = 2131952862;
    /**
     * tab and the six tab_title_ fields occupy 2131952897 through 2131952903.
     */
    public static final int tab = 2131952897;
    public static final int tab_title_explore = 2131952898;
    public static final int tab_title_latest_news = 2131952899;
    public static final int tab_title_library = 2131952900;
    public static final int tab_title_profile = 2131952901;
    public static final int tab_title_search = 2131952902;
    public static final int tab_title_storefront = 2131952903;
    /**
     * task_affinity and template_percent are adjacent. The terms_ pair then starts at 2131952909,
     * skipping 2131952908.
     */
    public static final int task_affinity = 2131952906;
    public static final int template_percent = 2131952907;
    public static final int terms_and_conditions_url = 2131952909;
    public static final int terms_of_service_url = 2131952910;
    public static final int text_reading_mode = 2131952916;
    /**
     * title_activity_home and toolbar_title_transition sit in a sparse stretch, 23 apart.
     */
    public static final int title_activity_home = 2131952942;
    public static final int toolbar_title_transition = 2131952965;
    public static final int tracking_id = 2131952967;
    /**
     * The zendesk_ values step by 2, 2, then 5: 2131952986, 2131952988, 2131952990, 2131952995.
     */
    public static final int zendesk_application_id = 2131952986;
    public static final int zendesk_label = 2131952988;
    public static final int zendesk_oauth_client_id = 2131952990;
    public static final int zendesk_url = 2131952995;
    /**
     * The five zenith_ fields continue directly after zendesk_url, covering 2131952996 through
     * 2131953000.
     */
    public static final int zenith_client_id = 2131952996;
    public static final int zenith_client_secret = 2131952997;
    public static final int zenith_environment_label = 2131952998;
    public static final int zenith_host = 2131952999;
    public static final int zenith_version = 2131953000;
    /**
     * The calnovo_ fields come after zenith_ despite the alphabet because their values, 2131953003
     * and 2131953004, are higher.
     */
    public static final int calnovo_already_have_account = 2131953003;
    public static final int calnovo_have_account = 2131953004;
    /**
     * The zsdk_ fields jump 210 past the calnovo_ values to 2131953214, then run four in a row.
     */
    public static final int zsdk_share_article_body = 2131953214;
    public static final int zsdk_share_article_subject = 2131953215;
    public static final int zsdk_share_external_article_body = 2131953216;
    /**
     * At 2131953217 this is the largest value in the class. It is still below Integer.MAX_VALUE
     * (2147483647), so every literal here fits an int, and the whole table spans 2131953217 -
     * 2131951677 = 1540.
     */
    public static final int zsdk_share_external_article_subject = 2131953217;
}
