// Stand-in for zendesk.configurations.Configuration (Zendesk Support SDK, not served by Maven
// Central): the settings of one Zendesk screen.
package zendesk.configurations;

public interface Configuration {
}
