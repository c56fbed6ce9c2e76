package recommendationsmodel

/**
 * One recommended publication: the id of its latest issue, its texts and cover, and the id of the
 * recommendation answer it came in.
 */
data class RecommendationItem(
    val issueId: Int,
    val subtitle: String,
    val publicationId: String,
    val title: String,
    val coverUrl: String,
    val recommendationId: String
)
