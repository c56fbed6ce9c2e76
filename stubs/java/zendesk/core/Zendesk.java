// Stand-in for zendesk.core.Zendesk (Zendesk Support SDK, not served by Maven Central): keeps the
// help-centre URL and credentials the app initialises it with and the identity it sets.
package zendesk.core;

import android.content.Context;

public enum Zendesk {
  INSTANCE;

  private String zendeskUrl;
  private Identity identity;

  /**
   * The context, applicationId and oauthClientId are ignored here, so isInitialized depends on the
   * URL alone.
   */
  public void init(Context context, String zendeskUrl, String applicationId, String oauthClientId) {
    this.zendeskUrl = zendeskUrl;
  }

  public void setIdentity(Identity identity) {
    this.identity = identity;
  }

  public Identity getIdentity() {
    return identity;
  }

  public String getZendeskUrl() {
    return zendeskUrl;
  }

  public boolean isInitialized() {
    return zendeskUrl != null;
  }
}
