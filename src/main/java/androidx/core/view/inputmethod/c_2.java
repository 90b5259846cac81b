/*
 * Returns the text followed by the boolean written as "true" or "false".
 */
package androidx.core.view.inputmethod;

public final class c_2 {
   public static String a(String text, boolean flag) {
      return text + flag;
   }
}
