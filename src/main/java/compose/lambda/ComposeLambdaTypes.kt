/*
 * Declares one interface that extends Kotlin function types from Function2 up to Function21, each
 * taking Any for every plain parameter and result. Every one of these shapes ends with a Composer
 * parameter followed by Int parameters, so a class implementing the interface must supply an
 * invoke for each listed arity.
 */
package compose.lambda

import androidx.compose.runtime.Composer

/**
 * Up to Function11 the tail is Composer plus one Int; from Function13 to Function21 it is Composer
 * plus two Ints.
 */
interface ComposeLambdaTypes : Function2<Composer, Int, Any>,
    Function3<Any, Composer, Int, Any>,
    Function4<Any, Any, Composer, Int, Any>,
    Function5<Any, Any, Any, Composer, Int, Any>,
    Function6<Any, Any, Any, Any, Composer, Int, Any>,
    Function7<Any, Any, Any, Any, Any, Composer, Int, Any>,
    Function8<Any, Any, Any, Any, Any, Any, Composer, Int, Any>,
    Function9<Any, Any, Any, Any, Any, Any, Any, Composer, Int, Any>,
    Function10<Any, Any, Any, Any, Any, Any, Any, Any, Composer, Int, Any>,
    Function11<Any, Any, Any, Any, Any, Any, Any, Any, Any, Composer, Int, Any>,
    Function13<Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Composer, Int, Int, Any>,
    Function14<Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Composer, Int, Int, Any>,
    Function15<Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Composer, Int, Int, Any>,
    Function16<Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Composer, Int, Int, Any>,
    Function17<Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Composer, Int, Int, Any>,
    Function18<Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Composer, Int, Int, Any>,
    Function19<Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Composer, Int, Int, Any>,
    Function20<Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Composer, Int, Int, Any>,
    Function21<Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Composer, Int, Int, Any> {
}
