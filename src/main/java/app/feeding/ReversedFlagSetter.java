/*
 * Same steps as FlagSetter with the boxed and primitive parameters swapped, so here a null
 * secondValue throws NullPointerException on unboxing.
 */
package app.feeding;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ReversedFlagSetter {
    public static boolean setFlagsAndGetReversed(AtomicBoolean atomicOne, boolean first, Boolean secondValue, AtomicBoolean atomicTwo, AtomicBoolean atomicThree) {
        atomicOne.set(first);
        atomicTwo.set(secondValue);
        return atomicThree.get();
    }
}
