/*
 * Maps each authentication level to an integer code, 0 through 3, returned by getValue.
 */
package com.calnovo.configuration.domain.repository.user

enum class UserAuthentication (private val value: Int) {
    NONE(0),
    GUEST(1),
    USER(2),
    GUEST_AND_USER(3);

    fun getValue() = value
}
