/*
 * Ties field injection to the activity lifecycle. The constructor registers a listener, and once a
 * context is attached the listener calls inject, which asks the generated component to fill the
 * fields of the concrete FhLoginActivity.
 */
package com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.calnovo.app.profile.support.presentation.WebViewActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class FhLoginActivityBase extends WebViewActivity {
  /**
   * Ensures the component is asked only once, even if the listener fires again or a subclass calls
   * inject itself.
   */
  private boolean injected = false;

  FhLoginActivityBase() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection runs once a context is attached to the activity
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set before the component call, so a nested inject call made during injection
      // returns at once; the cast fails unless this object is an FhLoginActivity.
      injected = true;
      ((FhLoginActivityComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFhLoginActivity((FhLoginActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
