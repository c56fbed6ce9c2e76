package app.base.contract

/**
 * Marker base of the app's contract interfaces; it declares no members.
 */
interface BaseContract
