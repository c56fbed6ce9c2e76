/*
 * Casting helpers narrow a possibly null ArticleInformation to one subtype, giving null for null
 * or for the other subtype, and a mapper turns the web-service paywall DTO into the domain entity.
 */
@file:JvmName("ArticleInformationKt")

package com.calnovo.sdk.article.domain.model

import com.calnovo.sdk.data.webservice.model.MeteredPaywallDto

fun ArticleInformation?.asFullType(): ArticleInformation.Full? = this as? ArticleInformation.Full

fun ArticleInformation?.asPreviewType(): ArticleInformation.Preview? =
    this as? ArticleInformation.Preview

fun MeteredPaywallDto.toMeteredPaywall(): MeteredPaywallEntity =
    MeteredPaywallEntity(
        freeArticlesLeft = freeArticlesLeft,
        maxNumberFreeArticles = maxNumberFreeArticles,
        nextRotation = nextRotation,
        hasAccess = hasAccess,
        periodUnit = periodUnit,
        periodValue = periodValue,
        issueName = "",
        null
    )
