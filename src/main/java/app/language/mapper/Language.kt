package app.language.mapper

/**
 * Domain model representing a language code.
 *
 * @property code Language code.
 */
data class Language(
    val code: String
)
