// Stand-in for zendesk.core.AnonymousIdentity (Zendesk Support SDK, not served by Maven Central):
// an identity with an optional e-mail address.
package zendesk.core;

public class AnonymousIdentity implements Identity {
  private final String email;

  private AnonymousIdentity(String email) {
    this.email = email;
  }

  public String getEmail() {
    return email;
  }

  public static class Builder {
    private String email;

    public Builder withEmailIdentifier(String email) {
      this.email = email;
      return this;
    }

    public Identity build() {
      return new AnonymousIdentity(email);
    }
  }
}
