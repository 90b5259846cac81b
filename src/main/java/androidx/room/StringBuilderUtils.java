/*
 * Appends four strings in argument order to the caller's builder, changing it in place.
 */
package androidx.room;

public final class StringBuilderUtils {
   public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
      // A null argument is appended as the text null.
      builder.append(first);
      builder.append(second);
      builder.append(third);
      builder.append(fourth);
   }
}
