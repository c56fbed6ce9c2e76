package app.network

/**
 * The raw Retrofit reply, kept so error statuses reach the caller (see network.await).
 */
typealias Response<T> = retrofit2.Response<T>
