/*
 * The service component implements this interface, and Hilt_DownloaderService casts its component
 * to it in order to inject the service.
 */
package com.calnovo.sdk.presentation.download.view.service;

/**
 * Entry point through which the Hilt components inject DownloaderService.
 */
public interface DownloaderService_GeneratedInjector {
  void injectDownloaderService(DownloaderService downloaderService);
}
