/*
 * A stateless Converter shared through INSTANCE; its constructor is private.
 */
package app.cast2;

public final class EmptyConverterInstanceAlt implements Converter {
  public static final Converter INSTANCE = new EmptyConverterInstanceAlt();

  private EmptyConverterInstanceAlt() {}
}
