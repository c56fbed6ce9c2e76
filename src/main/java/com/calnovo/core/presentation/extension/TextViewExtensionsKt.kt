/*
 * Builds clickable spans on a TextView, either over text already shown or appended to it, and sets
 * LinkMovementMethod so the spans receive taps. Also links web and e-mail text, clears text
 * watchers through reflection and draws a view into a bitmap.
 */
package com.calnovo.core.presentation.extension

import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.util.Linkify
import android.view.View
import android.widget.TextView

private fun clickableSpan(underline: Boolean, onClick: () -> Unit) = object : ClickableSpan() {
    override fun onClick(widget: View) = onClick()

    // super applies the link colour and underline, and the underline is then replaced by the
    // caller's choice.
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = underline
    }
}

/** Makes the first occurrence of linkText in the current text clickable. */
fun TextView.setClickableText(linkText: String, underline: Boolean = false, onClick: () -> Unit) {
    val current = text ?: return
    // Only the first match gets the span; if linkText is absent, the text is left unchanged.
    val start = current.indexOf(linkText)
    if (start < 0) return
    val spannable = SpannableString(current)
    spannable.setSpan(clickableSpan(underline, onClick), start, start + linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = spannable
    movementMethod = LinkMovementMethod.getInstance()
}

fun TextView.makeClickableLink(linkText: String, onClick: () -> Unit) =
    setClickableText(linkText, underline = true, onClick = onClick)

/** Adds linkText at the end of the current text as a clickable link. */
fun TextView.appendClickableLink(linkText: String, onClick: () -> Unit) {
    val builder = SpannableStringBuilder(text ?: "")
    // The span starts at the old length: "Read" plus " more" gives a span from 4 to 9.
    val start = builder.length
    builder.append(linkText)
    builder.setSpan(clickableSpan(true, onClick), start, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = builder
    movementMethod = LinkMovementMethod.getInstance()
}

private val textWatchersField by lazy {
    // Null when the field cannot be found or opened, and clearTextListeners then does nothing.
    runCatching { TextView::class.java.getDeclaredField("mListeners").apply { isAccessible = true } }.getOrNull()
}

/** Removes every TextWatcher added to this view. */
fun TextView.clearTextListeners() {
    // A copy of the list is iterated, because each removal changes the original list.
    @Suppress("UNCHECKED_CAST")
    (textWatchersField?.get(this) as? ArrayList<TextWatcher>)?.toList()?.forEach { removeTextChangedListener(it) }
}

fun TextView.linkify() {
    Linkify.addLinks(this, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES)
    movementMethod = LinkMovementMethod.getInstance()
}

/** Draws the view as it stands into a bitmap of its size. */
fun View.captureBitmap(): Bitmap {
    // A zero width or height becomes 1 because createBitmap rejects empty sizes, so a view not yet
    // laid out gives a blank 1 by 1 image.
    val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    draw(Canvas(bitmap))
    return bitmap
}
