/*
 * Static factory that takes the resources repository from ConfigurationModule and throws
 * NullPointerException if the module returns null.
 */
package app.config2;

import android.content.res.Resources;

import dagger.internal.Preconditions;
import resources.ResourcesRepository;

/**
 * Dagger provision of ConfigurationModule.provideStringRepository.
 */
public final class ConfigurationResourcesProvider {
  private ConfigurationResourcesProvider() {
  }

  public static ResourcesRepository provideResources(ConfigurationModule instance, Resources resources) {
    return Preconditions.checkNotNullFromProvides(instance.provideStringRepository(resources));
  }
}
