package app.home.banner

import com.calnovo.app.storefront.domain.model.Story

/**
 * An article of a storefront article list; the list adapter shows it as a story.
 */
class ArticleEntity : Story()
