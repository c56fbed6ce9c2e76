/*
 * Lets a Hilt component inject a ReaderClauseAuthView's members.
 */
package com.calnovo.app.profile.account.loginservices.readerclause.presentation;

public interface ReaderClauseSignUpLabelComponent {
  void injectReaderClauseSignUpLabel(ReaderClauseAuthView signUpLabel);
}
