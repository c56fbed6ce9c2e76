package com.calnovo.app.base.util

/**
 * A dependency resolved only when get() is called (the injector's Provider).
 */
typealias LazyProvider<T> = javax.inject.Provider<T>
