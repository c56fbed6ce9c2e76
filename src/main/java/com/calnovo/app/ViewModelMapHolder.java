/*
 * Hilt ViewModel-scoped component whose getHiltViewModelMap exposes a map from keys to ViewModel
 * providers, which HiltViewModelFactory reads through the ViewModelFactoriesEntryPoint it
 * implements. Its nested builder receives the SavedStateHandle of the view model being created
 * before build() makes the component.
 */
package com.calnovo.app;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

public abstract class ViewModelMapHolder implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
  @Override
  public abstract Map<String, Provider<ViewModel>> getHiltViewModelMap();

  interface ViewModelMapBuilder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    @Override
    dagger.hilt.android.internal.builders.ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle);

    @Override
    dagger.hilt.android.components.ViewModelComponent build();
  }
}
