/*
 * Callback that reports a tab's success or failure and passes that ArticlesTab back.
 */
package com.calnovo.app.article.presentation.view.fragment

import com.calnovo.app.article.presentation.model.ArticlesTab

interface ArticlesTabCallback {
  fun onSuccess(data: ArticlesTab)
  fun onFailure(data: ArticlesTab)
}
