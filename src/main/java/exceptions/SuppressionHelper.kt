/*
 * Adds one throwable to another's suppressed list through reflection, doing nothing when Throwable
 * has no matching method; subclasses may override both this and the strategy factory.
 */
package exceptions

import java.lang.reflect.Method
import qk.DefaultSuppressionStrategy
import qk.SuppressionStrategy

open class SuppressionHelper {

    /**
     * Both lookups run once, on first use of this object, and every instance shares the results.
     */
    private object ThrowableMethods {

        val addSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
            it.name == "addSuppressed" && it.parameterTypes.last() == Throwable::class.java
        }

        val getSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
            it.name == "getSuppressed"
        }
    }

    open fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        // If the method was not found, the safe call skips invoke and the exception is dropped.
        ThrowableMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createStrategy(): SuppressionStrategy = DefaultSuppressionStrategy()
}
