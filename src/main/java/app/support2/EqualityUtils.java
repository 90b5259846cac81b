/*
 * Null-safe equality: two nulls are equal, one null is never equal to a non-null, and otherwise
 * the first argument's equals decides.
 */
package app.support2;

public class EqualityUtils {
    public static boolean areEqual(Object obj, Object obj2) {
        boolean z = false;
        if (obj == null) {
            if (obj2 == null) {
                z = true;
            }
            return z;
        } else if (obj2 == null) {
            return false;
        } else {
            // The result follows obj.equals, so an equals method that is not symmetric can give a
            // different answer when the arguments are swapped.
            return obj.equals(obj2);
        }
    }
}
