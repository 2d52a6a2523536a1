/*
 * Factory helpers for global navigation actions; the purchase dialog defaults closeDestinationId
 * to 0 and trackingKeyOnPurchase to null when callers omit them.
 */
package com.jalrezo.masterapp

import com.jalrezo.masterapp.iap.PaywallReason

public object NavGraphActions {
  public fun createDefaultAction() = ActionGlobalChooseProjectDialog(
    chooseRecording = false,
    identifier = null
  )

  public fun createPurchaseDialog(
    paywallReason: PaywallReason,
    closeDestinationId: Int = 0,
    trackingKeyOnPurchase: String? = null
  ) = ActionGlobalPurchaseDialog(paywallReason, closeDestinationId, trackingKeyOnPurchase)
}
