/*
 * Wraps an int so that two instances with the same value are equal and hash alike; any value
 * outside 1 to 3 prints as "Invalid".
 */
package text.settings;

/**
 * Integer-backed linearity value; {@link #toString()} names the values 1, 2 and 3.
 */
public final class Linearity {

    public final int value;

    public Linearity(int value) {
        this.value = value;
    }

    /**
     * Returns true if values are equal.
     */
    public static boolean sameValue(int a, int b) {
        return a == b;
    }

    public boolean equals(Object other) {
        // instanceof also rejects null, so equals(null) is false.
        if (!(other instanceof Linearity)) return false;
        int otherValue = ((Linearity) other).value;
        if (!sameValue(value, otherValue)) return false;
        return true;
    }

    public int hashCode() {
        // Integer.hashCode(value) returns value itself, so equal values give equal hashes.
        return Integer.hashCode(value);
    }

    public String toString() {
        return sameValue(value, 1) ? "Linearity.Linear" :
               sameValue(value, 2) ? "Linearity.FontHinting" :
               sameValue(value, 3) ? "Linearity.None" : "Invalid";
    }
}
