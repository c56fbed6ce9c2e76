package com.calnovo.app.issue.main.presentation.view

/**
 * Provides the contents for the empty view
 */
interface EmptyViewContentsProvider {
  /**
   * Supplies what the screen shows when the list has no items.
   */
  fun getEmptyViewContents(): ErrorViewContents
}
