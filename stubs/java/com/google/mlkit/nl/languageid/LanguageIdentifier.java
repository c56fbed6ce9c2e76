// Stand-in for Google ML Kit's com.google.mlkit.nl.languageid.LanguageIdentifier (ML Kit is served
// only by Google's repository, not Maven Central): it hands the text on to the optimaize language
// detector (Maven Central) and answers its ISO 639-1 code, or "und" when no language is certain.
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.common.base.Optional;
import com.optimaize.langdetect.LanguageDetector;
import com.optimaize.langdetect.LanguageDetectorBuilder;
import com.optimaize.langdetect.i18n.LdLocale;
import com.optimaize.langdetect.ngram.NgramExtractors;
import com.optimaize.langdetect.profiles.LanguageProfileReader;
import com.optimaize.langdetect.text.CommonTextObjectFactories;
import java.io.IOException;

public class LanguageIdentifier {
  public static final String UNDETERMINED_LANGUAGE_TAG = "und";

  private static LanguageDetector detector;

  /**
   * The returned Task is already complete when this method returns, because detection runs on the
   * calling thread; ML Kit completes it later, off the calling thread.
   */
  public Task<String> identifyLanguage(String text) {
    try {
      Optional<LdLocale> language = detector().detect(CommonTextObjectFactories.forDetectingOnLargeText().forText(text));
      return Tasks.forResult(language.isPresent() ? language.get().getLanguage() : UNDETERMINED_LANGUAGE_TAG);
    } catch (IOException e) {
      return Tasks.forException(e);
    }
  }

  private static synchronized LanguageDetector detector() throws IOException {
    if (detector == null) {
      detector = LanguageDetectorBuilder.create(NgramExtractors.standard())
          .withProfiles(new LanguageProfileReader().readAllBuiltIn())
          .build();
    }
    return detector;
  }
}
