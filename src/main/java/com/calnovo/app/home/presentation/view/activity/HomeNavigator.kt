/*
 * Navigation actions the home screen can request: destinations, reloading tabs, errors and
 * blocking progress.
 */
package com.calnovo.app.home.presentation.view.activity

interface HomeNavigator {
    fun openStorefront()
    fun showUnexpectedError()
    fun reloadAllTabs()
    fun goToLibrary()
    fun showBlockingProgress()
    fun hideBlockingProgress()
    fun openReader(
        publicationId: Int,
        issueId: Int,
        pageNumber: Int?,
        articleId: Int?
    )
}
