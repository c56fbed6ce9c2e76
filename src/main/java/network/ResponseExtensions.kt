package network

import retrofit2.HttpException
import retrofit2.Response

/**
 * Returns the body of a successful reply; any other status is thrown as [HttpException], so
 * callers can read the error body.
 */
fun <T> Response<T>.await(): T {
    val body = body()
    // A successful reply with a null body, such as a 204, is also thrown as HttpException.
    if (isSuccessful && body != null) return body
    throw HttpException(this)
}
