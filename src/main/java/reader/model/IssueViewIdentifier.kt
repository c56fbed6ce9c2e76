/*
 * Identifies one issue view by its publication and issue ids.
 */
package reader.model

data class IssueViewIdentifier(
    val publicationId: Int,
    val issueId: Int
)
