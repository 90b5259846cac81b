package app.assistant;

import javax.inject.Inject;

/**
 * Voice assistant helper that the account device list takes by injection. Its callers use none of
 * its members yet.
 */
public class SpeechAssistantHelper {

    @Inject
    public SpeechAssistantHelper() {
    }
}
