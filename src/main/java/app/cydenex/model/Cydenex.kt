package app.cydenex.model

/**
 * The newsstand (cydenex) the app sells in: its ids, names, currency and locale.
 */
data class Cydenex(
    val id: Int,
    val projectId: Int,
    val type: Int,
    val name: String,
    val internalName: String,
    val catalogId: Int,
    val currencyCode: String,
    val localeCode: String,
    val languageCode: String
)
