package app.accounts;

/**
 * Receives the old and the new password entered in the UI.
 */
public interface UiCallback {
    void uiCallback(String old_pass, String new_pass);
}
