/*
 * Holds fixed int identifiers, one public constant per named boolean entry. The values rise
 * strictly in the order the names are declared, from 2131034112 to 2131034169, so no two constants
 * share a value.
 */
package app.res;

public final class BoolIds {
    public static final int abc_action_bar_embed_tabs = 2131034112;
    public static final int abc_config_actionMenuItemAllCaps = 2131034113;
    /**
     * The m3 typescale entries use one unbroken run of values, 2131034144 through 2131034158, with
     * one value per name.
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
    public static final int mtrl_btn_textappearance_all_caps = 2131034160;
    /**
     * This blank final is set in the static block, not here. Callers therefore read it at run time
     * instead of getting an inlined copy, and it cannot be a switch case label.
     */
    public static final int zsdk_isTablet;

    static {
        // Must be assigned exactly once in this block, or the class will not compile.
        zsdk_isTablet = 2131034169;
    }
}
