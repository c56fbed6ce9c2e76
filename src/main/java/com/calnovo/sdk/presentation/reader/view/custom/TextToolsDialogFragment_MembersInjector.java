/*
 * Static helpers that store injected values into a TextToolsDialogFragment; the private
 * constructor means the class is never instantiated.
 */
package com.calnovo.sdk.presentation.reader.view.custom;

import com.calnovo.sdk.presentation.reader.view.TextToolsContract;

/**
 * Sets the injected fields of TextToolsDialogFragment; the components call these after building each value.
 */
public final class TextToolsDialogFragment_MembersInjector {
  private TextToolsDialogFragment_MembersInjector() {
  }

  public static void injectPresenter(TextToolsDialogFragment instance, TextToolsContract.ViewActions presenter) {
    // Goes through setPresenter, the Java setter of the Kotlin lateinit property, so the value is
    // in place before the fragment reads it.
    instance.setPresenter(presenter);
  }
}
