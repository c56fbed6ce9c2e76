/*
 * Creates an instance by class name with its first public constructor, cast unchecked.
 */
package reflection

@Suppress("UNCHECKED_CAST")
class ClassInstantiator {

    fun <T> getClass(className: String, vararg params: Any?): T {
        return Class.forName(className)
            .constructors.first()
            .newInstance(*params) as T
    }
}
