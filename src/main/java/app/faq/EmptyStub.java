/*
 * Declares an empty public class with no fields or methods.
 */
package app.faq;

public class EmptyStub {

}
