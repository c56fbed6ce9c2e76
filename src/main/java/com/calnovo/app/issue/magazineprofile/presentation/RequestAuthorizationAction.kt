/*
 * A no-argument callback that triggers the presenter's requestAuthorization each time it is
 * invoked.
 */
package com.calnovo.app.issue.magazineprofile.presentation

private class RequestAuthorizationAction(
    private val presenter: MagazineProfilePresenter
) : () -> @JvmSuppressWildcards Unit {
    override fun invoke() {
        presenter.requestAuthorization()
    }
}
