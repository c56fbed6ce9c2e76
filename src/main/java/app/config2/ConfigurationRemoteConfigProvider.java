/*
 * Static factory that builds the configuration repository from resources and Firebase Remote
 * Config through ConfigurationModule, and throws NullPointerException if the module returns null.
 */
package app.config2;

import android.content.res.Resources;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import configuration.ConfigurationRepository;
import dagger.internal.Preconditions;

/**
 * Dagger provision of ConfigurationModule.provideConfigurationRepository.
 */
public final class ConfigurationRemoteConfigProvider {
  private ConfigurationRemoteConfigProvider() {
  }

  public static ConfigurationRepository provideRemoteConfig(ConfigurationModule instance,
      Resources resources, FirebaseRemoteConfig config) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigurationRepository(resources, config));
  }
}
