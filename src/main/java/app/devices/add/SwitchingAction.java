/*
 * A no-argument action whose behaviour is chosen by the integer given at construction. Most cases
 * call $onBack directly and return Unit, so the callback must not be null for them. Cases 11 and
 * 13 to 16 check for null first and skip the call. Case 3 hands the callback to
 * RegisteredDevicesComposables.AddMobileDeviceForm$lambda$0 and returns that result. Any value
 * outside 0 to 28, including negatives, takes the default branch and calls $onBack.
 */
package app.devices.add;

import com.jalrezo.masterapp.account.devices.RegisteredDevicesComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchingAction implements Function0<Unit> {
    public final int $switching_field;
    public final Function0<Unit> $onBack;

    /**
     * The selector is stored without checks; any int is accepted and only affects which branch
     * invoke takes.
     */
    public SwitchingAction(int i, Function0<Unit> function0) {
        this.$switching_field = i;
        this.$onBack = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // A null $onBack throws NullPointerException in every case except 3, 11 and 13 to 16. Case
        // 3 depends on what the delegated method does with null.
        switch (this.$switching_field) {
            case 0:
                this.$onBack.invoke();
                return Unit.INSTANCE;
            case 1:
                this.$onBack.invoke();
                return Unit.INSTANCE;
            case 2:
                this.$onBack.invoke();
                return Unit.INSTANCE;
            case 3:
                // The only case that delegates instead of calling the callback itself; its return
                // value becomes the result.
                return RegisteredDevicesComposables.AddMobileDeviceForm$lambda$0(this.$onBack);
            case 4:
                this.$onBack.invoke();
                return Unit.INSTANCE;
            case 5:
                this.$onBack.invoke();
                return Unit.INSTANCE;
            case 6:
                this.$onBack.invoke();
                return Unit.INSTANCE;
            case 7:
                this.$onBack.invoke();
                return Unit.INSTANCE;
            case 8:
                this.$onBack.invoke();
                return Unit.INSTANCE;
            case 9:
                this.$onBack.invoke();
                return Unit.INSTANCE;
            case 10:
                this.$onBack.invoke();
                return Unit.INSTANCE;
            case 11:
                // The null-tolerant cases break out of the switch instead of returning, so they
                // reach the final return of Unit whether or not the callback ran.
                Function0<Unit> function0 = this.$onBack;
                if (function0 != null) {
                    function0.invoke();
                    break;
                }
                break;
            case 12:
                this.$onBack.invoke();
                return Unit.INSTANCE;
            case 13:
                Function0<Unit> function02 = this.$onBack;
                if (function02 != null) {
                    function02.invoke();
                    break;
                }
                break;
            case 14:
                Function0<Unit> function03 = this.$onBack;
                if (function03 != null) {
                    function03.invoke();
                    break;
                }
                break;
            case 15:
                Function0<Unit> function04 = this.$onBack;
                if (function04 != null) {
                    function04.invoke();
                    break;
                }
                break;
            case 16:
                Function0<Unit> function05 = this.$onBack;
                if (function05 != null) {
                    function05.invoke();
                    break;
                }
                break;
            case 17:
                this.$onBack.invoke();
                return Unit.INSTANCE;
            case 18:
                this.$onBack.invoke();
                return Unit.INSTANCE;
            case 19:
                this.$onBack.invoke();
                return Unit.INSTANCE;
            case 20:
                this.$onBack.invoke();
                return Unit.INSTANCE;
            case 21:
                this.$onBack.invoke();
                return Unit.INSTANCE;
            case 22:
                this.$onBack.invoke();
                return Unit.INSTANCE;
            case 23:
                this.$onBack.invoke();
                return Unit.INSTANCE;
            case 24:
                this.$onBack.invoke();
                return Unit.INSTANCE;
            case 25:
                this.$onBack.invoke();
                return Unit.INSTANCE;
            case 26:
                this.$onBack.invoke();
                return Unit.INSTANCE;
            case 27:
                this.$onBack.invoke();
                return Unit.INSTANCE;
            case 28:
                this.$onBack.invoke();
                return Unit.INSTANCE;
            // Example: a selector of 29 or -1 lands here and calls $onBack, the same as case 0.
            default:
                this.$onBack.invoke();
                return Unit.INSTANCE;
        }
        // Reached only through the breaks in cases 11 and 13 to 16.
        return Unit.INSTANCE;
    }
}
