/*
 * Holds one fixed log tag, the simple class name of GoogleIapRepository.
 */
package com.calnovo.payments.repository

import billing.GoogleIapRepository

object PaymentsRepositoryTag {
    private val tag = GoogleIapRepository::class.java.simpleName
    fun getTag() = tag
}
