package com.calnovo.app.profile.newsstandselector.domain

import com.ten.stereophilemag.R
import com.calnovo.app.reader.domain.interactor.CalnovoSdkInteractor
import app.network.api.CydenexService
import app.session.prefs.UserPreferences
import app.language.domain.LanguageRepository
import app.language.mapper.Language
import app.environment.toDdo
import app.environment.toCydenexInfo
import javax.inject.Inject
import app.cydenex.model.Cydenex
import app.database.repository.NewsstandsDatabaseRepository
import analytics.CalnovoAnalyticsRepository

class NewsstandsSelectorInteractor @Inject constructor(
    private val newsstandsService: CydenexService,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val languageRepository: LanguageRepository,
    private val calnovoSdkInteractor: CalnovoSdkInteractor,
    private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    private val userManagerRepository: UserPreferences,
) {
    /**
     * Maps every cydenex returned by the service, keeping its order; an empty response gives an
     * empty list.
     */
    suspend fun getNewsstands(): List<Cydenex> =
        newsstandsService.getNewsstands().map { it.toCydenexInfo() }

    /**
     * Persists the chosen cydenex, then pushes its id to preferences, the SDK and analytics, so
     * each later reader sees the same store. The analytics event is tracked last, after the id is
     * set there.
     */
    suspend fun changeCydenex(cydenex: Cydenex) {
        newsstandsDatabaseRepository.saveCydenexInfo(cydenex.toDdo())
        userManagerRepository.setCydenexId(cydenex.id)
        // The locale comes from the cydenex itself, so switching store also switches the stored
        // locale.
        userManagerRepository.setLocale(cydenex.localeCode)
        calnovoSdkInteractor.setCydenexId(cydenex.id)
        calnovoAnalyticsRepository.setCydenexId(cydenex.id)
        calnovoAnalyticsRepository.trackAction(R.string.an_action_change_cydenex, null)
    }

    /**
     * Reads the saved cydenex, so it reflects the last changeCydenex call.
     */
    suspend fun getCurrentCydenex(): Cydenex =
        newsstandsDatabaseRepository.getCydenexInfo().toCydenexInfo()

    suspend fun getNewsstandsLanguages(): List<Language> = languageRepository.getLanguages()
}
