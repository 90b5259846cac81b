/*
 * Declares one method that turns a v0.b_2 value into a u0.a_2 value.
 */
package converter;

public interface Converter {

    u0.a_2 convert(v0.b_2 apolloLogger);

}
