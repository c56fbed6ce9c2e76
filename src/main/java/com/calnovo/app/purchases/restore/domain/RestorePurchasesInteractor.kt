/*
 * Runs the restore-purchases use case in order: a Google in-app restore, then a library sync flag
 * write, then an analytics action.
 */
package com.calnovo.app.purchases.restore.domain

import analytics.CalnovoAnalyticsRepository
import com.ten.stereophilemag.R
import com.calnovo.app.library.domain.LibrarySyncManager
import com.calnovo.payments.domain.interactors.GoogleInAppPurchaseInteractor
import javax.inject.Inject

class RestorePurchasesInteractor @Inject constructor(
    private val googleInAppPurchaseInteractor: GoogleInAppPurchaseInteractor,
    private val syncLibraryServiceRepository: LibrarySyncManager,
    private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository
) {

    /**
     * Restores all purchases for a given user.
     *
     * @param userId The userId requesting the restore process.
     */
    suspend fun restorePurchases(userId: Long) {
        // This call suspends until the restore returns. If it throws, the sync flag write and the
        // analytics log below are skipped.
        googleInAppPurchaseInteractor.restorePurchases(userId)
        // Stores false through the library sync manager, and only after the restore has finished.
        syncLibraryServiceRepository.saveSyncLibrary(false)
        calnovoAnalyticsRepository.logAction(R.string.an_action_restore_purchases)
    }
}
