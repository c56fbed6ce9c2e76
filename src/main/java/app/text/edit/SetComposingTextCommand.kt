package app.text.edit

import app.text.annotated.AnnotatedText
import app.text.range.TextRangeUtils

/**
 * Setting a composing text means replacing the current composition, or the selection when there
 * is no composition, with new text that becomes the new composition.
 *
 * This command does the following:
 * - replaces the current composition (or the selection) with the given text
 * - marks the inserted text as the composition if it is not empty
 * - moves the cursor to `newCursorPosition` as an offset from the end of the text, or from
 *   the beginning if `newCursorPosition` is zero or negative.
 */
class SetComposingTextCommand(
    private val annotatedString: AnnotatedText,
    private val newCursorPosition: Int
) : EditCommand {

    constructor(text: String, newCursorPosition: Int) : this(AnnotatedText(text), newCursorPosition)

    val text get() = annotatedString.text

    /**
     * The composition takes priority over the selection, so with both present only the composed
     * span is replaced and the selection is left out.
     */
    override fun apply(buffer: EditingBuffer) {
        if (buffer.hasComposition()) {
            // Start is read before replace, since replace may move or clear the composition
            // bounds.
            val start = buffer.compositionStart
            buffer.replace(
                buffer.compositionStart,
                buffer.compositionEnd,
                this.text
            )
            // Empty text leaves no composition set; for example, composing "" over "ab" deletes it
            // with nothing marked.
            if (this.text.isNotEmpty()) {
                buffer.setComposition(
                    start,
                    start + this.text.length
                )
            }
        } else {
            val start = buffer.selectionStart
            buffer.replace(
                buffer.selectionStart,
                buffer.selectionEnd,
                this.text
            )
            if (this.text.isNotEmpty()) {
                buffer.setComposition(
                    start,
                    start + this.text.length
                )
            }
        }

        // Positive values count from the end of the inserted text, others from its start: with
        // text "abc" and the cursor after it, 1 keeps it there, 0 moves it back by 3.
        val newCursor = buffer.cursor +
            if (newCursorPosition > 0) {
                newCursorPosition - 1
            } else {
                newCursorPosition - this.text.length
            }
        // Clamping keeps a large offset inside the buffer instead of placing the cursor out of
        // range.
        buffer.cursor = TextRangeUtils.clamp(
            value = newCursor,
            min = 0,
            max = buffer.length
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetComposingTextCommand) return false

        // Equality uses only the plain text and the position, so two commands that differ only in
        // annotations compare equal.
        if (text != other.text) return false
        return newCursorPosition == other.newCursorPosition
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + newCursorPosition
        return result
    }

    override fun toString(): String {
        return "SetComposingTextCommand(text='$text', newCursorPosition=$newCursorPosition)"
    }
}
