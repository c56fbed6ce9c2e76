/*
 * Static helpers that each set one injected field of DownloaderService through the property's
 * setter; the private constructor keeps the class from being instantiated.
 */
package com.calnovo.sdk.presentation.download.view.service;

import com.calnovo.sdk.data.connectivity.NetworkChangeReceiver;
import com.calnovo.sdk.presentation.events.EventManager;

/**
 * Sets the injected fields of DownloaderService; the components call these after building each value.
 */
public final class DownloaderService_MembersInjector {
  private DownloaderService_MembersInjector() {
  }

  public static void injectPresenter(DownloaderService instance, DownloaderServiceContract.UserActionsListener presenter) {
    // setPresenter is the setter Kotlin gives the lateinit var presenter. It is public because the
    // property is, so Java code can call it.
    instance.setPresenter(presenter);
  }

  public static void injectNetworkChangeReceiver(DownloaderService instance, NetworkChangeReceiver networkChangeReceiver) {
    instance.setNetworkChangeReceiver(networkChangeReceiver);
  }

  public static void injectEventManager(DownloaderService instance, EventManager eventManager) {
    instance.setEventManager(eventManager);
  }
}
