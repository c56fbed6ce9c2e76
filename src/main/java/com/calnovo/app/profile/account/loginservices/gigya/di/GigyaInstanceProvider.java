/*
 * Dagger factory that supplies the Gigya SDK instance typed to GigyaAccountData. Each get
 * delegates to the auth module's provider method and rejects a null result.
 */
package com.calnovo.app.profile.account.loginservices.gigya.di;

import com.gigya.android.sdk.Gigya;

import app.auth.model.GigyaAccountData;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GigyaInstanceProvider implements Factory<Gigya<GigyaAccountData>> {
  @Override
  public Gigya<GigyaAccountData> get() {
    return provideGigyaInstance();
  }

  public static GigyaInstanceProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gigya<GigyaAccountData> provideGigyaInstance() {
    return Preconditions.checkNotNullFromProvides(GigyaAuthModule.Companion.provideGigyaInstance());
  }

  // Holder class defers building the one shared factory until create is first called.
  private static final class InstanceHolder {
    private static final GigyaInstanceProvider INSTANCE = new GigyaInstanceProvider();
  }
}
