/*
 * Maps int keys to object values by open addressing. Each slot has one control byte, packed eight
 * to a long, alongside key and value arrays held by the superclass. A key's scrambled hash
 * supplies a probe start and a 7-bit tag, and lookups test eight control bytes at once for that
 * tag, stopping at a group that holds an empty byte. set goes through findSlotForPut, which finds
 * the key or claims a slot, cleaning tombstones in place or growing when remainingCapacity reaches
 * zero; remove leaves a tombstone behind.
 */
package app.collections.swiss;

import arrays.SwissTableSysSupport;
import support.ArgumentChecks;
import support.EmptyArrays;

public final class SwissTableMap extends AddBatchSerializerCompanion {
   /**
    * Number of slots still usable for new keys, kept as capacityFor(mask) minus size. Filling an
    * empty byte (128) uses one up, reusing a deleted byte (254) uses none, and remove never gives
    * one back.
    */
   public int remainingCapacity;

   /**
    * A negative request throws, while zero is accepted. The requested entry count is turned into a
    * slot count by capacityToSlots before allocation.
    */
   public SwissTableMap(int initialCapacity) {
      this.metadata = SwissTableSupport.EMPTY_METADATA;
      this.keys = IntArrays.EMPTY;
      this.values = EmptyArrays.EMPTY_OBJECTS;
      if ((initialCapacity >= 0 ? 1 : 0) == 0) {
         ArgumentChecks.throwIllegalArgumentException("Capacity must be a positive value.");
      }

      this.allocateSlots(SwissTableSupport.capacityToSlots(initialCapacity));
   }

   /**
    * Keeps the allocated arrays but resets size, control bytes, values and remainingCapacity; the
    * keys array is left untouched. A map still on the shared EMPTY_METADATA does not have its
    * metadata written.
    */
   public final void clear() {
      this.size = 0;
      long[] metadata = this.metadata;
      if (metadata != SwissTableSupport.EMPTY_METADATA) {
         // Mark every slot empty, then restore the sentinel byte after the last slot
         SwissTableSysSupport.fill(metadata, -9187201950435737472L);
         long[] current = this.metadata;
         int mask = this.mask;
         int sentinelWord = mask >> 3;
         long word = current[sentinelWord];
         long sentinelBits = 255L << ((mask & 7) << 3);
         current[sentinelWord] = word & ~sentinelBits | sentinelBits;
      }

      SwissTableSysSupport.fill(this.values, null, 0, this.mask);
      this.remainingCapacity = SwissTableSupport.capacityFor(this.mask) - this.size;
   }

   public final int findSlotForPut(int key) {
      // This is the same hash used in remove and both rehash loops: multiply, then fold in the
      // value shifted left by 16. The bits above the low seven pick the start slot, and the low
      // seven become the stored tag. Changing one copy without the others would leave existing
      // entries unreachable.
      int scrambled = Integer.hashCode(key) * -862048943;
      int hash = scrambled ^ scrambled << 16;
      int hash1 = hash >>> 7;
      int hash2 = hash & 0x7f;
      int mask = this.mask;
      int probeOffset = hash1 & mask;
      int probeIndex = 0;

      while (true) {
         long[] metadata = this.metadata;
         int wordIndex = probeOffset >> 3;
         // Example of the two-word read: probeOffset 11 gives word 1 and shift 24, so bytes 11 to
         // 15 come from metadata[1] and the next three from metadata[2]. At shift 0, the term
         // -(long)shift >> 63 is zero and drops the second word, which matters because Java
         // reduces << 64 to << 0.
         int shift = (probeOffset & 7) << 3;
         long low = metadata[wordIndex] >>> shift;
         // Eight control bytes starting at probeOffset, read across two words
         long group = metadata[wordIndex + 1] << 64 - shift & -(long) shift >> 63 | low;
         long tag = hash2;
         // XOR with the tag repeated in every byte turns each byte equal to the tag into zero, and
         // the loop's expression flags those zero bytes. Different keys can share a 7-bit tag, so
         // each candidate's key is still compared.
         long matchInput = group ^ tag * 72340172838076673L;
         for (long matches = ~matchInput & matchInput - 72340172838076673L & 0x8080808080808080L; matches != 0L; matches &= matches - 1L) {
            int slot = probeOffset + (Long.numberOfTrailingZeros(matches) >> 3) & mask;
            if (this.keys[slot] == key) {
               return slot;
            }
         }

         // The group contains an empty slot, so the key is absent
         if ((~group << 6 & group & 0x8080808080808080L) != 0L) {
            // The slot taken is the first empty or deleted one on this key's probe path, which may
            // lie before the group where the search stopped.
            int target = this.findEmptySlot(hash1);
            // Room is made only when remaining capacity is zero and the target is not a tombstone.
            // For example, with mask 15, size 11 gives 352 <= 375, so the table is cleaned in
            // place; size 12 gives 384 and the table grows, as does any table with mask 8 or less.
            if (this.remainingCapacity == 0 && (this.metadata[target >> 3] >> ((target & 7) << 3) & 0xffL) != 254L) {
               int capacity = this.mask;
               // Unsigned check: size * 32 <= capacity * 25
               if (capacity > 8 && Long.compare(this.size * 32L ^ 0x8000000000000000L, capacity * 25L ^ 0x8000000000000000L) <= 0) {
                  // Drop deleted markers and rehash the entries in place
                  long[] table = this.metadata;
                  int tableCapacity = this.mask;
                  int[] tableKeys = this.keys;
                  Object[] tableValues = this.values;
                  int wordCount = tableCapacity + 7 >> 3;
                  // This works per byte without carries: a byte with its high bit set (empty,
                  // deleted or sentinel) becomes 128, and a byte with it clear (a full tag)
                  // becomes 254. Afterwards, live entries await reinsertion and old tombstones are
                  // empty.
                  for (int w = 0; w < wordCount; w++) {
                     long fullBits = table[w] & 0x8080808080808080L;
                     table[w] = 0xfefefefefefefefeL & ~fullBits + (fullBits >>> 7);
                  }

                  // That pass also overwrote the sentinel and the mirror word, so the sentinel
                  // byte is set back to 255 and the last word is copied again from word 0.
                  int lastIndex = kotlin.collections.m_2.b0(table);
                  int beforeLast = lastIndex - 1;
                  table[beforeLast] = table[beforeLast] & 0xffffffffffffffL | 0xff00000000000000L;
                  table[lastIndex] = table[0];
                  int index = 0;
                  while (index != tableCapacity) {
                     int controlWord = index >> 3;
                     long controlBits = table[controlWord];
                     int controlShift = (index & 7) << 3;
                     long control = controlBits >> controlShift & 0xffL;
                     // Only bytes marked 254 still hold entries waiting to be placed.
                     if (control == 128L || control != 254L) {
                        index++;
                        continue;
                     }

                     int movedScrambled = Integer.hashCode(tableKeys[index]) * -862048943;
                     int movedHash = movedScrambled ^ movedScrambled << 16;
                     int movedHash1 = movedHash >>> 7;
                     int destination = this.findEmptySlot(movedHash1);
                     int probeStart = movedHash1 & tableCapacity;
                     // If the old and new slots fall in the same eight-slot group counted from the
                     // probe start, the entry stays where it is and only its tag is restored. For
                     // example, with mask 15, start 4, index 6 and destination 9 give 2/8 and 5/8,
                     // both 0.
                     if ((destination - probeStart & tableCapacity) / 8 == (index - probeStart & tableCapacity) / 8) {
                        table[controlWord] = (long) (movedHash & 0x7f) << controlShift | table[controlWord] & ~(255L << controlShift);
                        table[table.length - 1] = table[0] & 0xffffffffffffffL | 0x8000000000000000L;
                        index++;
                        continue;
                     }

                     int destinationWord = destination >> 3;
                     long destinationBits = table[destinationWord];
                     int destinationShift = (destination & 7) << 3;
                     if ((destinationBits >> destinationShift & 0xffL) == 128L) {
                        table[destinationWord] = destinationBits & ~(255L << destinationShift) | (long) (movedHash & 0x7f) << destinationShift;
                        table[controlWord] = table[controlWord] & ~(255L << controlShift) | 128L << controlShift;
                        tableKeys[destination] = tableKeys[index];
                        tableKeys[index] = 0;
                        tableValues[destination] = tableValues[index];
                        tableValues[index] = null;
                     } else {
                        table[destinationWord] = destinationBits & ~(255L << destinationShift) | (long) (movedHash & 0x7f) << destinationShift;
                        int swappedKey = tableKeys[destination];
                        tableKeys[destination] = tableKeys[index];
                        tableKeys[index] = swappedKey;
                        Object swappedValue = tableValues[destination];
                        tableValues[destination] = tableValues[index];
                        tableValues[index] = swappedValue;
                        index--;
                     }

                     table[table.length - 1] = table[0] & 0xffffffffffffffL | 0x8000000000000000L;
                     index++;
                  }

                  this.remainingCapacity = SwissTableSupport.capacityFor(this.mask) - this.size;
               } else {
                  // Grow and move every full slot into the new arrays
                  int newCapacity = SwissTableSupport.nextCapacity(this.mask);
                  long[] oldMetadata = this.metadata;
                  int[] oldKeys = this.keys;
                  Object[] oldValues = this.values;
                  int oldCapacity = this.mask;
                  this.allocateSlots(newCapacity);
                  long[] newMetadata = this.metadata;
                  int[] newKeys = this.keys;
                  Object[] newValues = this.values;
                  int newMask = this.mask;
                  for (int slot = 0; slot < oldCapacity; slot++) {
                     // Bytes below 128 are full tags, while empty, deleted and sentinel bytes are
                     // skipped, so tombstones disappear on growth.
                     if ((oldMetadata[slot >> 3] >> ((slot & 7) << 3) & 0xffL) < 128L) {
                        int movedKey = oldKeys[slot];
                        int movedScrambled = Integer.hashCode(movedKey) * -862048943;
                        int movedHash = movedScrambled ^ movedScrambled << 16;
                        int destination = this.findEmptySlot(movedHash >>> 7);
                        int destinationWord = destination >> 3;
                        int destinationShift = (destination & 7) << 3;
                        newMetadata[(destination - 7 & newMask) + (newMask & 7) >> 3] = newMetadata[destinationWord] = newMetadata[destinationWord] & ~(255L << destinationShift)
                                | (long) (movedHash & 0x7f) << destinationShift;
                        newKeys[destination] = movedKey;
                        newValues[destination] = oldValues[slot];
                     }
                  }
               }

               // The arrays were replaced, so the free slot is looked up again in the new layout.
               target = this.findEmptySlot(hash1);
            }

            this.size++;
            int remaining = this.remainingCapacity;
            long[] current = this.metadata;
            int slotWord = target >> 3;
            long slotBits = current[slotWord];
            int slotShift = (target & 7) << 3;
            this.remainingCapacity = remaining - ((slotBits >> slotShift & 0xffL) != 128L ? 0 : 1);
            // The mirror word index is (target - 7 & mask) + (mask & 7) >> 3. With mask 15, target
            // 0 gives 16 >> 3 = word 2, the copy after the sentinel; target 8 gives 8 >> 3 = word
            // 1, its own word.
            int currentCapacity = this.mask;
            // Write the tag and its mirrored copy
            current[(target - 7 & currentCapacity) + (currentCapacity & 7) >> 3] = current[slotWord] = slotBits & ~(255L << slotShift) | tag << slotShift;
            return target;
         }

         // The step grows by eight each round (+8, +16, +24), wrapped by mask.
         probeIndex += 8;
         probeOffset = probeOffset + probeIndex & mask;
      }
   }

   /**
    * Follows the lookup probe path from hash1 and returns the first empty or deleted slot, without
    * checking any keys. For that reason it is called only where the key is already known to be
    * absent, or during rehashing.
    */
   public final int findEmptySlot(int hash1) {
      int mask = this.mask;
      int probeOffset = hash1 & mask;
      int probeIndex = 0;

      while (true) {
         long[] metadata = this.metadata;
         int wordIndex = probeOffset >> 3;
         int shift = (probeOffset & 7) << 3;
         long low = metadata[wordIndex] >>> shift;
         long group = metadata[wordIndex + 1] << 64 - shift & -(long) shift >> 63 | low;
         // Flags bytes with the high bit set and the low bit clear. That matches 128 and 254, but
         // not the sentinel 255 or tags below 128.
         long emptyOrDeleted = group & ~group << 7 & 0x8080808080808080L;
         if (emptyOrDeleted != 0L) {
            return probeOffset + (Long.numberOfTrailingZeros(emptyOrDeleted) >> 3) & mask;
         }

         probeIndex += 8;
         probeOffset = probeOffset + probeIndex & mask;
      }
   }

   /**
    * A positive request goes through normalizeCapacity with a floor of 7, while zero or less keeps
    * EMPTY_METADATA. mask, metadata, keys and values are all replaced, so callers must keep
    * references to the old arrays first, as the grow path does.
    */
   public final void allocateSlots(int capacity) {
      int newCapacity;
      if (capacity > 0) {
         newCapacity = Math.max(7, SwissTableSupport.normalizeCapacity(capacity));
      } else {
         newCapacity = 0;
      }

      this.mask = newCapacity;
      long[] newMetadata;
      if (newCapacity == 0) {
         newMetadata = SwissTableSupport.EMPTY_METADATA;
      } else {
         // Allocates one byte per slot plus eight spare bytes. For example, capacity 7 gives 22 &
         // ~7 = 16 bytes in 2 longs: slots 0 to 6, the sentinel at byte 7, then the word read by
         // groups that wrap around.
         newMetadata = new long[(newCapacity + 15 & ~7) >> 3];
         SwissTableSysSupport.fill(newMetadata, -9187201950435737472L);
      }

      this.metadata = newMetadata;
      int sentinelWord = newCapacity >> 3;
      long word = newMetadata[sentinelWord];
      long sentinelBits = 255L << ((newCapacity & 7) << 3);
      newMetadata[sentinelWord] = word & ~sentinelBits | sentinelBits;
      // size is not reset here, so after growth this already accounts for the entries about to be
      // copied back.
      this.remainingCapacity = SwissTableSupport.capacityFor(this.mask) - this.size;
      this.keys = new int[newCapacity];
      this.values = new Object[newCapacity];
   }

   /**
    * Uses the same probe as findSlotForPut. A hit lowers size, writes 254 into the slot's control
    * byte and its mirror, nulls the value and returns the old value. A miss, detected at a group
    * containing an empty byte, returns null.
    */
   public final Object remove(int key) {
      int scrambled = Integer.hashCode(key) * -862048943;
      int hash = scrambled ^ scrambled << 16;
      int tag = hash & 0x7f;
      int mask = this.mask;
      int probeOffset = hash >>> 7 & mask;
      int probeIndex = 0;

      while (true) {
         long[] metadata = this.metadata;
         int wordIndex = probeOffset >> 3;
         int shift = (probeOffset & 7) << 3;
         long low = metadata[wordIndex] >>> shift;
         long group = metadata[wordIndex + 1] << 64 - shift & -(long) shift >> 63 | low;
         long matchInput = tag * 72340172838076673L ^ group;
         long matches = ~matchInput & matchInput - 72340172838076673L & 0x8080808080808080L;

         while (true) {
            int slot;
            if (matches != 0L) {
               slot = (Long.numberOfTrailingZeros(matches) >> 3) + probeOffset & mask;
               if (this.keys[slot] != key) {
                  matches &= matches - 1L;
                  continue;
               }
            } else {
               if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                  probeIndex += 8;
                  probeOffset = probeOffset + probeIndex & mask;
                  break;
               }

               slot = -1;
            }

            if (slot >= 0) {
               this.size--;
               long[] current = this.metadata;
               int currentCapacity = this.mask;
               int slotWord = slot >> 3;
               int slotShift = (slot & 7) << 3;
               // Mark the slot deleted, also in the mirrored copy
               current[(slot - 7 & currentCapacity) + (currentCapacity & 7) >> 3] = current[slotWord] = current[slotWord] & ~(255L << slotShift) | 254L << slotShift;
               Object[] values = this.values;
               Object removed = values[slot];
               values[slot] = null;
               return removed;
            }

            return null;
         }
      }
   }

   /**
    * findSlotForPut returns the existing slot for a key that is already present, leaving size
    * unchanged, or else a fresh slot that is already tagged and counted; key and value are then
    * stored there.
    */
   public final void set(int key, Object value) {
      int slot = this.findSlotForPut(key);
      this.keys[slot] = key;
      this.values[slot] = value;
   }

   /**
    * The default constructor requests room for 6 entries.
    */
   public SwissTableMap() {
      this(6);
   }
}
