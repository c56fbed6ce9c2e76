/*
 * Supplies TextToolsContract.View by handing a Fragment to
 * TextToolsDialogModule.Companion.bindView and rejecting a null result.
 */
package com.calnovo.sdk.di;

import androidx.fragment.app.Fragment;

import com.calnovo.sdk.presentation.reader.view.TextToolsContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TextToolsDialogModule_Companion_BindViewFactory implements Factory<TextToolsContract.View> {
  private final Provider<Fragment> fragmentProvider;

  public TextToolsDialogModule_Companion_BindViewFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public TextToolsContract.View get() {
    // Resolves the Fragment anew on each call, so the bound view follows whatever Fragment the
    // provider currently yields.
    return bindView(fragmentProvider.get());
  }

  public static TextToolsDialogModule_Companion_BindViewFactory create(
      Provider<Fragment> fragmentProvider) {
    return new TextToolsDialogModule_Companion_BindViewFactory(fragmentProvider);
  }

  public static TextToolsContract.View bindView(Fragment fragment) {
    // Throws NullPointerException if bindView returns null, so callers get either a view or this
    // exception.
    return Preconditions.checkNotNullFromProvides(TextToolsDialogModule.Companion.bindView(fragment));
  }
}
