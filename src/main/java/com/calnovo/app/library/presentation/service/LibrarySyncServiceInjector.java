/*
 * Entry point that LibrarySyncServiceBase casts its component to, to inject the service.
 */
package com.calnovo.app.library.presentation.service;

public interface LibrarySyncServiceInjector {
  void injectLibrarySyncService(LibrarySyncService arg0);
}
