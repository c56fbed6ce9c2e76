/*
 * Returns the passwords for an issue's PDF using a cache-aside read. It first checks
 * EncryptedPreferences, keyed by the issue id as a string. Only when nothing is stored does it ask
 * CalnovoApi, using the cydenex and user ids from UserRepository, then saves the result before
 * returning it.
 */
package com.calnovo.sdk.data.webservice.repository

import androidx.compose.runtime.Stable
import com.calnovo.core.presentation.coroutine.retryIO
import com.calnovo.sdk.data.database.EncryptedPreferences
import com.calnovo.sdk.data.webservice.api.CalnovoApi
import com.calnovo.sdk.data.webservice.model.toList
import com.calnovo.sdk.data.webservice.model.toPdfPassword
import com.calnovo.sdk.domain.repository.PdfPasswordRepository
import com.calnovo.sdk.domain.repository.UserRepository

@Stable
internal class PdfPasswordRepositoryImpl(
    private val calnovoApi: CalnovoApi,
    private val userRepository: UserRepository,
    private val encryptedPreferences: EncryptedPreferences,
) : PdfPasswordRepository {
    override suspend fun getPdfPassword(issueId: Int): List<String> {
        val stringIssueId = issueId.toString()
        val passwords = encryptedPreferences.getPdfPasswords(stringIssueId)

        // An empty list is treated as "not cached", so any non-empty stored list skips the network
        // entirely.
        return if (passwords.isEmpty()) {
            retryIO {
                val response = calnovoApi.getPdfPassword(
                    cydenexId = userRepository.getCydenexId(),
                    issueId = issueId,
                    userId = userRepository.getUserId().toString(),
                ).toPdfPassword()
                val pdfPasswords = response.pdfPassword.toList()

                // Saving happens inside the retry block after conversion, so a failed fetch writes
                // nothing. If the server returns no passwords, the stored empty list leads to
                // another fetch on the next call.
                encryptedPreferences.setPdfPasswords(stringIssueId, pdfPasswords)

                pdfPasswords
            }
        } else {
            passwords
        }
    }
}
