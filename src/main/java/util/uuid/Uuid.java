package util.uuid;

import h2.b0_2;

import java.io.Serializable;

/**
 * A 128-bit universally unique identifier stored as two 64-bit halves.
 */
public final class Uuid implements Serializable {

  /**
   * The most significant 64 bits.
   */
  public final long mostSignificantBits;

  /**
   * The least significant 64 bits.
   */
  public final long leastSignificantBits;

  /**
   * The UUID with all 128 bits set to zero.
   */
  public static final Uuid NIL = new Uuid(0L, 0L);

  /**
   * The two halves are stored as given, with no checks on version or variant.
   */
  public Uuid(long mostSignificantBits, long leastSignificantBits) {
    this.mostSignificantBits = mostSignificantBits;
    this.leastSignificantBits = leastSignificantBits;
  }

  /**
   * Returns the 36-character form: five groups of hexadecimal digits separated by hyphens
   * at indices 8, 13, 18 and 23.
   */
  @Override
  public String toString() {
    // The 36 bytes are 32 hex digits plus 4 hyphens, filled from the right.
    byte[] tmp = new byte[36];

    // [least significant bits]
    b0_2.d(leastSignificantBits, tmp, 24, 6);
    // Insert a hyphen.
    tmp[23] = '-';
    // This writes the top 16 bits of the low half, which gives 4 digits.
    b0_2.d(leastSignificantBits >>> 48, tmp, 19, 2);
    // Insert a hyphen.
    tmp[18] = '-';

    // [most significant bits]
    b0_2.d(mostSignificantBits, tmp, 14, 2);
    // Insert a hyphen.
    tmp[13] = '-';
    // This writes bits 16 to 31 of the high half, and the line above writes its low 16 bits.
    b0_2.d(mostSignificantBits >>> 16, tmp, 9, 2);
    // Insert a hyphen.
    tmp[8] = '-';
    // The top 32 bits become the first 8 digits.
    b0_2.d(mostSignificantBits >>> 32, tmp, 0, 4);
    return new String(tmp, kotlin.text.a_2.a);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof Uuid)) return false;
    Uuid thu = (Uuid) obj;
    return mostSignificantBits == thu.mostSignificantBits &&
        leastSignificantBits == thu.leastSignificantBits;
  }

  @Override
  public int hashCode() {
    long hilo = mostSignificantBits ^ leastSignificantBits;
    // The halves are XORed together and the result is folded to an int, so equal UUIDs always
    // share a hash.
    return ((int)(hilo >> 32)) ^ (int) hilo;
  }

}
