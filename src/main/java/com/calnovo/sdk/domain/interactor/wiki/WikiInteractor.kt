/*
 * Looks up a short definition for selected words by building an ordered list of candidate titles
 * and fetching each until one returns a non-empty extract. getDefinition builds the candidates,
 * and fetchFromServer sends each one through WikiResourceManager and parses the query JSON. The
 * first hit comes back with its reader link and a disambiguation flag. Network and parsing
 * failures end the search at once instead of moving on to the next candidate.
 */
package com.calnovo.sdk.domain.interactor.wiki

import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.sdk.domain.interactor.wiki.WikiInteractor.SourceType.WIKIPEDIA
import com.calnovo.sdk.domain.interactor.wiki.WikiInteractor.SourceType.WIKTIONARY
import com.calnovo.sdk.domain.model.WikiDefinition
import kotlinx.coroutines.delay
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.net.UnknownHostException
import java.util.Locale
import javax.inject.Inject

class WikiInteractor @Inject constructor(
    private val resourceManager: WikiResourceManager
) {
    /**
     * Returns a definition with only a title when nothing matches; network failures become
     * CalnovoErrorType errors instead.
     */
    suspend fun getDefinition(selections: List<String>, locale: Locale): WikiDefinition {
        // Empty input makes no request and yields a title-only definition.
        if (selections.isEmpty()) {
            return WikiDefinition(selections.joinToString(" "))
        } else {
            val firstWord = selections.first()

            // For ["new","york","city"] the list holds, in order, "new_york_city",
            // "New_York_City", "new_york_city", then the same three forms of "york city" and of
            // "city", then "new" for Wiktionary: ten queries, the earliest match winning.
            val queries: MutableList<WikiDto> = mutableListOf()
            var wikiSelections = selections
            // Try progressively shorter phrases, dropping the leading word each time
            while (wikiSelections.isNotEmpty()) {
                val queryUnderscore = wikiSelections.joinToString("_")
                // Lowercases and then capitalizes each word before joining with underscores,
                // giving the title-case form.
                val querySpace = wikiSelections.joinToString(" ") { sourceString ->
                    sourceString.lowercase(Locale.getDefault()).capitalize()
                }.replace(" ", "_")
                val title = wikiSelections.joinToString(" ")
                queries.add(
                    WikiDto(title = title, query = queryUnderscore, language = locale,
                        source = WIKIPEDIA)
                )
                queries.add(
                    WikiDto(title = title, query = querySpace, language = locale,
                        source = WIKIPEDIA)
                )
                queries.add(
                    WikiDto(title = title, query = queryUnderscore.lowercase(Locale.getDefault()), language = locale,
                        source = WIKIPEDIA)
                )
                wikiSelections = wikiSelections.drop(1)
            }
            // Only the first word is tried on Wiktionary, and only after every Wikipedia form.
            queries.add(
                WikiDto(title = firstWord, query = firstWord.lowercase(locale), language = locale,
                    source = WIKTIONARY)
            )

            queries.indices.forEach { index ->
                val query = queries[index]
                val definition: WikiDefinition?
                try {
                    definition = fetchFromServer(query)
                } catch (e: UnknownHostException) {
                    // The pause comes before the NetworkError, so a missing connection is reported
                    // no sooner than half a second after the failed request.
                    delay(500L)
                    throw CalnovoErrorType.NetworkError()
                } catch (e: Exception) {
                    throw CalnovoErrorType.InternalError()
                }
                // A null result, from a missing page or an empty extract, moves on to the next
                // candidate.
                if (definition?.definition != null) {
                    return definition
                }
            }
            // Nothing matched, so the fallback title is the full selected text.
            return WikiDefinition(selections.joinToString(" "))
        }
    }

    private fun fetchFromServer(dto: WikiDto): WikiDefinition? {
        val queryJson = resourceManager.getDefinition(dto.query, dto.language, dto.source)
        val query = queryJson.getJSONObject("query")
        if (!query.isNull("pages")) {
            val pages = query.getJSONObject("pages")
            val names = pages.names()
            // Only the first page key is read, and MediaWiki lists a title that does not exist
            // under the key "-1".
            if (names?.length() ?: 0 > 0 && names?.get(0) != "-1") {
                val page = pages.getJSONObject("${names?.get(0)}")
                val extract = page.getString("extract")
                var isAmbiguous = false
                // Pages without a templates array throw here and are treated as not ambiguous.
                try {
                    val templates = page.getJSONArray("templates")
                    templates.forEach<JSONObject> {
                        if (!isAmbiguous && it.getString("title").startsWith("disambiguation", ignoreCase = true)) {
                            isAmbiguous = true
                        }
                    }
                } catch (_: JSONException) {}
                return if (extract.isNullOrEmpty()) {
                    null
                } else {
                    WikiDefinition(
                        dto.title,
                        extract,
                        resourceManager.getUserUrl(dto.query, dto.language, dto.source),
                        isAmbiguous,
                        dto.source,
                    )
                }
            }
        }
        return null
    }

    /**
     * Casts each element unchecked, so a non-object element fails only when the consumer uses it.
     */
    private inline fun <T> JSONArray.forEach(consumer: (T) -> Unit) {
        val length = length()
        for (i in 0 until length) {
            @Suppress("unchecked_cast")
            consumer(get(i) as T)
        }
    }

    enum class SourceType {
        WIKIPEDIA, WIKTIONARY,
    }

    data class WikiDto(
        val title: String,
        val query: String,
        val language: Locale,
        val source: SourceType,
    )
}
