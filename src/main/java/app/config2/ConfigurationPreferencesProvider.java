/*
 * Static factory that obtains the user preferences from ConfigurationModule and rejects a null
 * result.
 */
package app.config2;

import android.content.ContentResolver;
import android.content.SharedPreferences;

import app.session.prefs.UserPreferences;
import configuration.ConfigurationRepository;
import dagger.internal.Preconditions;

/**
 * Dagger provision of ConfigurationModule.provideUserPreferences.
 */
public final class ConfigurationPreferencesProvider {
  private ConfigurationPreferencesProvider() {
  }

  public static UserPreferences providePreferences(ConfigurationModule instance,
      SharedPreferences preferences, ConfigurationRepository configurationRepository,
      ContentResolver contentResolver) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideUserPreferences(preferences, configurationRepository, contentResolver));
  }
}
