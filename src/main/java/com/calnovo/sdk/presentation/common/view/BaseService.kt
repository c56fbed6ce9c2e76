package com.calnovo.sdk.presentation.common.view

import android.app.Service

/**
 * Base of the SDK's and the app's services.
 */
abstract class BaseService : Service()
