/*
 * Base class for ArticleReaderActivity that connects it to Hilt. The constructor registers a
 * context-available listener, so injection runs once the activity receives its context. The
 * listener calls inject, which gets the activity component through a lazily created
 * ActivityComponentManager and asks it to inject this activity. An injected flag limits this to
 * one time. The default ViewModel factory is also routed through Hilt's activity factory, which
 * wraps the superclass's factory.
 */
package com.calnovo.sdk.article.presentation.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.calnovo.sdk.presentation.reader.view.activity.BaseHtmlReaderActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ArticleReaderActivity extends BaseHtmlReaderActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile makes the double-checked creation in componentManagerInternal sound: without it,
   * another thread could see a reference to a manager that is not fully built.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  Hilt_ArticleReaderActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  @Override
  public GeneratedComponentManager<?> componentManager() {
   return componentManagerInternal();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this); }

  public final ActivityComponentManager componentManagerInternal() {
   if (componentManager == null) {
    synchronized (componentManagerLock) {
     if (componentManager == null) {
      componentManager = createComponentManager();
     }
    }
   }
   return componentManager;
  }

  private boolean injected = false;
  protected void inject() {
    // Prevents a second injection if the listener fires again or a subclass calls inject directly;
    // the flag is set before injecting.
    if (!injected) {
      injected = true;
      ((ArticleReaderActivity_GeneratedInjector) generatedComponent()).injectArticleReaderActivity(UnsafeCasts.<ArticleReaderActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
