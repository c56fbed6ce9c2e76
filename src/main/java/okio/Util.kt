package okio

/** Returns true if [byteCount] bytes of [a] from [aOffset] equal those of [b] from [bOffset]. */
fun a(
    a: ByteArray,
    aOffset: Int,
    b: ByteArray,
    bOffset: Int,
    byteCount: Int
): Boolean {
    // Offsets are not checked; an out-of-range index throws ArrayIndexOutOfBoundsException.
    for (i in 0 until byteCount) {
        if (a[i + aOffset] != b[i + bOffset]) return false
    }
    return true
}

/** Throws if `[offset..offset+byteCount)` does not lie within `size`. */
inline fun checkOffsetAndCount(
    size: Long,
    offset: Long,
    byteCount: Long
) {
    // (offset or byteCount) < 0 tests both signs at once. Subtracting avoids overflow in offset +
    // byteCount.
    if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
        throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
    }
}

/** Returns the two hex digits of this byte. */
inline fun Byte.e(): String {
    val chars = charArrayOf(
        ll.b_2.f()[toInt().shr(4).and(0xf)],
        ll.b_2.f()[toInt().and(0xf)]
    )
    return String(chars)
}

/** Returns the hex digits of this int without leading zeros. */
inline fun Int.f(): String {
    // Without this, the loop below strips all eight zeroes and returns an empty string.
    if (this == 0) return "0"

    val result = CharArray(8)
    repeat(8) {
        result[it] = ll.b_2.f()[this ushr ((7 - it) * 4) and 0xf]
    }

    var zeroesCount = 0
    for (idx in result.indices) {
        if (result[idx] != '0') break
        zeroesCount++
    }

    // 0x120 gives 00000120, and dropping five zeroes leaves 120.
    return String(result, zeroesCount, 8 - zeroesCount)
}

/**
 * 0x12345678 becomes 0x78563412; ushr keeps the top byte from sign-extending.
 */
inline fun Int.reverseBytes() = and(0xff shl 24).ushr(24) or
        and(0xff shl 16).ushr(8) or
        and(0xff shl 8).shl(8) or
        and(0xff).shl(24)

/**
 * 0x1234 becomes 0x3412.
 */
inline fun Short.reverseBytes() = toInt().and(0xffff).let { i ->
    i.and(0xff).shl(8) or i.and(0xff00).ushr(8)
}.toShort()
