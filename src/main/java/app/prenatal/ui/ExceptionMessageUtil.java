/*
 * Appends an IOException's message to the caller's builder and returns the builder's whole text.
 */
package app.prenatal.ui;

import java.io.IOException;

public final class ExceptionMessageUtil {
  public static String appendExceptionMessage(IOException e, StringBuilder sb) {
    sb.append(e.getMessage());
    return sb.toString();
  }
}
