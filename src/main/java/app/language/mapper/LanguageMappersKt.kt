package app.language.mapper

import com.calnovo.app.language.data.local.LanguageEntity
import com.calnovo.database_app.model.ddo.CydenexInfoResponse

/**
 * Converts language domain model to database entity.
 *
 * @receiver Language domain model.
 * @return Corresponding [LanguageEntity].
 */
fun Language.toEntity(): LanguageEntity =
    LanguageEntity(code = code)

/**
 * Converts list of language domain models to database entities.
 *
 * @receiver List of [Language] models.
 * @return List of [LanguageEntity] instances.
 */
fun List<Language>.toEntityList(): List<LanguageEntity> =
    map { it.toEntity() }

/**
 * Converts database entity to language domain model.
 *
 * @receiver Language entity from database.
 * @return Corresponding [Language].
 */
fun LanguageEntity.toLanguage(): Language =
    Language(code = code)

/**
 * Converts list of language database entities to domain models.
 *
 * @receiver List of [LanguageEntity] instances.
 * @return List of [Language] models.
 */
fun List<LanguageEntity>.toLanguageList(): List<Language> =
    map { it.toLanguage() }

/**
 * Converts cydenex info response to language domain model.
 *
 * @receiver Cydenex info response from API.
 * @return [Language] if localeCode is present, null otherwise.
 */
fun CydenexInfoResponse.toLanguageOrNull(): Language? =
    localeCode?.let { Language(code = it) }

/**
 * Converts list of cydenex info responses to language domain models.
 *
 * @receiver List of [CydenexInfoResponse] from API.
 * @return List of [Language] models (filters out null locale codes).
 */
fun List<CydenexInfoResponse>.toLanguageListFromRemote(): List<Language> =
    mapNotNull { it.toLanguageOrNull() }
