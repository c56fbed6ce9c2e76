// Stand-in for zendesk.support.request.RequestActivity (Zendesk Support SDK, not served by Maven
// Central): the "new request" screen; shown as the help centre's new-request page.
package zendesk.support.request;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import zendesk.configurations.Configuration;
import zendesk.support.CustomField;
import zendesk.support.ZendeskScreens;

public class RequestActivity {
  public static Builder builder() {
    return new Builder();
  }

  public static class Builder {
    private String subject;
    private List<CustomField> customFields = new ArrayList<>();
    private List<String> tags = new ArrayList<>();

    public Builder withRequestSubject(String subject) {
      this.subject = subject;
      return this;
    }

    public Builder withCustomFields(List<CustomField> customFields) {
      this.customFields = customFields;
      return this;
    }

    public Builder withTags(List<String> tags) {
      this.tags = tags;
      return this;
    }

    public Configuration config() {
      return new RequestConfiguration(subject, customFields, tags);
    }

    /**
     * The SDK puts the subject, custom fields and tags on the new request, but this stub ignores
     * the builder and configurations and only opens the web form.
     */
    public void show(Context context, Configuration... configurations) {
      ZendeskScreens.open(context, "/hc/requests/new");
    }
  }

  /** The settings a request screen is opened with. */
  public static class RequestConfiguration implements Configuration {
    public final String subject;
    public final List<CustomField> customFields;
    public final List<String> tags;

    RequestConfiguration(String subject, List<CustomField> customFields, List<String> tags) {
      this.subject = subject;
      this.customFields = customFields;
      this.tags = tags;
    }
  }
}
