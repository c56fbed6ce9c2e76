/*
 * Wraps a mutable list of articles as a BaseItem whose recycler items are those articles. It
 * parcels the inherited header fields, then an article count, then each article's fields one after
 * another. CREATOR reads them back in the same order and restores the header through the setters.
 * The two sides share no field names, only positions, so any change to one must be mirrored in the
 * other.
 */
package app.home.banner

import android.os.Parcel
import android.os.Parcelable
import com.calnovo.app.base.domain.model.BaseItem
import com.calnovo.app.base.domain.model.BaseRecyclerItem

/**
 * A storefront list of articles.
 */
class ArticleCollection(
    var articles: MutableList<ArticleEntity> = mutableListOf()
) : BaseItem() {

    /**
     * items is set once, to the same list object as articles. Adding to articles shows up in
     * items, but assigning a new list to articles leaves items on the old one.
     */
    override var items: List<BaseRecyclerItem> = articles

    /**
     * Writes the list's id, code, name and type and each article's fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(type)
        // The count is written before the entries so the reader knows how many article blocks
        // follow. For example, 3 is written, followed by three blocks of ten values each.
        parcel.writeInt(articles.size)
        articles.forEach { article ->
            parcel.writeInt(article.id)
            parcel.writeInt(article.issueId)
            parcel.writeInt(article.publicationId)
            parcel.writeString(article.publication)
            parcel.writeString(article.section)
            parcel.writeString(article.thumbnail)
            parcel.writeString(article.title)
            parcel.writeString(article.issue)
            parcel.writeString(article.excerpt)
            // A null reading time is written as 0, so after a round trip a missing reading time
            // comes back as 0 rather than null.
            parcel.writeInt(article.readingTime ?: 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ArticleCollection> {

        override fun createFromParcel(parcel: Parcel): ArticleCollection {
            val id = parcel.readInt()
            val code = parcel.readString()
            val name = parcel.readString()
            val type = parcel.readString()
            // MutableList(n) runs the lambda n times in order, and each run consumes exactly one
            // article block. Reading one value more or less per article misaligns every later
            // article.
            val articles = MutableList(parcel.readInt()) {
                ArticleEntity().apply {
                    this.id = parcel.readInt()
                    this.issueId = parcel.readInt()
                    this.publicationId = parcel.readInt()
                    // orEmpty turns null into an empty string for publication, section, title and
                    // issue, while thumbnail and excerpt keep null.
                    this.publication = parcel.readString().orEmpty()
                    this.section = parcel.readString().orEmpty()
                    this.thumbnail = parcel.readString()
                    this.title = parcel.readString().orEmpty()
                    this.issue = parcel.readString().orEmpty()
                    this.excerpt = parcel.readString()
                    this.readingTime = parcel.readInt()
                }
            }
            return ArticleCollection(articles).apply {
                setId(id)
                setCode(code)
                setName(name)
                setType(type)
            }
        }

        override fun newArray(size: Int): Array<ArticleCollection?> {
            return arrayOfNulls(size)
        }
    }
}
