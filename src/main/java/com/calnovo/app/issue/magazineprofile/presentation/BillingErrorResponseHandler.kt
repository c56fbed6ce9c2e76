/*
 * Adapts a plain Int callback onto the presenter by forwarding each billing error code to
 * processBillingErrorResponse.
 */
package com.calnovo.app.issue.magazineprofile.presentation

private class BillingErrorResponseHandler(
    private val receiver: MagazineProfilePresenter
) : (@JvmSuppressWildcards Int) -> @JvmSuppressWildcards Unit {
    override fun invoke(code: Int) {
        receiver.processBillingErrorResponse(code)
    }
}
