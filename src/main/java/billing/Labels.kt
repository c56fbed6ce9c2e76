package billing

/**
 * Label set exposed by GoogleIapRepository; callers only hold it.
 */
object Labels
