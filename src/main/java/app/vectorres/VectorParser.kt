/*
 * Builds an ImageVector from a vector drawable XML resource and pairs it with the configuration
 * flags gathered while parsing, returning a VectorCache.CacheEntry. The parser is walked one node
 * at a time until isAtEnd reports true. Each step hands the current group nesting depth to
 * parseCurrentVectorNode and keeps the depth it returns for the next node. The theme may be null,
 * and XML or IO errors propagate to the caller.
 */
package app.vectorres

import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.util.Xml
import androidx.compose.ui.graphics.vector.compat.AndroidVectorParser
import androidx.compose.ui.graphics.vector.compat.createVectorImageBuilder
import androidx.compose.ui.graphics.vector.compat.isAtEnd
import androidx.compose.ui.graphics.vector.compat.parseCurrentVectorNode
import java.io.IOException
import org.xmlpull.v1.XmlPullParserException

@Throws(XmlPullParserException::class, IOException::class)
fun parseImageVector(
    theme: Resources.Theme?,
    res: Resources,
    parser: XmlResourceParser
): VectorCache.CacheEntry {
    val attrs = Xml.asAttributeSet(parser)
    val configurations = AndroidVectorParser(parser)
    val vector = configurations.createVectorImageBuilder(res, theme, attrs)

    var nestedGroups = 0
    while (!parser.isAtEnd()) {
        nestedGroups = configurations.parseCurrentVectorNode(
            res,
            attrs,
            theme,
            vector,
            nestedGroups
        )
        parser.next()
    }
    return VectorCache.CacheEntry(vector.build(), configurations.config)
}
