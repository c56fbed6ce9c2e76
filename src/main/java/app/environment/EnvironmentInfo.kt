/*
 * Exposes the local environment as a raw label, a short name and a typed value.
 */
package app.environment

interface EnvironmentInfo {
    fun getLocalEnvironment(): String
    fun getLocalEnvironmentShortName(): String
    fun getLocalEnvironmentType() :EnvironmentType
}
