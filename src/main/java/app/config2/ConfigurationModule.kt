/*
 * Dagger module that supplies configuration singletons. It provides a configuration repository
 * built from resources and an optional remote config, and a string repository over resources. It
 * also provides user preferences that combine a content resolver, the named shared preferences and
 * that same configuration repository. Each provider is singleton-scoped, so one instance is shared
 * per component.
 */
package app.config2

import android.content.ContentResolver
import android.content.SharedPreferences
import android.content.res.Resources
import configuration.ConfigurationRepository
import app.config.ResourceAppConfig
import app.config.ResourceStringRepository
import resources.ResourcesRepository
import app.resids.BadgeResources
import app.session.prefs.UserPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import user.settings.UserSettingsStore

/**
 * Provide configuration data classes.
 */
@Module
class ConfigurationModule {

    /**
     * A null remote config is accepted; it skips the defaults step and is passed through to
     * ResourceAppConfig.
     */
    @Singleton
    @Provides
    fun provideConfigurationRepository(resources: Resources, config: FirebaseRemoteConfig?): ConfigurationRepository {
        // Defaults go to the shared remote config instance
        if (config != null) {
            // setDefaultsAsync finishes in the background, so the defaults may not be in place yet
            // when ResourceAppConfig is built.
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(BadgeResources.remote_config_defaults)
        }
        return ResourceAppConfig(resources, config)
    }

    @Singleton
    @Provides
    fun provideStringRepository(resources: Resources): ResourcesRepository = ResourceStringRepository(resources)

    /**
     * Needs the ConfigurationRepository above, so Dagger builds that first; the preferences come
     * from the binding named calnovo_user_prefs.
     */
    @Provides
    @Singleton
    fun provideUserPreferences(@Named("calnovo_user_prefs") preferences: SharedPreferences,
                               configurationRepository: ConfigurationRepository,
                               contentResolver: ContentResolver): UserPreferences =
            UserSettingsStore(contentResolver, preferences, configurationRepository)


}
