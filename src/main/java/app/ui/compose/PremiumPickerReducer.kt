/*
 * Turns paywall view events into a new picker State and returns it paired with an optional
 * side-effect value. That value is null for every event except DismissPaywall. Each branch copies
 * the previous State, so any field not named in the copy carries over unchanged.
 */
package app.ui.compose

import app.state2.Event
import app.state2.LedIntensityStateData
import app.state2.Reducer

class PremiumPickerReducer : Reducer {
    override fun reduce(
        previousState: LedIntensityStateData,
        event: Event,
    ): Pair<LedIntensityStateData, Any?> {
        // These casts are unchecked: a state that is not State, or an event that is not ViewEvent,
        // throws ClassCastException.
        val state = previousState as State
        val viewEvent = event as ViewEvent

        return when (viewEvent) {
            is SelectProduct -> {
                val selectedItem = viewEvent.itemState
                // Selection compares whole data-class values, selected flag included. The item
                // equal to itemState becomes selected and any other item is cleared, so an
                // itemState equal to neither item clears both.
                val newYearly =
                    state.yearlyProduct.copy(selected = state.yearlyProduct == selectedItem)
                val newMonthly =
                    state.monthlyProduct.copy(selected = state.monthlyProduct == selectedItem)

                state.copy(
                    yearlyProduct = newYearly,
                    monthlyProduct = newMonthly,
                ) to null
            }

            is LoadingStateOn -> {
                state.copy(
                    loading = true,
                    userActivelyPurchased = true,
                ) to null
            }

            is UpdateYearly -> {
                val newState = state.copy(
                    yearlyProduct = state.yearlyProduct.copy(price = viewEvent.price),
                )
                newState to null
            }

            is UpdateMonthly -> {
                val newState = state.copy(
                    monthlyProduct = state.monthlyProduct.copy(price = viewEvent.price),
                )
                newState to null
            }

            is LoadingStateOff -> {
                val newState = state.copy(loading = false)
                newState to null
            }

            is DismissPaywall -> {
                val newState = state.copy(loading = false)
                // This is the only branch that returns a non-null second value, GlobalPreferences,
                // for the caller to act on.
                newState to GlobalPreferences
            }

            is ShowPurchaseErrorAlert -> {
                state.copy(showPurchaseErrorAlert = viewEvent.show) to null
            }

            is ShowGenericErrorAlert -> {
                state.copy(showGenericErrorAlert = viewEvent.show) to null
            }
        }
    }
}
