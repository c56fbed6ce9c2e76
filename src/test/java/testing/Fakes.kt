/*
 * Builds a JDK proxy for interface T that looks up each call by method name alone, so overloads
 * share one answer and a call without arguments passes an empty array.
 */
package testing

import java.lang.reflect.Proxy

/**
 * A stand-in for an interface in tests: each method answers from [answers] by name (a function gets
 * the call's arguments), and any other call fails the test.
 */
inline fun <reified T> fake(vararg answers: Pair<String, (Array<Any?>) -> Any?>): T {
    val byName = answers.toMap()
    return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        val answer = byName[method.name] ?: error("unexpected call: ${method.name}")
        answer(args ?: emptyArray())
    } as T
}
