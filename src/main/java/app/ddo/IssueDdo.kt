package app.ddo

/**
 * Stored form of app.issue.model.Issue.
 */
data class IssueDdo(
    var issueId: Int = 0,
    var publicationId: Int = 0,
    var issueName: String? = null,
    var coverImage: String? = null,
    var publicationName: String? = null,
    var followItemId: String? = null,
    var isSelected: Boolean = false
)
