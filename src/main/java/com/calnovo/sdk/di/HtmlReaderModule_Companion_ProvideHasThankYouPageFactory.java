/*
 * Supplies a Boolean flag for injection from HtmlReaderModule.Companion.provideHasThankYouPage.
 * That method takes no inputs, so one shared factory serves all callers.
 */
package com.calnovo.sdk.di;

import dagger.internal.Factory;

public final class HtmlReaderModule_Companion_ProvideHasThankYouPageFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideHasThankYouPage();
  }

  public static HtmlReaderModule_Companion_ProvideHasThankYouPageFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideHasThankYouPage() {
    return HtmlReaderModule.Companion.provideHasThankYouPage();
  }

  private static final class InstanceHolder {
    private static final HtmlReaderModule_Companion_ProvideHasThankYouPageFactory INSTANCE = new HtmlReaderModule_Companion_ProvideHasThankYouPageFactory();
  }
}
