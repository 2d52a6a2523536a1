/*
 * Singleton state for sign-up; every instance compares equal, so a check against INSTANCE and a
 * check with instanceof give the same answer.
 */
package app.devices.add;

import app.batch.NavigationProvider;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class SignUp extends DeviceState {

        public static final SignUp INSTANCE = new SignUp();

        public static final Object $cachedSerializer$delegate = y.c_2.z(LazyThreadSafetyMode.PUBLICATION, new NavigationProvider(26));

        @Override
        public final int hashCode() {
            // Constant hash, consistent with equals because all SignUp instances are equal.
            return -2126094385;
        }

        @Override
        public final String toString() {
            return "SignUp";
        }

        public final KSerializer serializer() {
            // A Lazy read: the first call builds the serializer, and later calls return that same
            // object.
            return (KSerializer) ((Lazy) $cachedSerializer$delegate).getValue();
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            else return other instanceof SignUp;
        }
    }
