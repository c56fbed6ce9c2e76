/*
 * Checks how `ValidationInteractor` turns the backend's entitlement verification into an
 * `IssueAccessState`. A real `UserSettingsStore` backed by SharedPreferences decides whether
 * anyone is signed in; the test is signed out until `setUserId` is called. The `CydenexService`
 * fake answers `getEntitlementVerification` with whatever `verification` holds at call time and
 * logs the call's first three arguments in `asked`. `state` sets that answer and then asks about
 * the pair (10, 101). The subscription and issue interactors are real classes built over fakes.
 */
package com.calnovo.app.issue.entitlements.validation

import android.app.Application
import android.content.Context
import app.network.api.AccessService
import app.network.api.CydenexService
import app.network.api.SubscriptionService
import com.calnovo.app.issue.entitlements.validation.issue.AccessIssueValidationInteractor
import com.calnovo.app.issue.entitlements.validation.issue.ClassicIssueValidationInteractor
import com.calnovo.app.issue.entitlements.validation.issue.IssueAccessState
import com.calnovo.app.issue.entitlements.validation.subscription.AccessSubscriptionValidationInteractor
import com.calnovo.app.issue.entitlements.validation.subscription.ClassicSubscriptionValidationInteractor
import com.calnovo.app.issue.entitlements.validation.subscription.StubSubscriptionValidator
import com.calnovo.app.issue.entitlements.validation.subscription.ValidationInteractorImpl
import com.calnovo.services.model.response.AccessTypeDto
import com.calnovo.services.model.response.AccessValidationsDto
import com.calnovo.services.model.response.EntitlementVerificationDto
import configuration.ConfigurationRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.fake
import user.settings.UserSettingsStore

/** Buying (job 9): whether a signed-in reader may open an issue, from the backend's verification. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ValidationInteractorTest {

    private val app = RuntimeEnvironment.getApplication()
    private val user = UserSettingsStore(app.contentResolver, app.getSharedPreferences("user", Context.MODE_PRIVATE), fake<ConfigurationRepository>())
    /**
     * Nullable so that a test can make the backend answer null.
     */
    private var verification: EntitlementVerificationDto? = null
    /**
     * One entry per backend call. It proves whether the backend was asked at all, and which user
     * id and ids were passed.
     */
    private val asked = mutableListOf<List<Any?>>()
    /**
     * The lambda reads `verification` when the call is made, not when the fake is built, so
     * `state` can change the answer between calls.
     */
    private val newsstands = fake<CydenexService>("getEntitlementVerification" to { args -> asked += args.take(3); verification })
    private val subscriptions = fake<SubscriptionService>()
    private val interactor = ValidationInteractor(
        user, newsstands,
        AccessSubscriptionValidationInteractor(fake<AccessService>(), newsstands, subscriptions, user),
        ClassicSubscriptionValidationInteractor(subscriptions, user),
        ValidationInteractorImpl(subscriptions, user),
        AccessIssueValidationInteractor(), ClassicIssueValidationInteractor(), StubSubscriptionValidator(),
    )

    /**
     * The answer must be set before the suspend call runs; `runBlocking` lets plain tests call it.
     */
    private fun state(dto: EntitlementVerificationDto?) = runBlocking { verification = dto; interactor.getSingleIssueState(10, 101) }

    @Test
    fun aSignedOutReaderIsDeniedWithoutAskingTheBackend() = runBlocking {
        // No user id is set, so the interactor denies access on its own and `asked` stays empty.
        assertEquals(IssueAccessState.Denied, interactor.getSingleIssueState(10, 101))
        assertFalse(interactor.hasAccessToSingleIssue(10, 101))
        assertTrue(asked.isEmpty())
    }

    @Test
    fun anEntitlementOpensTheIssueOnlyWhenAllowed() {
        user.setUserId(7)
        assertEquals(IssueAccessState.Allowed, state(EntitlementVerificationDto(AccessTypeDto.ENTITLEMENT, isAllow = true)))
        // The user id reaches the backend as `7L`, a Long, next to the two Int ids. `single()`
        // also asserts that only one call has been made so far.
        assertEquals(listOf<Any?>(7L, 10, 101), asked.single())
        assertEquals(IssueAccessState.Denied, state(EntitlementVerificationDto(AccessTypeDto.ENTITLEMENT, isAllow = false)))
        // `hasAccessToSingleIssue` follows the same verification and returns true for an allowed
        // entitlement.
        assertTrue(runBlocking { verification = EntitlementVerificationDto(AccessTypeDto.ENTITLEMENT, isAllow = true); interactor.hasAccessToSingleIssue(10, 101) })
    }

    @Test
    fun checkoutAndNoAccessIssuesAreToldApart() {
        user.setUserId(7)
        // CHECKOUT cases: allowed but not checked out gives `NotCheckedOut`, allowed and checked
        // out gives `Allowed`, and not allowed gives `Unknown`.
        assertEquals(IssueAccessState.NotCheckedOut, state(EntitlementVerificationDto(AccessTypeDto.CHECKOUT, isAllow = true)))
        assertEquals(IssueAccessState.Allowed, state(EntitlementVerificationDto(AccessTypeDto.CHECKOUT, isAllow = true, isCheckedOut = true)))
        assertEquals(IssueAccessState.Unknown, state(EntitlementVerificationDto(AccessTypeDto.CHECKOUT, isAllow = false)))
        // NO_ACCESS gives `NoAccess` when there are no access validations, and `Blocked` as soon
        // as the list holds one.
        assertEquals(IssueAccessState.NoAccess, state(EntitlementVerificationDto(AccessTypeDto.NO_ACCESS, isCheckedOut = true)))
        assertEquals(IssueAccessState.Blocked, state(EntitlementVerificationDto(AccessTypeDto.NO_ACCESS, isCheckedOut = true, accessValidations = listOf(AccessValidationsDto(1)))))
        // Without an access type, a checked-out issue is judged by the checkout rules, otherwise by the classic ones.
        assertEquals(IssueAccessState.Unknown, state(EntitlementVerificationDto(null, isAllow = true, isCheckedOut = true)))
        assertEquals(IssueAccessState.Denied, state(EntitlementVerificationDto(null, isAllow = true)))
        // A null verification gives `Unknown`, not `Denied`.
        assertEquals(IssueAccessState.Unknown, state(null))
    }
}
