/*
 * Reads the environment label from string resources on every call and maps it to an
 * EnvironmentType, from which the short name is derived; an unrecognized label makes the type and
 * short-name getters throw IllegalArgumentException.
 */
package app.environment

import android.app.Application
import com.ten.stereophilemag.R

class ApplicationEnvironmentInfo(private val application: Application) :EnvironmentInfo {

    /**
     * Matching is exact and case-sensitive, so "sandbox" or " SANDBOX" throws.
     */
    private fun toType(environment: String) : EnvironmentType {
        return when(environment) {
            "" -> EnvironmentType.ProductionType
            "SANDBOX" -> EnvironmentType.SandboxType
            else -> throw IllegalArgumentException()
        }
    }

    override fun getLocalEnvironment(): String {
        return application.resources.getString(R.string.zenith_environment_label)
    }

    override fun getLocalEnvironmentShortName(): String {
        return when (getLocalEnvironmentType()) {
            EnvironmentType.SandboxType -> "sbx"
            EnvironmentType.ProductionType -> "pro"
        }
    }

    override fun getLocalEnvironmentType(): EnvironmentType {
        return toType(getLocalEnvironment())
    }
}
