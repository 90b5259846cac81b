package talkback;

import java.util.UUID;

/**
 * Holds a random session id that is generated once per process.
 */
public class SessionUuid {

    /**
     * Set when the class is first loaded, so every reader in this process gets the same value.
     */
    public static String sessionId = UUID.randomUUID().toString();
}
