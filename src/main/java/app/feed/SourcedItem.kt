package app.feed

/**
 * An item that carries the `source` screen it came from.
 */
sealed class SourcedItem(val type: Int, val sourceScreen: String? = null) {
    /**
     * Always reports type 1; the other fields stay optional.
     */
    class PublicationItem(val publicationName: String? = null, val categoryId: Int? = null, sourceScreen: String? = null) : SourcedItem(1, sourceScreen)
}
