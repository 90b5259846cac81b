/*
 * Declares one method that supplies a session key string.
 */
package app.livestream;

public interface IdSource {
    String getSessionKey();

}
