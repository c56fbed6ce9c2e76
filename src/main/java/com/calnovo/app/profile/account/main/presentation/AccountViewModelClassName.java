package com.calnovo.app.profile.account.main.presentation;

/**
 * Provides the fully qualified name of the account view model.
 */
public final class AccountViewModelClassName {
  private AccountViewModelClassName() {}

  public static String provide() {
    // The string must match AccountViewModel's fully qualified name; renaming or moving the class
    // without updating it breaks the lookup.
    return "com.calnovo.app.profile.account.main.presentation.AccountViewModel";
  }
}
