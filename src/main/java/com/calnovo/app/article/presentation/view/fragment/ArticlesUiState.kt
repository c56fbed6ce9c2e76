package com.calnovo.app.article.presentation.view.fragment

/**
 * Represents the different phases or states in which the Articles fragment can be.
 */
sealed class ArticlesUiState {
    /**
     * Neither state carries data; the fragment renders ArticleTabsState.
     */
    object Loading : ArticlesUiState()
    object Empty : ArticlesUiState()
}
