package common

/**
 * The project's name for a plain pair of values.
 */
typealias Pair2<A, B> = Pair<A, B>
