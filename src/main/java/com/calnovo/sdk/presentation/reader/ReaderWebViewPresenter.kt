/*
 * Connects the reader web view to its helpers. Theme and font changes update presenter state, then
 * build a javascript string that restyles the loaded page, which is sent through the view. Copy,
 * share, search and translate pass straight to the resource manager. getArticleLanguage stores a
 * detected locale, and wikiText later uses that locale to look up a definition for the selected
 * words. Only the latest definition lookup is kept; the previous one is cancelled before a new one
 * starts.
 */
package com.calnovo.sdk.presentation.reader

import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.CalnovoTask
import com.calnovo.core.presentation.coroutine.launchTask
import com.calnovo.sdk.R
import com.calnovo.sdk.domain.interactor.html.HtmlCleanerInteractor
import com.calnovo.sdk.domain.interactor.wiki.WikiInteractor
import com.calnovo.sdk.domain.model.WikiDefinition
import com.calnovo.sdk.presentation.reader.view.ReaderWebViewContract
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme.DARK
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme.GREY
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme.LIGHT
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme.SEPIA
import com.calnovo.sdk.presentation.reader.view.util.ReaderWebViewResourceManager
import com.calnovo.sdk.presentation.utils.LanguageIdentifierManager
import java.util.Locale
import javax.inject.Inject

/**
 * Presenter for the reader web view.
 */
class ReaderWebViewPresenter @Inject
constructor(private val view: ReaderWebViewContract.View,
            private val wikiInteractor: WikiInteractor,
            private val htmlCleanerInteractor: HtmlCleanerInteractor,
            private val languageIdentifierManager: LanguageIdentifierManager,
            private val readerWebViewResourceManager: ReaderWebViewResourceManager,
            private val coroutineDispatchers: CoroutineDispatchers) : ReaderWebViewContract.Presenter {

    /** Last definition returned by the wiki lookup **/
    var wikiDefinition: WikiDefinition? = null

    /** Article internal locale. by default en **/
    var articleLocale: Locale = Locale.ENGLISH

    private var fontSize: String? = null
    // CSS declarations for the current theme, empty for LIGHT; set only by changeTheme and added
    // to every style attribute by applyJavascript.
    override var themeStyle: String = ""
    override var viewMode: ReaderTheme = LIGHT
    private var customStyle: String = ""
    private var backgroundHex: String = "#ffffff"

    // Holds the running wiki lookup so wikiText can cancel it before starting another;
    // getArticleLanguage tasks are not stored here.
    private var currentTask: CalnovoTask? = null

    // Rebuilds the body, every element and the article body styles from the current theme and font
    // size, so it runs after each change to either; fontSize is null until setFontSize is called.
    // Each element keeps its own inline style, saved on the first run, with the theme style after it.
    override fun applyJavascript() {
        // Values are fixed into the string when it is built, so a change needs a new call. The
        // data-own-style attribute is set once per element, so later calls append only the current
        // themeStyle to the saved style and do not stack earlier themes. Example: with SEPIA and
        // fontSize "1.2", article-body gets
        // "background-color:#f7f1e5;color:#4c331f;;font-size:1.2em".
        val javascript = "javascript:${"""var allTags = document.body.getElementsByTagName("*");
                                        document.body.setAttribute('style','$themeStyle$customStyle');
                                        document.body.blur();
                                        for (i = 0; i < allTags.length; i++) {
                                            if (!allTags[i].hasAttribute('data-own-style')) allTags[i].setAttribute('data-own-style', allTags[i].getAttribute('style') || '');
                                            allTags[i].setAttribute('style', allTags[i].getAttribute('data-own-style') + ';$themeStyle');
                                        }
                                        document.getElementById('article-body').setAttribute('style','$themeStyle;font-size:$fontSize${"em"}');
                                        """.trimMargin()}"

        // Only the javascript: string is handed over; running it is up to the view.
        view.sendJavascriptToView(javascript)
    }

    // Derives viewMode, themeStyle and backgroundHex from one mode, then notifies the view and
    // reruns the script so the page matches the native background.
    override fun changeTheme(viewMode: ReaderTheme) {
        this.viewMode = viewMode
        // A color resource id for the view: framework white and black for LIGHT and DARK, and SDK
        // colors for SEPIA and GREY.
        val background = when (viewMode) {
            LIGHT -> android.R.color.white
            SEPIA -> R.color.zsdk_sepia_mode_bkg
            GREY -> R.color.zsdk_grey_mode_bkg
            DARK -> android.R.color.black
        }
        themeStyle = when (viewMode) {
            // An empty style keeps the page's own colors; each element then gets only its saved
            // style followed by ';'.
            LIGHT -> ""
            SEPIA -> "background-color:#f7f1e5;color:#4c331f;"
            GREY -> "background-color:#3B3B3B;color:#F7F7F7;"
            DARK -> "background-color:#000000;color:#ffffff;"
        }
        backgroundHex = when (viewMode) {
            LIGHT -> "#ffffff"
            SEPIA -> "#f7f1e5"
            GREY -> "#3B3B3B"
            DARK -> "#000000"
        }
        // The view is told of the new mode before the page script runs.
        view.onViewModeChanged(this.viewMode, background, themeStyle)
        applyJavascript()
    }

    override fun copyText(text: String) {
        readerWebViewResourceManager.copyText(text)
    }

    // The result replaces articleLocale, and any error resets it to English, so a failed detection
    // does not keep an earlier article's locale.
    override fun getArticleLanguage(contents: String) {
        launchTask(
                block = {
                    val cleanText = htmlCleanerInteractor.cleanHtml(contents)
                    languageIdentifierManager.identifyLanguage(cleanText)
                },
                onSuccess = { articleLocale = it },
                onError = {
                    articleLocale = Locale.ENGLISH
                },
                coroutineDispatchers = coroutineDispatchers
        )
    }

    override fun isTranslateAvailable(): Boolean {
        return readerWebViewResourceManager.isTranslateAvailable()
    }

    override fun searchText(text: String) {
        readerWebViewResourceManager.searchText(text)
    }

    // Stored as text and used as an em value, so "1.5" becomes font-size:1.5em.
    override fun setFontSize(fontSize: String) {
        this.fontSize = fontSize
        applyJavascript()
    }

    override fun shareText(text: String) {
        readerWebViewResourceManager.shareText(text)
    }

    override fun translateText(text: String) {
        readerWebViewResourceManager.translateText(text)
    }

    override fun wikiText(text: String) {
        // The view is told about the raw selection before any lookup starts.
        view.openDefinitionBS(text)
        // Only the first two word tokens of the selection are looked up.
        val newList = text.split("""\s""".toRegex()).filter { it.isNotEmpty() && !it.isBlank() && it.matches("[\\w\\d]+".toRegex()) }
        // Fewer than two tokens keeps the whole list, which may be empty and is still sent to the
        // interactor.
        val maxList = newList.run {
            if (size >= 2) {
                subList(0, 2)
            } else {
                this
            }
        }

        // Cancelling first stops an older lookup from reporting after a newer selection.
        currentTask?.cancel()
        currentTask = launchTask(
                block = {
                    wikiInteractor.getDefinition(maxList, articleLocale)
                },
                onSuccess = {
                    wikiDefinition = it
                    val current = wikiDefinition
                    when {
                        // A non-null definition means success. A result without a definition means
                        // no results. A null result shows nothing.
                        current?.definition != null -> view.onDefinitionSuccess(current)
                        current != null -> view.onDefinitionNoResults(current)
                    }
                },
                onError = {
                    view.onDefinitionError(it)
                },
                coroutineDispatchers = coroutineDispatchers)
    }
}
