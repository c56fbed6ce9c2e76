// Stand-in for zendesk.core.Identity (Zendesk Support SDK, not served by Maven Central): who a
// support request is sent as.
package zendesk.core;

public interface Identity {
}
