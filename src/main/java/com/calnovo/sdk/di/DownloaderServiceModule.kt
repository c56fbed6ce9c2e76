/*
 * Wires the downloader service for Dagger: DownloaderServicePresenter fills the user-actions role,
 * and the running Service itself is handed out as the service actions.
 */
package com.calnovo.sdk.di

import android.app.Service

import com.calnovo.sdk.presentation.download.DownloaderServicePresenter
import com.calnovo.sdk.presentation.download.view.service.DownloaderService
import com.calnovo.sdk.presentation.download.view.service.DownloaderServiceContract

import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
internal abstract class DownloaderServiceModule {

  @Binds
  abstract fun bindPresenter(presenter: DownloaderServicePresenter): DownloaderServiceContract.UserActionsListener

  @Module
  companion object {

    /**
     * Casts to DownloaderService, so injecting into any other Service fails with
     * ClassCastException.
     */
    @Provides
    @JvmStatic
    fun provideActions(service: Service): DownloaderServiceContract.ServiceActions = service as DownloaderService
  }
}
