/*
 * Maps a Play Billing Purchase to a Subscription. The product id is read from the purchase's raw
 * JSON, and the purchase token is taken directly; the Subscription serializer is also exposed
 * here.
 */
package app.data.serializers

import com.android.billingclient.api.Purchase
import com.jalrezo.masterapp.data.model.remote.Subscription
import kotlinx.serialization.KSerializer
import org.json.JSONObject

class PurchaseMapper {
    companion object {
        @JvmStatic
        fun toSubscription(purchase: Purchase): Subscription {
            // The purchase JSON carries either an array of product ids or a single product id.
            val productIds = mutableListOf<String>().also { ids ->
                val json = JSONObject(purchase.originalJson)
                // The productIds array takes precedence over productId. If productIds exists but
                // is not an array, optJSONArray gives null and the list stays empty without
                // falling back to productId.
                if (json.has("productIds")) {
                    val arr = json.optJSONArray("productIds")
                    if (arr != null) {
                        for (i in 0 until arr.length()) {
                            ids.add(arr.optString(i))
                        }
                    }
                } else if (json.has("productId")) {
                    ids.add(json.optString("productId"))
                }
            }

            // first() throws NoSuchElementException when no product id was found. bundleId is left
            // to the Subscription constructor's default.
            return Subscription(
                productId = productIds.first(),
                googlePurchaseToken = purchase.purchaseToken
            )
        }
    }

    /**
     * This is an instance member, so callers need a PurchaseMapper object, unlike the static
     * toSubscription.
     */
    fun serializer(): KSerializer<Subscription> = SubscriptionSerializer
}
