/*
 * Holds one purchase for analytics. toString prints all six fields under the label PurchaseItem
 * rather than the class name.
 */
package app.purchase3

data class AnalyticsPurchaseEvent(
    val itemName: String,
    val itemId: String,
    val itemPrice: Double,
    val currency: String,
    val itemType: String,
    val quantity: Long
) {
    override fun toString(): String {
        return "PurchaseItem(itemName=$itemName, itemId=$itemId, itemPrice=$itemPrice, currency=$currency, " +
            "itemType=$itemType, quantity=$quantity)"
    }
}
