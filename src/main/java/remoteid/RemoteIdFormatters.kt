/*
 * Every sign-in service shares one behaviour, trimming, through the open base class.
 */
package remoteid

import app.network.api.UrlFormatter
import javax.inject.Inject

/**
 * The remote identifier the backend holds for a user is kept as the backend sends it, whichever
 * sign-in service made the account; one type per service lets the splash module pick by
 * configuration.
 */
open class RemoteIdFormatter : UrlFormatter {
    /**
     * Only leading and trailing whitespace is removed; for example, " abc\n" becomes "abc".
     */
    override fun format(url: String): String = url.trim()
}

/**
 * Subclasses add no behaviour; their Inject constructors let Dagger create each one.
 */
class Auth0RemoteIdFormatter @Inject constructor() : RemoteIdFormatter()

class FhRemoteIdFormatter @Inject constructor() : RemoteIdFormatter()

class GigyaRemoteIdFormatter @Inject constructor() : RemoteIdFormatter()

class UnknownRemoteIdFormatter @Inject constructor() : RemoteIdFormatter()
