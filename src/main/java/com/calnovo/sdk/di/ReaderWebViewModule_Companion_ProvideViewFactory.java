/*
 * Supplies ReaderWebViewContract.View by passing an Android View to
 * ReaderWebViewModule.Companion.provideView.
 */
package com.calnovo.sdk.di;

import android.view.View;

import com.calnovo.sdk.presentation.reader.view.ReaderWebViewContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderWebViewModule_Companion_ProvideViewFactory implements Factory<ReaderWebViewContract.View> {
  private final Provider<View> viewProvider;

  public ReaderWebViewModule_Companion_ProvideViewFactory(Provider<View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public ReaderWebViewContract.View get() {
    // The View provider is read on every call and the Companion method runs each time, because
    // this class stores no result.
    return provideView(viewProvider.get());
  }

  public static ReaderWebViewModule_Companion_ProvideViewFactory create(
      Provider<View> viewProvider) {
    return new ReaderWebViewModule_Companion_ProvideViewFactory(viewProvider);
  }

  public static ReaderWebViewContract.View provideView(View view) {
    // A null contract view throws NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(ReaderWebViewModule.Companion.provideView(view));
  }
}
