package com.calnovo.app;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

/**
 * Exposes the map from view model class name to provider that the default view model factory uses
 * to create injected view models.
 */
public abstract class ViewModelMapHolder implements rj.f_2, vj.c_2.b_2, xj.a_2 {
  @Override
  public abstract Map<String, Provider<ViewModel>> getHiltViewModelMap();

  /**
   * A SavedStateHandle must be supplied before build, so each created view model can read its own
   * saved state.
   */
  interface ViewModelMapBuilder extends uj.f_2 {
    @Override
    uj.f_2 savedStateHandle(SavedStateHandle handle);

    @Override
    rj.f_2 build();
  }
}
