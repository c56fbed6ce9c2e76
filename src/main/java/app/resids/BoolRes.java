/*
 * Names forty-four fixed int values as public static final constants, sorted by name with values
 * that rise in the same order. Each value is a compile-time constant, so Java copies it into every
 * class that reads it, and a changed number reaches those classes only when they are recompiled.
 * The class holds no state and no methods.
 */
package app.resids;

public final class BoolRes {
    /**
     * Values start at 2131034112 and rise by one per name through isTablet at 2131034129. Every
     * value differs from the others, so any of them can serve as a case label in one switch.
     */
    public static final int abc_action_bar_embed_tabs = 2131034112;
    public static final int abc_config_actionMenuItemAllCaps = 2131034113;
    public static final int allow_change_password = 2131034114;
    public static final int allow_delivery_emails = 2131034115;
    public static final int allow_guest_user = 2131034116;
    public static final int allow_marketing_emails = 2131034117;
    public static final int braintree_ignore_country = 2131034118;
    public static final int branch_send_attribution_events = 2131034119;
    public static final int enable_firebase_analytics = 2131034120;
    public static final int giap_migration_info = 2131034121;
    public static final int has_auto_download = 2131034122;
    public static final int has_branch_io = 2131034123;
    public static final int has_faqs = 2131034124;
    public static final int has_follow_publication = 2131034125;
    public static final int has_multi_cydenex = 2131034126;
    public static final int hide_toc = 2131034127;
    public static final int in_app_reviews = 2131034128;
    /**
     * isTablet sorts ahead of is_reader_clause_app because an upper-case T comes before the
     * underscore in character order, which keeps the value order matching the name order.
     */
    public static final int isTablet = 2131034129;
    /**
     * is_reader_clause_app skips 2131034130, taking 2131034131 instead.
     */
    public static final int is_reader_clause_app = 2131034131;
    /**
     * The fifteen m3_sys_typescale names form an unbroken run from 2131034144 to 2131034158. That
     * run starts thirteen above is_reader_clause_app, so twelve values in between carry no name
     * here.
     */
    public static final int m3_sys_typescale_body_large_text_all_caps = 2131034144;
    public static final int m3_sys_typescale_body_medium_text_all_caps = 2131034145;
    public static final int m3_sys_typescale_body_small_text_all_caps = 2131034146;
    public static final int m3_sys_typescale_display_large_text_all_caps = 2131034147;
    public static final int m3_sys_typescale_display_medium_text_all_caps = 2131034148;
    public static final int m3_sys_typescale_display_small_text_all_caps = 2131034149;
    public static final int m3_sys_typescale_headline_large_text_all_caps = 2131034150;
    public static final int m3_sys_typescale_headline_medium_text_all_caps = 2131034151;
    public static final int m3_sys_typescale_headline_small_text_all_caps = 2131034152;
    public static final int m3_sys_typescale_label_large_text_all_caps = 2131034153;
    public static final int m3_sys_typescale_label_medium_text_all_caps = 2131034154;
    public static final int m3_sys_typescale_label_small_text_all_caps = 2131034155;
    public static final int m3_sys_typescale_title_large_text_all_caps = 2131034156;
    public static final int m3_sys_typescale_title_medium_text_all_caps = 2131034157;
    public static final int m3_sys_typescale_title_small_text_all_caps = 2131034158;
    /**
     * metered_paywall_is_available continues directly at 2131034159, one past the last
     * m3_sys_typescale value.
     */
    public static final int metered_paywall_is_available = 2131034159;
    public static final int mtrl_btn_textappearance_all_caps = 2131034160;
    public static final int show_categories = 2131034161;
    public static final int show_categories_storefront = 2131034162;
    public static final int supports_braintree = 2131034163;
    public static final int supports_google_iap = 2131034164;
    public static final int supports_paypal = 2131034165;
    public static final int yusp_recommendations = 2131034166;
    public static final int zendesk_show_contact_us = 2131034167;
    /**
     * zsdk_isTablet skips 2131034168, sitting two above zendesk_show_contact_us, and holds the
     * highest value in the class.
     */
    public static final int zsdk_isTablet = 2131034169;
}
