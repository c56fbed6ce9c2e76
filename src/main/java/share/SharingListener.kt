/*
 * Despite its name it stores no callback; it is an immutable holder of issue and publication data,
 * read through accessors.
 */
package share

/**
 * The issue and publication a magazine share is about.
 */
class SharingListener(
    private val issueId: Int,
    private val issueName: String,
    private val publicationId: Int,
    private val publicationName: String
) {
    fun issueId(): Int = issueId
    fun issueName(): String = issueName
    fun publicationId(): Int = publicationId
    fun publicationName(): String = publicationName
}
