/*
 * Splits a long bitmask into its single set bits, lowest first.
 */
package app.launcher;

import kotlin.jvm.functions.Function1;

public final class Bits {
    /** Calls back with the value of each set bit of mask, low to high. */
    public static void forEachBit(long mask, Function1<Object, ?> callback) {
        // Clears the lowest set bit each turn, so mask 10 calls back with 2, then 8.
        for (long rest = mask; rest != 0; rest &= rest - 1) {
            callback.invoke(Long.lowestOneBit(rest));
        }
    }
}
