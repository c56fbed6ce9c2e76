// Stand-in for zendesk.support.guide.HelpCenterActivity (Zendesk Support SDK, not served by Maven
// Central): the help centre (FAQ); shown as the configured help centre's home page.
package zendesk.support.guide;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import zendesk.configurations.Configuration;
import zendesk.support.ZendeskScreens;

public class HelpCenterActivity {
  public static Builder builder() {
    return new Builder();
  }

  public static class Builder {
    private List<Long> categoryIds = new ArrayList<>();
    private boolean contactUsButtonVisible = true;
    private String[] labelNames = new String[0];

    public Builder withArticlesForCategoryIds(List<Long> categoryIds) {
      this.categoryIds = categoryIds;
      return this;
    }

    public Builder withContactUsButtonVisible(boolean visible) {
      this.contactUsButtonVisible = visible;
      return this;
    }

    public Builder withLabelNames(String... labelNames) {
      this.labelNames = labelNames;
      return this;
    }

    /**
     * Unlike the SDK's own filtered help centre screen, this stub ignores categories, labels,
     * button visibility and configurations, opening the home page.
     */
    public void show(Context context, Configuration... configurations) {
      ZendeskScreens.open(context, "/hc");
    }
  }
}
