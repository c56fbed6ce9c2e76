package com.calnovo.sdk

/**
 * Tells the SDK which user is signed in.
 */
public interface CalnovoProAuth {

    /**
     * The user signed in: their content downloads and bookmarks sync from now on.
     */
    public fun signIn(userId: Long)

    /**
     * The user signed out: downloads stop.
     */
    public fun signOut()
}
