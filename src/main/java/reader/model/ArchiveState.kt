/*
 * Archive status of one issue in a publication; the checkout flag is optional.
 */
package reader.model

data class ArchiveState(
    val publicationId: Int,
    val issuedId: Int,
    val archived: Boolean,
    val isCheckout: Boolean? = null,
)
