/*
 * Builds a ConnectivityReceiver for a service by casting the service to ConnectionListener; the
 * cast throws ClassCastException if the service does not implement it.
 */
package com.calnovo.app.home.di

import android.app.Service
import app.network.connectivity.ConnectionListener
import app.network.connectivity.ConnectivityReceiver
import dagger.Module
import dagger.Provides

@Module
interface HomeServiceModule {

	@Module
	companion object {
		@Provides
		fun provideReceiver(service: Service): ConnectivityReceiver {
			return ConnectivityReceiver(service as ConnectionListener)
		}
	}

}
