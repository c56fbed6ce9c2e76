// Stand-in for Google ML Kit's com.google.mlkit.nl.languageid.LanguageIdentification (ML Kit is not
// on Maven Central): hands out the stand-in LanguageIdentifier beside this file.
package com.google.mlkit.nl.languageid;

public final class LanguageIdentification {
  private LanguageIdentification() {}

  public static LanguageIdentifier getClient() {
    return new LanguageIdentifier();
  }
}
