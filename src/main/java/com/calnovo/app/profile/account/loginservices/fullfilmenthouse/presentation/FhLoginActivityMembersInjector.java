/*
 * Fills the injected fields of an FhLoginActivity from three providers. The navigation dispatcher
 * goes through the base activity's injector, and the device info provider and presenter are
 * written straight into the activity's fields. The static create and inject methods let a
 * component run each step without keeping an instance.
 */
package com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation;

import com.calnovo.app.base.navigator.NavigationDispatcher;
import com.calnovo.app.base.presentation.activity.BaseActivityMembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;
import app.device.info.DeviceInfoProvider;

public final class FhLoginActivityMembersInjector implements MembersInjector<FhLoginActivity> {
  private final Provider<NavigationDispatcher> navigationDispatcherProvider;

  /**
   * Supplies the value stored in the activity's deviceRepository field.
   */
  private final Provider<DeviceInfoProvider> deviceRepositoryProvider;

  private final Provider<FhLoginPresenter> presenterProvider;

  public FhLoginActivityMembersInjector(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<DeviceInfoProvider> deviceRepositoryProvider,
      Provider<FhLoginPresenter> presenterProvider) {
    this.navigationDispatcherProvider = navigationDispatcherProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FhLoginActivity> create(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<DeviceInfoProvider> deviceRepositoryProvider,
      Provider<FhLoginPresenter> presenterProvider) {
    return new FhLoginActivityMembersInjector(navigationDispatcherProvider, deviceRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FhLoginActivity instance) {
    // The inherited field is set first through the base class injector, then the two fields
    // declared on FhLoginActivity; each provider's get is called once per injection.
    BaseActivityMembersInjector.injectNavigationDispatcher(instance, navigationDispatcherProvider.get());
    injectDeviceRepository(instance, deviceRepositoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectDeviceRepository(FhLoginActivity instance,
      DeviceInfoProvider deviceRepository) {
    // Writes the field directly, so the field must be visible from this package.
    instance.deviceRepository = deviceRepository;
  }

  public static void injectPresenter(FhLoginActivity instance, FhLoginPresenter presenter) {
    instance.presenter = presenter;
  }
}
