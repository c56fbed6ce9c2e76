package text.chars

internal object CharDigits : DigitsBase() {
    /**
     * Returns the decimal value of a Char representation of a digit.
     * If the given Char is not a valid digit, throws an [IllegalArgumentException].
     */
    @JvmStatic
    public fun Char.digitToInt(): Int {
        // A negative result from digitOf marks a char that is not a base-10 digit.
        val result = DigitsBase.digitOf(this, 10)
        if (result < 0) throw IllegalArgumentException("Char $this is not a decimal digit")
        return result
    }

    // Equal chars match; with ignoreCase, their upper-case forms or the lower-case forms of those must match
    @JvmStatic
    fun Char.charEquals(other: Char, ignoreCase: Boolean): Boolean {
        if (this == other) return true
        if (!ignoreCase) return false
        val thisUpper = Character.toUpperCase(this)
        val otherUpper = Character.toUpperCase(other)
        // The lower-case comparison also catches characters whose upper-case forms differ but
        // whose lower-case forms match.
        return thisUpper == otherUpper || Character.toLowerCase(thisUpper) == Character.toLowerCase(otherUpper)
    }
}
