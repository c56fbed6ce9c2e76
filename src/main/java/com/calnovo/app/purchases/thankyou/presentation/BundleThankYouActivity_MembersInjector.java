/*
 * Sets the two injected fields of a BundleThankYouActivity. injectMembers asks each provider for a
 * value on every call, passes the navigation dispatcher to the shared base-activity helper, and
 * assigns the presenter directly. The presenter is typed as the concrete BundleThankYouPresenter,
 * so the binding must supply that class.
 */
package com.calnovo.app.purchases.thankyou.presentation;

import com.calnovo.app.base.navigator.NavigationDispatcher;
import com.calnovo.app.base.presentation.activity.BaseActivityMembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BundleThankYouActivity_MembersInjector implements MembersInjector<BundleThankYouActivity> {
  private final Provider<NavigationDispatcher> navigationDispatcherProvider;

  private final Provider<BundleThankYouPresenter> presenterProvider;

  public BundleThankYouActivity_MembersInjector(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<BundleThankYouPresenter> presenterProvider) {
    this.navigationDispatcherProvider = navigationDispatcherProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BundleThankYouActivity> create(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<BundleThankYouPresenter> presenterProvider) {
    return new BundleThankYouActivity_MembersInjector(navigationDispatcherProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BundleThankYouActivity instance) {
    // The dispatcher is stored by the shared helper and is set before the presenter.
    BaseActivityMembersInjector.injectNavigationDispatcher(instance, navigationDispatcherProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BundleThankYouActivity instance,
      BundleThankYouPresenter presenter) {
    instance.presenter = presenter;
  }
}
