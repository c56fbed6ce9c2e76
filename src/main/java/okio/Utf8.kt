package okio

/**
 * Returns the UTF-8 encoded bytes of this string.
 */
fun String.asUtf8ToByteArray(): ByteArray = this.toByteArray(Charsets.UTF_8)

/**
 * Returns a [String] by decoding UTF-8 encoded bytes in this [ByteArray].
 */
fun ByteArray.toUtf8String() = String(this, Charsets.UTF_8)
