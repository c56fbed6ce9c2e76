/*
 * Shows a story page in a WebView and reports what happens in it to a ReaderWebViewListener.
 * loadArticle stores the font size and view mode, then loads the url. When each page finishes, the
 * WebViewClient reapplies the theme and font through the presenter, adds a click handler to the
 * page's images, and sends the page text for language detection. Links are reported to the
 * listener rather than followed. Text selection uses SelectionCallback: its items read the
 * selection by script and pass it to the presenter, which answers through openDefinitionBS and the
 * onDefinition methods that fill a bottom sheet.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.ActionMode
import android.view.GestureDetector
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calnovo.sdk.R
import com.calnovo.sdk.domain.model.WikiDefinition
import com.calnovo.sdk.presentation.reader.view.ReaderWebViewContract
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONTokener
import javax.inject.Inject

/**
 * Shows a story's page with the reader's theme and font size, reports links, image taps, taps
 * and loading to its listener, and offers copy, share, search, translate and definition for
 * selected text.
 */
@AndroidEntryPoint
class ReaderWebView(context: Context, attrs: AttributeSet?) :
    Hilt_ReaderWebView(context, attrs), ReaderWebViewContract.View {

    /**
     * Injected by Hilt; loadArticle sets its viewMode and onPageFinished reads it back.
     */
    @Inject
    lateinit var presenter: ReaderWebViewContract.Presenter

    /**
     * Every use is a safe call, so events are dropped while no listener is set.
     */
    private var listener: ReaderWebViewListener? = null
    /**
     * Runs last in onPageFinished, after the theme, font and scripts have been sent.
     */
    private var onPageLoaded: (() -> Unit)? = null
    /**
     * Used until loadArticle or changeFontSize replaces it, and reapplied on every page load.
     */
    private var fontSize: ReaderFontSize = ReaderFontSize.S6
    /**
     * Kept so the definition results can update its text and a new sheet can dismiss the old one.
     */
    private var definitionDialog: BottomSheetDialog? = null

    /**
     * The value returned here is not used for touch handling, because onTouchEvent always passes
     * the event on to the WebView.
     */
    private val tapDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            listener?.onWebViewClicked()
            return false
        }
    })

    init {
        // Needed for evaluateJavascript, the image click script and the JavaScript interface.
        @SuppressLint("SetJavaScriptEnabled")
        settings.javaScriptEnabled = true
        // Lets the view read file: URLs.
        settings.allowFileAccess = true
        // Pages reach ImageClickInterface under JAVASCRIPT_INTERFACE, the name that
        // IMAGE_CLICK_SCRIPT calls.
        addJavascriptInterface(ImageClickInterface(), JAVASCRIPT_INTERFACE)
        webViewClient = object : WebViewClient() {
            @Deprecated("Kept for API levels below 24")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = onLinkClicked(url)

            // Both overloads return onLinkClicked's result, which is always true, so the WebView
            // never follows a link in the page itself.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                onLinkClicked(request.url.toString())

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // This runs on every load, so each new page gets the current theme and font size.
                presenter.changeTheme(presenter.viewMode)
                presenter.setFontSize(fontSize.value.toString())
                // Only the img elements present at this moment get the handler; images added later
                // get none.
                evaluateJavascript(IMAGE_CLICK_SCRIPT, null)
                // The result arrives JSON encoded, so JSONTokener removes the quotes and escapes;
                // for example "a\nb" becomes a, a line break, then b. A non-string result becomes
                // an empty string.
                evaluateJavascript("document.body.innerText") { contents ->
                    presenter.getArticleLanguage(contents?.let { JSONTokener(it).nextValue() as? String }.orEmpty())
                }
                // evaluateJavascript is asynchronous, so this callback can run before the scripts
                // above have finished.
                onPageLoaded?.invoke()
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                // Only a failure of the page itself counts; a failed image or other subresource is
                // ignored.
                if (request.isForMainFrame) {
                    listener?.onLoadingError()
                }
            }
        }
    }

    /**
     * mailto: links go to the mail callback and all other links to the general one. Returning true
     * stops the WebView from loading the link.
     */
    private fun onLinkClicked(url: String): Boolean {
        when {
            url.startsWith("mailto:") -> listener?.onHyperLinkMailToClickedEvent(url)
            else -> listener?.onHyperLinkClickedEvent(url)
        }
        return true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The detector sees every event but does not consume it, so scrolling and text selection
        // keep working.
        tapDetector.onTouchEvent(event)
        return super.onTouchEvent(event)
    }

    fun setReaderWebViewListener(listener: ReaderWebViewListener?) {
        this.listener = listener
    }

    fun setOnPageLoaded(onPageLoaded: () -> Unit) {
        this.onPageLoaded = onPageLoaded
    }

    /**
     * The font size and view mode must be stored before loadUrl, because onPageFinished reads
     * both.
     */
    fun loadArticle(url: String, viewMode: ReaderTheme, fontSize: ReaderFontSize) {
        this.fontSize = fontSize
        presenter.viewMode = viewMode
        loadUrl(url)
    }

    /**
     * Storing the size makes the next page load keep it; the presenter call applies it to the page
     * now.
     */
    fun changeFontSize(fontSize: ReaderFontSize) {
        this.fontSize = fontSize
        presenter.setFontSize(fontSize.value.toString())
    }

    fun changeViewMode(viewMode: ReaderTheme) {
        presenter.changeTheme(viewMode)
    }

    /**
     * Scrolling closes the text selection tools.
     */
    fun onScrolled() {
        // Does nothing while no selection tools are open.
        actionMode?.finish()
    }

    /**
     * Set in startActionMode and cleared in onDestroyActionMode.
     */
    private var actionMode: ActionMode? = null

    /**
     * The caller's callback is ignored, so every action mode uses SelectionCallback and shows its
     * items in place of the system's.
     */
    override fun startActionMode(callback: ActionMode.Callback?, type: Int): ActionMode? {
        actionMode = super.startActionMode(SelectionCallback(), type)
        return actionMode
    }

    override fun sendJavascriptToView(javascript: String) {
        // Goes through loadUrl, so the script must be given as a javascript: URL.
        loadUrl(javascript)
    }

    override fun onViewModeChanged(viewMode: ReaderTheme, background: Int, themeStyle: String) {
        setBackgroundResource(background)
    }

    override fun openDefinitionBS(text: String) {
        // Dismissing the previous sheet keeps one open at a time; its dismiss listener still
        // reports onDefinitionBSClosed.
        definitionDialog?.dismiss()
        definitionDialog = BottomSheetDialog(context).apply {
            setContentView(TextView(context).apply {
                // 16 dp converted to pixels; at density 2.0 this is 32 px.
                val padding = (16 * resources.displayMetrics.density).toInt()
                setPadding(padding, padding, padding, padding)
                this.text = text
                // This id lets showDefinition find the TextView when the result arrives.
                id = R.id.definition_text
            })
            setOnDismissListener { listener?.onDefinitionBSClosed() }
            show()
        }
        listener?.onDefinitionBSOpened()
    }

    private fun showDefinition(text: String) {
        // Does nothing until a sheet has been opened.
        definitionDialog?.findViewById<TextView>(R.id.definition_text)?.text = text
    }

    override fun onDefinitionSuccess(wikiDefinition: WikiDefinition) {
        // Title, a blank line, then the extract.
        showDefinition("${wikiDefinition.title}\n\n${wikiDefinition.definition}")
    }

    override fun onDefinitionNoResults(wikiDefinition: WikiDefinition) {
        // The title is formatted into the no-results text.
        showDefinition(context.getString(R.string.zsdk_definition_no_results, wikiDefinition.title))
    }

    override fun onDefinitionError(error: Throwable) {
        showDefinition(context.getString(R.string.zsdk_definition_error))
    }

    private fun withSelectedText(action: (String) -> Unit) {
        // The selection is read asynchronously and arrives JSON encoded; it is decoded as in
        // onPageFinished, and an empty or non-string result skips the action.
        evaluateJavascript("window.getSelection().toString()") { quoted ->
            val text = quoted?.let { JSONTokener(it).nextValue() as? String }.orEmpty()
            if (text.isNotEmpty()) action(text)
        }
    }

    /**
     * The text selection tools: each one reads the selection, then closes the tools.
     */
    private inner class SelectionCallback : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            // Clearing removes the system's items, so only the tools below appear.
            menu.clear()
            menu.add(Menu.NONE, R.id.action_copy, 0, R.string.zsdk_text_copy)
            menu.add(Menu.NONE, R.id.action_share, 1, R.string.zsdk_text_share)
            menu.add(Menu.NONE, R.id.action_search, 2, R.string.zsdk_text_search)
            // Translate is offered only when the presenter reports it available; the fixed orders
            // keep the other items in place when it is missing.
            if (presenter.isTranslateAvailable()) {
                menu.add(Menu.NONE, R.id.action_translate, 3, R.string.zsdk_text_translate)
            }
            menu.add(Menu.NONE, R.id.action_define, 4, R.string.zsdk_text_define)
            return true
        }

        /**
         * The menu never changes after it is created.
         */
        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            // Unknown items return false and are left to default handling.
            val action: ((String) -> Unit) = when (item.itemId) {
                R.id.action_copy -> presenter::copyText
                R.id.action_share -> presenter::shareText
                R.id.action_search -> presenter::searchText
                R.id.action_translate -> presenter::translateText
                R.id.action_define -> presenter::wikiText
                else -> return false
            }
            // The selection is read asynchronously, and the tools close right away without waiting
            // for it.
            withSelectedText(action)
            mode.finish()
            return true
        }

        override fun onDestroyActionMode(mode: ActionMode) {
            // Clearing it means onScrolled will not finish a mode that has already ended.
            actionMode = null
        }
    }

    /**
     * Receives the taps on the page's images from the script added when a page loads.
     */
    private inner class ImageClickInterface {
        @JavascriptInterface
        fun onImageClicked(url: String) {
            // JavaScript interface calls arrive off the main thread, so post moves the listener
            // call onto the view's UI thread.
            post { listener?.onGalleryClicked(url) }
        }
    }

    /**
     * Implemented by the screen that hosts the view; every callback comes from this class.
     */
    interface ReaderWebViewListener {
        fun onDefinitionBSClosed()
        fun onDefinitionBSOpened()
        fun onGalleryClicked(url: String)
        fun onHyperLinkClickedEvent(url: String)
        fun onHyperLinkMailToClickedEvent(mailTo: String)
        fun onLoadingError()
        fun onWebViewClicked()
    }

    companion object {
        /**
         * Interpolated into IMAGE_CLICK_SCRIPT, so the script and addJavascriptInterface always
         * use the same name.
         */
        private const val JAVASCRIPT_INTERFACE = "CalnovoReader"
        /**
         * Sets onclick on each img element to send that image's src to onImageClicked.
         */
        private const val IMAGE_CLICK_SCRIPT =
            "Array.prototype.forEach.call(document.getElementsByTagName('img'), function(img) {" +
                " img.onclick = function() { $JAVASCRIPT_INTERFACE.onImageClicked(img.src); }; });"
    }
}
