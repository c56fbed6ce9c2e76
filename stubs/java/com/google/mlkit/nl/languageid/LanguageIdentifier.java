// Stand-in for Google ML Kit's com.google.mlkit.nl.languageid.LanguageIdentifier (ML Kit is served
// only by Google's repository, not Maven Central): it identifies no language, answering "und"
// (undetermined) for every text.
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class LanguageIdentifier {
  public static final String UNDETERMINED_LANGUAGE_TAG = "und";

  public Task<String> identifyLanguage(String text) {
    return Tasks.forResult(UNDETERMINED_LANGUAGE_TAG);
  }
}
