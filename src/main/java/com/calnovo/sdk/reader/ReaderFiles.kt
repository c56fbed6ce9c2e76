/*
 * Copies the reader's asset tree to storage by walking it recursively through copyAssets, and
 * builds HTML pages through createHtmlDocument. The story and article builders pass their content
 * through unescaped, while the preview builder escapes each text and adds no style sheets.
 */
package com.calnovo.sdk.reader

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import java.io.File

/** Asset folder holding the reader's own files (scripts, styles, fonts, images). */
private const val READER_ASSETS = "reader"

/**
 * Copies the reader's files from the app's assets into the SDK's Reader directory, the same
 * directory FileSystemRepository.getReaderDir() names; files already there are replaced.
 */
fun uncompressReaderFiles(context: Context) {
    // External app storage is used when it is mounted and getExternalFilesDir returns a folder;
    // otherwise the app's internal files folder holds .resources.
    val baseDirectory = (if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState())
        context.getExternalFilesDir(".resources") else null) ?: File(context.filesDir, ".resources")
    copyAssets(context, READER_ASSETS, File(baseDirectory, "Reader"))
}

/**
 * An asset folder lists its children and each is walked in turn; a path with no children is opened
 * and copied as a file. Example: reader/css/main.css lands at Reader/css/main.css.
 */
private fun copyAssets(context: Context, assetPath: String, target: File) {
    val children = context.assets.list(assetPath).orEmpty()
    if (children.isEmpty()) {
        // An empty or missing root folder leaves nothing to copy, and opening the folder name as a
        // file would throw.
        if (assetPath == READER_ASSETS) return
        target.parentFile?.mkdirs()
        // outputStream truncates any existing file before writing; use closes both streams even
        // when the copy throws.
        context.assets.open(assetPath).use { input -> target.outputStream().use { input.copyTo(it) } }
        return
    }
    target.mkdirs()
    children.forEach { copyAssets(context, "$assetPath/$it", File(target, it)) }
}

/**
 * A story page: the story's HTML body with the template's style sheets.
 */
fun createStoryHtmlFileData(content: String, cssList: List<String>): String =
    createHtmlDocument(cssList, content)

/**
 * An article page, built like a story page.
 */
fun createArticleHtmlFileData(content: String, cssList: List<String>): String =
    createHtmlDocument(cssList, content)

/**
 * The page shown for an article the user can only preview: title, author, image and excerpt,
 * each left out when missing; the texts are escaped.
 */
fun createPreviewStoryHtmlFileData(title: String?, author: String?, excerpt: String?, image: String?): String {
    val body = StringBuilder()
    title?.let { body.append("<h1>").append(TextUtils.htmlEncode(it)).append("</h1>") }
    author?.let { body.append("<p class=\"author\">").append(TextUtils.htmlEncode(it)).append("</p>") }
    // The image goes before the excerpt, not in parameter order.
    image?.let { body.append("<img src=\"").append(TextUtils.htmlEncode(it)).append("\"/>") }
    excerpt?.let { body.append("<p class=\"excerpt\">").append(TextUtils.htmlEncode(it)).append("</p>") }
    return createHtmlDocument(emptyList(), body.toString())
}

/**
 * Example: cssList ["a.css", "b.css"] gives two link tags in that order in the head; hrefs are
 * HTML-escaped, but body is inserted exactly as given.
 */
private fun createHtmlDocument(cssList: List<String>, body: String): String {
    val html = StringBuilder()
    html.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\"/>")
    html.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"/>")
    cssList.forEach { css ->
        html.append("<link rel=\"stylesheet\" type=\"text/css\" href=\"")
            .append(TextUtils.htmlEncode(css)).append("\"/>")
    }
    html.append("</head><body>").append(body).append("</body></html>")
    return html.toString()
}
