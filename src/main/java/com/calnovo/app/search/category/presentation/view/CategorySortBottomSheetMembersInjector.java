/*
 * Supplies a CategorySortBottomSheet with its ConfigurationRepository: injectMembers takes one
 * repository from the provider and writes it straight into the sheet's field through the static
 * helper.
 */
package com.calnovo.app.search.category.presentation.view;

import configuration.ConfigurationRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CategorySortBottomSheetMembersInjector implements MembersInjector<CategorySortBottomSheet> {

    /**
     * Queried once per injectMembers call; whether that yields a shared or a fresh repository
     * depends on the binding behind the provider.
     */
    private final Provider<ConfigurationRepository> configurationRepositoryProvider;

    public CategorySortBottomSheetMembersInjector(Provider<ConfigurationRepository> configurationRepositoryProvider) {
        this.configurationRepositoryProvider = configurationRepositoryProvider;
    }

    public static MembersInjector<CategorySortBottomSheet> create(
            Provider<ConfigurationRepository> configurationRepositoryProvider) {
        return new CategorySortBottomSheetMembersInjector(configurationRepositoryProvider);
    }

    /**
     * Static so it can set the field without an injector instance; it assigns whatever value it
     * receives.
     */
    public static void injectConfigurationRepository(CategorySortBottomSheet instance,
            ConfigurationRepository configurationRepository) {
        instance.configurationRepository = configurationRepository;
    }

    @Override
    public void injectMembers(CategorySortBottomSheet instance) {
        injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    }
}
