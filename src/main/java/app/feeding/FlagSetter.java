/*
 * Stores two boolean values into two atomic flags, then returns a third flag read after both
 * writes; a null first throws NullPointerException on unboxing.
 */
package app.feeding;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagSetter {
    public static boolean setFlagsAndGet(Boolean first, AtomicBoolean atomicOne, AtomicBoolean atomicTwo, boolean secondValue, AtomicBoolean atomicThree) {
        atomicOne.set(first);
        atomicTwo.set(secondValue);
        return atomicThree.get();
    }
}
