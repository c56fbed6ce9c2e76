/*
 * Answers whether search categories are shown by asking the configuration repository directly.
 */
package com.calnovo.app.search.main.domain

import configuration.ConfigurationRepository
import javax.inject.Inject

class CategoriesVisibility @Inject constructor(
    private val configurationRepository: ConfigurationRepository
) {
    fun shouldShowCategories() = configurationRepository.isCategoriesVisible()
}
