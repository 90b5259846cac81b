/*
 * A stateless Converter shared through INSTANCE; its constructor is private.
 */
package app.cast2;

public final class EmptyConverterInstance implements Converter {
  public static final Converter INSTANCE = new EmptyConverterInstance();

  private EmptyConverterInstance() {

  }
}
