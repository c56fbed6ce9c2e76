/*
 * Holds a SplashActivity and an a_2 helper in two final public fields, set only by the
 * constructor.
 */
package com.calnovo.app.splash.presentation.activity;

import nk.a_2;

public final class SplashActivityHolder implements zj.a_2.a_3 {
    public final SplashActivity activity;
    public final a_2 helper;

    public SplashActivityHolder(SplashActivity activity, a_2 helper) {
        this.activity = activity;
        this.helper = helper;
    }
}
