/*
 * Turns a click on the device-blacklisted screen into a navigation step. The variant picks whether
 * invoking it opens the contact-support dialog or leaves the screen. Both paths look up the
 * navigation controller from the held fragment each time invoke runs, not at construction.
 */
package app.devices.blacklist;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import com.jalrezo.masterapp.ActionGlobalGlobalContactSupportDialog;
import com.jalrezo.masterapp.devices.blacklisted.DeviceBlacklistedFragment;

import navigation.NavControllerFinder;

public final class BlacklistedFragmentAction implements Function0 {
   private final int variant;
   private final DeviceBlacklistedFragment $tmp0;

   public BlacklistedFragmentAction(DeviceBlacklistedFragment fragment, int variant) {
      this.variant = variant;
      this.$tmp0 = fragment;
   }

   @Override
   public final Object invoke() {
      // Variant 0 opens the support dialog tagged "Device Blacklisted". Every other value, not
      // just 1, pops the back stack.
      switch (this.variant) {
         case 0:
            NavControllerFinder.findNavController(this.$tmp0).navigate(new ActionGlobalGlobalContactSupportDialog("Device Blacklisted"));
            return Unit.INSTANCE;
         default:
            NavControllerFinder.findNavController(this.$tmp0).popBackStack();
            return Unit.INSTANCE;
      }
   }
}
