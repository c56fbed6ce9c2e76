/*
 * An immutable value class passed to sharing code; the two aliases let it be used under either
 * name without conversion.
 */
package share

/**
 * What the reader knows about an article being shared. Fields the caller does not know are passed
 * as empty strings and zeros.
 */
class ShareArticleData(
    private val articleTitle: String,
    private val issueTitle: String,
    private val publicationTitle: String,
    private val publicationId: Int,
    private val issueId: Int,
    private val articleId: Int,
    private val author: String = "",
    private val url: String = "",
    private val articleCoverImage: String = ""
) {
    /**
     * Read-only accessors for the title and id fields.
     */
    fun articleName(): String = articleTitle
    fun issueName(): String = issueTitle
    fun publicationName(): String = publicationTitle
    fun publicationId(): Int = publicationId
    fun issueId(): Int = issueId
    fun articleId(): Int = articleId
}

/**
 * Both aliases name the same class, so a value passes between code using either name without
 * conversion.
 */
typealias ShareArticle = ShareArticleData

typealias ArticleShareModel = ShareArticleData
