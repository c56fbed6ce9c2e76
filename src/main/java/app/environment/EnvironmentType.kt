/*
 * Closed two-value set, so a when over it needs no else branch.
 */
package app.environment

sealed class EnvironmentType {

    object SandboxType : EnvironmentType()

    object ProductionType : EnvironmentType()
}
