package app.network.api

import com.calnovo.services.model.response.AccessValidationsDto
import com.calnovo.services.model.response.CheckoutBodyDto

/**
 * Access checks take only the user id; checkout also needs cydenex and publication.
 */
interface AccessService {

    suspend fun accessValidation(
        userId: Long
    ): List<AccessValidationsDto>

    suspend fun getAccessValidations(
        userId: Long
    ): List<AccessValidationsDto>

    /**
     * The user id is an Int here, while the access calls use Long.
     */
    suspend fun getCheckout(
        cydenexId: Long,
        userId: Int,
        publicationId: Int,
        isDeviceCheckout: Boolean
    ): CheckoutBodyDto

}
