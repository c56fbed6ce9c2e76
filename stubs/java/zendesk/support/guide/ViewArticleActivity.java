// Stand-in for zendesk.support.guide.ViewArticleActivity (Zendesk Support SDK, not served by Maven
// Central): only the configuration the help centre passes on is kept.
package zendesk.support.guide;

import zendesk.configurations.Configuration;

public class ViewArticleActivity {
  public static Builder builder() {
    return new Builder();
  }

  public static class Builder {
    private boolean contactUsButtonVisible = true;

    public Builder withContactUsButtonVisible(boolean visible) {
      this.contactUsButtonVisible = visible;
      return this;
    }

    public Configuration config() {
      return new ArticleConfiguration(contactUsButtonVisible);
    }
  }

  /** The settings an article screen is opened with. */
  public static class ArticleConfiguration implements Configuration {
    public final boolean contactUsButtonVisible;

    ArticleConfiguration(boolean contactUsButtonVisible) {
      this.contactUsButtonVisible = contactUsButtonVisible;
    }
  }
}
