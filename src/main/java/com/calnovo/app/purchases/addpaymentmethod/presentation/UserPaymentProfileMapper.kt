/*
 * Copies a UserPaymentProfileDto field by field into a new UserPaymentProfileView for the
 * presentation layer. Only countryCode and provinceCode change on the way, with null becoming an
 * empty string; every other field is assigned as is, so a field added to both types must also be
 * added here.
 */
package com.calnovo.app.purchases.addpaymentmethod.presentation

import com.calnovo.services.model.response.UserPaymentProfileDto
import app.payment.profile.UserPaymentProfileView

fun convertUserPaymentProfileDtoToView(
        userPaymentProfileDto:UserPaymentProfileDto
): UserPaymentProfileView {
    return UserPaymentProfileView().apply {
        id =userPaymentProfileDto.id
        userId=userPaymentProfileDto.userId
        email=userPaymentProfileDto.email
        firstName=userPaymentProfileDto.firstName
        lastName=userPaymentProfileDto.lastName
        address=userPaymentProfileDto.address
        city=userPaymentProfileDto.city
        postalCode=userPaymentProfileDto.postalCode
        // Elvis fallback: a null code in the DTO becomes "" in the view; a non-null code passes
        // through unchanged.
        countryCode=userPaymentProfileDto.countryCode?: ""
        provinceCode=userPaymentProfileDto.provinceCode?: ""
        paymentHandler=userPaymentProfileDto.paymentHandler
        type=userPaymentProfileDto.type
        provider=userPaymentProfileDto.provider
        // last4 is copied as given, with no masking or formatting here.
        last4=userPaymentProfileDto.last4
        projectId=userPaymentProfileDto.projectId
        version=userPaymentProfileDto.version
        createdAt=userPaymentProfileDto.createdAt
        lastUsedAt=userPaymentProfileDto.lastUsedAt
        cardHolderName=userPaymentProfileDto.cardHolderName
        expirationMonth=userPaymentProfileDto.expirationMonth
        expirationYear=userPaymentProfileDto.expirationYear
        emailPaypal=userPaymentProfileDto.emailPaypal
        paymentMethodNonce=userPaymentProfileDto.paymentMethodNonce
        paymentBin=userPaymentProfileDto.paymentBin
    }
}
