/*
 * Appends a boolean to a string as the literal text true or false.
 */
package androidx.core.view.inputmethod;

public final class FlagTextUtils {
   public static String appendFlag(String text, boolean flag) {
      return text + flag;
   }
}
