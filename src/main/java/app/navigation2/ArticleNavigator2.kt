/*
 * Starts screens from the given Activity: each method builds an Intent from the target Activity's
 * factory and launches it at once.
 */
package app.navigation2

import android.app.Activity
import android.content.Intent
import com.calnovo.app.article.presentation.view.ArticlesActivity
import com.calnovo.app.home.presentation.view.activity.HomeActivity
import javax.inject.Inject

class ArticleNavigator2 @Inject constructor(val context: Activity) {

  fun navigateToFeaturedArticlesList(exploreTab: String) {
    val callingIntent: Intent = ArticlesActivity.getCallingIntent(context, exploreTab)
    context.startActivity(callingIntent)
  }

  /**
   * Launches HomeActivity rather than an article screen, passing both ids to its intent factory.
   */
  fun navigateToHomeAndOpenFeaturedArticle(articleId: Int, issueId: Int) {
    val callingIntentFeaturedArticle: Intent =
        HomeActivity.getCallingIntentFeaturedArticle(context, articleId, issueId)
    context.startActivity(callingIntentFeaturedArticle)
  }
}
