/*
 * Bundles four no-argument callbacks into one class: $r8$classId picks which body invoke runs, f$0
 * holds the captured int and f$1 the captured object. Kind 0 updates a count badge in a
 * ConnectFragment's options menu. Kind 1 computes a ratio, and kind 2 encodes an LED request as
 * JSON with a SmartBaceDevice's parser. Any other kind writes the int into a MutableState. The
 * two-argument constructor always builds kind 1, and the three-argument one takes the kind
 * explicitly.
 */
package app.measurement.ui;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.compose.runtime.MutableState;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.bluetooth.models.SmartBaceDevice;
import com.jalrezo.masterapp.bluetooth.models.helpers.LedRequest;
import com.jalrezo.masterapp.measurement.views.ConnectFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BadgeAndProgressAction implements Function0<Object> {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ int f$0;
    public final /* synthetic */ Object f$1;

    public /* synthetic */ BadgeAndProgressAction(int value, Integer total) {
        this.$r8$classId = 1;
        this.f$0 = value;
        this.f$1 = total;
    }

    /**
     * target must be the type that invoke casts to for the chosen kind, or the first invoke throws
     * ClassCastException; construction itself does not check it.
     */
    public /* synthetic */ BadgeAndProgressAction(Object target, int value, int classId) {
        this.$r8$classId = classId;
        this.f$1 = target;
        this.f$0 = value;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int value = this.f$0;
        Object target = this.f$1;
        switch (this.$r8$classId) {
            case 0: {
                // Update the feed badge, capped at 99 and hidden when empty
                Menu menu = ((ConnectFragment) target).getOptionsMenu();
                // Any null in this chain of lookups (menu, item, action view or badge view) skips
                // the update silently.
                if (menu != null) {
                    MenuItem item = menu.findItem(R.id.feed);
                    if (item != null) {
                        View actionView = item.getActionView();
                        if (actionView != null) {
                            TextView badge = (TextView) actionView.findViewById(R.id.badge);
                            if (badge != null) {
                                // The shown text is capped, so a count of 150 displays "99". A
                                // count of 0 or below hides the badge even though its text is
                                // still set.
                                badge.setText(String.valueOf(Math.min(value, 99)));
                                badge.setVisibility(value > 0 ? View.VISIBLE : View.GONE);
                            }
                        }
                    }
                }
                return unit;
            }
            case 1:
                // Float division of value by total, so 3 and 4 give 0.75. Because value is cast to
                // float first, a total of 0 yields Infinity or NaN rather than an exception. A
                // null total throws on unboxing.
                return (float) value / ((Integer) target).intValue();
            case 2:
                // Returns the LED request as JSON (SmartBaceDevice.setLedIntensity's request)
                // rather than the unit value.
                return ((SmartBaceDevice) target).getJsonParser()
                        .encodeToString(LedRequest.Companion.serializer(), new LedRequest("led", Integer.valueOf(value)));
            default: {
                // A null state is tolerated and leaves nothing changed, but unit is still
                // returned.
                MutableState<Integer> state = (MutableState<Integer>) target;
                if (state != null) {
                    state.setValue(value);
                }
                return unit;
            }
        }
    }
}
