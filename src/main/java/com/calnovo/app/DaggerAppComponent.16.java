package com.calnovo.app;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import app.config2.ConfigurationModule;
import app.di.AppModule;
import app.di.NavigationModule;
import app.di2.ContentOwnerMigrationModule;
import com.calnovo.sdk.di.BaseReaderModule;
import com.calnovo.sdk.di.ReaderModule;
import com.calnovo.sdk.di.ReaderStoryModule;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.Preconditions;
import network.NetworkModule;
import resources.ApplicationModule;

/**
 * Holds the builders that create each scope's component, and each one hands down the enclosing
 * scopes' components so a child can reach their bindings: singleton, then activity-retained, then
 * activity, then fragment or view.
 */
public final class DaggerAppComponent {

  /**
   * A view component for a view inside a fragment; it keeps the whole chain of enclosing
   * components up to the fragment. The view passed to the constructor is not stored.
   */
  private static final class ViewWithFragmentCImpl extends ViewComponent {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityComponentImpl activityCImpl;

    private final FragmentComponentImpl fragmentCImpl;

    private ViewWithFragmentCImpl(SingletonComponentImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl,
        FragmentComponentImpl fragmentCImpl, View view) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  /**
   * Services hang directly off the singleton component, with no activity-retained or activity
   * parent.
   */
  private static final class ServiceComponentBuilder implements ServiceInjector.ServiceComponentBuilder {
    private final SingletonComponentImpl singletonCImpl;

    private Service service;

    private ServiceComponentBuilder(SingletonComponentImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ServiceInjector build() {
      // The same rule as in the other builders: the seed object is mandatory, and build() throws
      // if it was never set.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponentImpl(singletonCImpl, service);
    }
  }

  /**
   * A ViewModel component hangs off the activity-retained component, so it can use bindings that
   * outlive a single activity instance, but not activity-scoped ones.
   */
  private static final class ViewModelComponentBuilder implements ViewModelMapHolder.ViewModelMapBuilder {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelComponentBuilder(SingletonComponentImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelMapHolder build() {
      // build() fails if savedStateHandle(...) was never called; the setter itself rejects null,
      // so only a missing call reaches this check.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelComponentImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * Builds view components tied only to an activity, without a fragment component in the chain.
   */
  private static final class ViewComponentBuilder implements LoginViewInjector.LoginViewBuilder {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityComponentImpl activityCImpl;

    private View view;

    private ViewComponentBuilder(SingletonComponentImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewComponentBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public LoginViewInjector build() {
      // A missing view is reported here, at build(), rather than later inside the component.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Differs from ViewComponentBuilder in also carrying the fragment component, so the views it
   * builds can reach fragment-scoped bindings.
   */
  private static final class ViewWithFragmentComponentBuilder implements ViewComponent.ViewComponentBuilder {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityComponentImpl activityCImpl;

    private final FragmentComponentImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentComponentBuilder(SingletonComponentImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl,
        FragmentComponentImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentComponentBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewComponent build() {
      // The view must be set before building; it is also required to be non-null by the setter.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  private static final class FragmentComponentBuilder implements FragmentInjector.FragmentComponentBuilder {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityComponentImpl activityCImpl;

    private Fragment fragment;

    private FragmentComponentBuilder(SingletonComponentImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentInjector build() {
      // The fragment must be supplied first; build() creates a new component on each call.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // A new ReaderStoryModule is created for every fragment component, so any state it holds is
      // not shared between fragments.
      return new FragmentComponentImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, new ReaderStoryModule(), fragment);
    }
  }

  private static final class ActivityComponentBuilder implements ActivityInjector.ActivityComponentBuilder {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityComponentBuilder(SingletonComponentImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityInjector build() {
      // The activity is required; a builder instance can be reused, each build() giving a new
      // component for the last activity set.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // NavigationModule and BaseReaderModule are created fresh per activity component; callers
      // cannot supply their own instances through this builder.
      return new ActivityComponentImpl(singletonCImpl, activityRetainedCImpl, new NavigationModule(), new BaseReaderModule(), activity);
    }
  }

  /**
   * Needs no seed object; build() can be called at any time and always returns a new component
   * bound to the same singleton component.
   */
  private static final class ActivityRetainedComponentBuilder implements ActivityRetainedInjector.ActivityRetainedComponentBuilder {
    private final SingletonComponentImpl singletonCImpl;

    private ActivityRetainedComponentBuilder(SingletonComponentImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedInjector build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Entry point for creating the singleton component. Each setter rejects null immediately, so a
   * null module fails at the call site rather than at build().
   */
  public static final class ApplicationComponentBuilder {
    private ApplicationModule androidResourcesModule;

    private ApplicationContextModule applicationContextModule;

    private AppModule applicationModule;

    private ConfigurationModule configurationModule;

    private ContentOwnerMigrationModule guestUserMigrationModule;

    private ReaderModule readerModule;

    private NetworkModule versionAPIModule;

    private ApplicationComponentBuilder() {
    }

    // The module is only validated; it is not kept by the builder.
    @Deprecated
    public ApplicationComponentBuilder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltFragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltFragmentGetContextFixModule);
      return this;
    }

    /**
     * The setters and their fields use the names androidResourcesModule, applicationModule,
     * guestUserMigrationModule and versionAPIModule, which differ from the module types; build()
     * passes the modules by position.
     */
    public ApplicationComponentBuilder androidResourcesModule(
        ApplicationModule androidResourcesModule) {
      this.androidResourcesModule = Preconditions.checkNotNull(androidResourcesModule);
      return this;
    }

    public ApplicationComponentBuilder applicationContextModule(
        ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public ApplicationComponentBuilder applicationModule(AppModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public ApplicationComponentBuilder configurationModule(
        ConfigurationModule configurationModule) {
      this.configurationModule = Preconditions.checkNotNull(configurationModule);
      return this;
    }

    public ApplicationComponentBuilder guestUserMigrationModule(
        ContentOwnerMigrationModule guestUserMigrationModule) {
      this.guestUserMigrationModule = Preconditions.checkNotNull(guestUserMigrationModule);
      return this;
    }

    public ApplicationComponentBuilder readerModule(ReaderModule readerModule) {
      this.readerModule = Preconditions.checkNotNull(readerModule);
      return this;
    }

    public ApplicationComponentBuilder versionAPIModule(NetworkModule versionAPIModule) {
      this.versionAPIModule = Preconditions.checkNotNull(versionAPIModule);
      return this;
    }

    /**
     * Only applicationContextModule has no default; build() throws if it was never supplied, while
     * every other module falls back to a fresh no-argument instance created here.
     */
    public SingletonInjector build() {
      if (androidResourcesModule == null) {
        this.androidResourcesModule = new ApplicationModule();
      }
      // Checked after androidResourcesModule is defaulted and before the rest; a missing context
      // module therefore fails before any later default module is constructed.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (applicationModule == null) {
        this.applicationModule = new AppModule();
      }
      if (configurationModule == null) {
        this.configurationModule = new ConfigurationModule();
      }
      if (guestUserMigrationModule == null) {
        this.guestUserMigrationModule = new ContentOwnerMigrationModule();
      }
      if (readerModule == null) {
        this.readerModule = new ReaderModule();
      }
      if (versionAPIModule == null) {
        this.versionAPIModule = new NetworkModule();
      }
      // The argument order must match the SingletonComponentImpl constructor: resources, context,
      // app, configuration, migration, reader, network.
      return new SingletonComponentImpl(androidResourcesModule, applicationContextModule, applicationModule, configurationModule, guestUserMigrationModule, readerModule, versionAPIModule);
    }
  }
}
