package region

/**
 * A country or province entry for the address selectors: its code (e.g. "US", "ON") and the name
 * shown to the user.
 */
data class Region(val code: String, val name: String)
