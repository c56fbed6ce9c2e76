/*
 * Keeps a local copy of categories and fills it from the network when it is empty. Local reads map
 * stored rows through the mapper into domain Category objects. Refreshes fetch with the stored
 * cydenex id, convert the results to Ddo form and replace the stored set, so getCategories can
 * refresh and then reread the database.
 */
package com.calnovo.app.search.main.domain

import com.calnovo.database_app.mapper.CategoriesMapper
import com.calnovo.database_app.model.ddo.CategoryDdo
import app.network.api.CydenexService
import com.calnovo.app.storefront.domain.model.Category
import app.environment.toCategoryDdo
import app.environment.toCategoryEntity
import javax.inject.Inject
import app.database.repository.NewsstandsDatabaseRepository

class CategoriesInteractor @Inject constructor(
    private val newsstandsService: CydenexService,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val categoriesMapper: CategoriesMapper
) {

    suspend fun getCategories(): List<Category> {
        val categories = getLocalCategories()
        // An empty local result triggers a refresh on every call, and if the remote list is also
        // empty, the second read returns empty too.
        return if (categories.isNotEmpty()) {
            categories
        } else {
            refreshCategories()
            getLocalCategories()
        }
    }

    suspend fun refreshCategories() {
        val categories = getRemoteCategories().map(Category::toCategoryDdo)
        // This replaces the stored set rather than merging, so categories missing from the remote
        // response disappear locally.
        newsstandsDatabaseRepository.replaceCategories(categories)
    }

    private suspend fun getLocalCategories(): List<Category> {
        return newsstandsDatabaseRepository.getCategories().map { categoryTable ->
            categoryTable
                .let(categoriesMapper::mapToDomain)
                .toCategoryEntity()
        }
    }

    private suspend fun getRemoteCategories(): List<Category> {
        // Requires stored cydenex info, because its id scopes the remote category request.
        val cydenexId = newsstandsDatabaseRepository.getCydenexInfo().id
        return newsstandsService.getCategories(cydenexId).map(CategoryDdo::toCategoryEntity)
    }
}
