/*
 * Describes the navigation action for the global purchase dialog. Each read of arguments packs
 * closeDestinationId, paywallReason and trackingKeyOnPurchase into a new Bundle. paywallReason is
 * stored according to the interface its class implements, and the getter throws
 * UnsupportedOperationException if it implements neither.
 */
package com.jalrezo.masterapp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.iap.PaywallReason
import java.io.Serializable

data class ActionGlobalPurchaseDialog(
    public val paywallReason: PaywallReason,
    public val closeDestinationId: Int,
    public val trackingKeyOnPurchase: String?
) : NavDirections {
    public override val actionId: Int = R.id.action_global_purchaseDialog

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("closeDestinationId", this.closeDestinationId)
            // If PaywallReason is an enum, it takes the Serializable branch, since every Kotlin
            // enum class is Serializable.
            if (Parcelable::class.java.isAssignableFrom(PaywallReason::class.java)) {
                result.putParcelable("paywallReason", this.paywallReason as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PaywallReason::class.java)) {
                result.putSerializable("paywallReason", this.paywallReason as Serializable)
            } else {
                throw UnsupportedOperationException(PaywallReason::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // trackingKeyOnPurchase may be null, and the null is stored under its key.
            result.putString("trackingKeyOnPurchase", this.trackingKeyOnPurchase)
            return result
        }
}
