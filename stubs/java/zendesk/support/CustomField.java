// Stand-in for zendesk.support.CustomField (Zendesk Support SDK, not served by Maven Central): a
// value for one custom ticket field.
package zendesk.support;

public class CustomField {
  private final Long id;
  private final String value;

  public CustomField(Long id, String value) {
    this.id = id;
    this.value = value;
  }

  public Long getId() {
    return id;
  }

  public String getValue() {
    return value;
  }
}
