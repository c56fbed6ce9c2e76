/*
 * Suspending contract for reading and storing a list of Language entries.
 */
package app.language.domain

import app.language.mapper.Language

interface LanguageRepository {
    suspend fun getLanguages(): List<Language>
    suspend fun saveLanguages(languages: List<Language>)
}
