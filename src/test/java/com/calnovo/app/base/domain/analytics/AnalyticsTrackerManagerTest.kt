/*
 * Takes objects from the started app's dependency graph by provider name. The tracker manager must
 * hold exactly the two logger classes, in that order, and the recommendations repository is run
 * against a backend started from its data file.
 */
package com.calnovo.app.base.domain.analytics

import app.logging.crashlytics.CrashlyticsLogger
import backend.Backend
import backend.BackendMain
import eventlog.LocalyticsLogger
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import recommendations.YuspRepository
import testing.AppRun

/**
 * Analytics (job 26) in the started app: the Crashlytics and Localytics modules are loaded by
 * class name, and a publication view sent to Yusp shapes the recommendations the backend returns.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AnalyticsTrackerManagerTest {

    @Before
    fun prepare() = AppRun.prepare()

    @Test
    fun modulesLoadAndViewsShapeRecommendations() {
        val trackers = AppRun.graph<AnalyticsTrackerManager>("analyticsTrackerManagerProvider").getTrackers()
        assertEquals(listOf(CrashlyticsLogger::class.java, LocalyticsLogger::class.java), trackers.map { it.javaClass })

        val backend = Backend.load(BackendMain.dataFile()).start(BackendMain.port())
        try {
            val yusp = AppRun.graph<YuspRepository>("bindYuspRepositoryProvider")
            // Both calls run in one blocking block, so the view of publication 30 is sent before
            // recommendations are asked for it.
            val recommended = runBlocking {
                yusp.view(30)
                yusp.getRecommendations(5, 1, "ISSUE_PROFILE", 30, null)
            }
            // The result is one recommendation, issue 202 of publication "20", whose id is a
            // string in this item.
            assertEquals(listOf("20" to 202), recommended.map { it.publicationId to it.issueId })
        } finally {
            backend.stop()
        }
    }
}
