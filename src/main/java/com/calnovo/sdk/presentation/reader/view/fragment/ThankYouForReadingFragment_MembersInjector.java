/*
 * Only static use is possible, as the constructor is private; injectPresenter hands the built
 * presenter to the fragment's setPresenter, which must stay reachable from this package.
 */
package com.calnovo.sdk.presentation.reader.view.fragment;

import com.calnovo.sdk.presentation.reader.view.ThankYouForReadingContract;

/**
 * Sets the injected fields of ThankYouForReadingFragment; the components call these after building each value.
 */
public final class ThankYouForReadingFragment_MembersInjector {
  private ThankYouForReadingFragment_MembersInjector() {
  }

  public static void injectPresenter(ThankYouForReadingFragment instance, ThankYouForReadingContract.ViewActions presenter) {
    instance.setPresenter(presenter);
  }
}
