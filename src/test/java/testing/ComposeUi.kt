// Steps through Compose screens without the Compose test rule: the semantics tree of each Compose
// root under a view, looked up by text, clicked and typed into as a user would.
package testing

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import org.robolectric.Shadows.shadowOf

object ComposeUi {

    /** As AppRun.idleUntil, with the clock moved a frame on each turn so that Compose recomposes. */
    fun idleUntil(timeoutMs: Long = 30_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // idleFor moves Robolectric's clock 16 ms and runs what falls due, such as frame
            // callbacks that plain idle() would leave waiting; the short sleep lets background
            // work go on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /**
     * Each Compose root shows up as a ViewRootForTest view, and every node of each root's
     * semantics tree is returned.
     */
    fun nodes(root: View): List<SemanticsNode> =
        AppRun.allViews(root).filterIsInstance<ViewRootForTest>().flatMap { tree(it.semanticsOwner.rootSemanticsNode) }

    /**
     * Walks depth first, listing each node before its children.
     */
    private fun tree(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { tree(it) }

    /** The node's texts, editable text and content descriptions. */
    fun labels(node: SemanticsNode): List<String> = with(node.config) {
        // Texts come first, then editable text, then content descriptions; a property that isn't
        // set adds nothing.
        getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + listOfNotNull(getOrNull(SemanticsProperties.EditableText)?.text) +
            getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }

    fun text(node: SemanticsNode): String = labels(node).joinToString(" ")

    /**
     * Nodes without any text are left out.
     */
    fun texts(root: View): List<String> = nodes(root).map { text(it) }.filter { it.isNotBlank() }

    /** The texts once a frame is drawn, as a display draws one (lazy lists and grids place their items when drawn). */
    fun drawnTexts(root: View): List<String> {
        // The bitmap is thrown away, since only the drawing matters.
        root.draw(Canvas(Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
        return texts(root)
    }

    /** The first node showing [text] (else the first whose text holds it) is clicked, or its nearest clickable ancestor. */
    fun click(root: View, text: String) {
        val all = nodes(root)
        // An exact label wins over one that merely contains the text, so a node labelled exactly
        // the text is picked ahead of a longer label holding it. first throws if no node matches
        // at all.
        var n: SemanticsNode? = all.firstOrNull { text in labels(it) } ?: all.first { labels(it).any { l -> text in l } }
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        // Throws if no node on the path up to the root is clickable.
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Types into the text field labelled [label]. */
    fun type(root: View, label: String, value: String) {
        // The label is matched against all of a field's joined texts, such as its placeholder, and
        // the first editable node holding it is used.
        val field = nodes(root).first { it.config.getOrNull(SemanticsActions.SetText) != null && text(it).contains(label) }
        // SetText replaces the field's whole text with the value.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    }
}
