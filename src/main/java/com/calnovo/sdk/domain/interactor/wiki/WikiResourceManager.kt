/*
 * Builds wiki addresses from a query, a locale's language code and a source type. It fetches the
 * action API response as JSON and forms the reader-facing page link.
 */
package com.calnovo.sdk.domain.interactor.wiki

import com.calnovo.sdk.domain.interactor.wiki.WikiInteractor.SourceType
import com.calnovo.sdk.domain.interactor.wiki.WikiInteractor.SourceType.WIKIPEDIA
import com.calnovo.sdk.domain.interactor.wiki.WikiInteractor.SourceType.WIKTIONARY
import org.json.JSONObject
import java.net.URL
import java.net.URLEncoder
import java.nio.charset.Charset
import java.util.Locale
import javax.inject.Inject

class WikiResourceManager @Inject constructor() {
    private fun getApiUrl(query: String, locale: Locale, type: SourceType): URL {
        val source = when (type) {
            WIKIPEDIA -> "wikipedia"
            WIKTIONARY -> "wiktionary"
        }
        val url = "https" +
            "://${locale.language}.$source.org/w/api.php?action=query" +
            "&prop=extracts|templates|links&format=json&titles=${
                URLEncoder.encode(query, "UTF-8")
            }"
        return URL(url)
    }

    /**
     * Reads the whole response on the calling thread with the platform default charset, and
     * network errors propagate to the caller.
     */
    fun getDefinition(query: String, language: Locale, sourceType: SourceType): JSONObject =
        JSONObject(getApiUrl(query, language, sourceType)
            .readText(Charset.defaultCharset()))

    fun getUserUrl(query: String, language: Locale, sourceType: SourceType): String {
        val source = when(sourceType) {
            WIKIPEDIA -> "wikipedia"
            WIKTIONARY -> "wiktionary"
        }

        return "https://${language.language}.$source.org/wiki/${URLEncoder.encode(query, "UTF-8")}"
    }
}
