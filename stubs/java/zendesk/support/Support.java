// Stand-in for zendesk.support.Support (Zendesk Support SDK, not served by Maven Central).
package zendesk.support;

import zendesk.core.Zendesk;

public enum Support {
  INSTANCE;

  private Zendesk zendesk;

  public void init(Zendesk zendesk) {
    this.zendesk = zendesk;
  }
}
