/*
 * Serves strings, plurals, integers and booleans from the given Resources.
 */
package app.config

import android.content.res.Resources
import resources.ResourcesRepository

class ResourceStringRepository(private val resources: Resources) : ResourcesRepository {

    /**
     * With no arguments the raw string is returned unformatted, so a literal percent sign in it is
     * not parsed as a format specifier.
     */
    override fun getString(id: Int, vararg formatArgs: Any?): String =
        if (formatArgs.isEmpty()) resources.getString(id) else resources.getString(id, *formatArgs)

    override fun getQuantityString(id: Int, quantity: Int, vararg formatArgs: Any?): String =
        if (formatArgs.isEmpty()) resources.getQuantityString(id, quantity)
        else resources.getQuantityString(id, quantity, *formatArgs)

    override fun getInt(id: Int): Int = resources.getInteger(id)

    override fun getBoolean(id: Int): Boolean = resources.getBoolean(id)
}
