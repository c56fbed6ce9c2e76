/*
 * Plain enum with no data; callers branch on the constant, and the declaration order fixes each
 * ordinal.
 */
package app.purchase2

/**
 * Kind of error a purchase screen shows for PurchaseStatus.Error.
 */
enum class ErrorType {
    UnexpectedError,
    NetworkError,
    GoogleInAppError,
    MagazineSubscriptionError,
    BillingUnavailable,
    ItemAlreadyOwned,
    ItemUnavailable,
    GenericError,
    ForbiddenDownload,
    FollowPublicationError,
    UserCancelled
}
