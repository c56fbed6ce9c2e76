/*
 * Six int compile-time constants sit in one final class. Their values are distinct and ascending,
 * and 2132148227 between the first two is left unassigned.
 */
package app.resids;

public final class BadgeResources {
    public static final int remote_config_defaults = 2132148226;
    public static final int standalone_badge = 2132148228;
    public static final int standalone_badge_gravity_bottom_end = 2132148229;
    public static final int standalone_badge_gravity_bottom_start = 2132148230;
    public static final int standalone_badge_gravity_top_start = 2132148231;
    public static final int standalone_badge_offset = 2132148232;
}
