/*
 * Tells the Iterable SDK to skip every new in-app message as it arrives, so none is displayed
 * automatically.
 */
package analytics;

import com.iterable.iterableapi.IterableInAppHandler;
import com.iterable.iterableapi.IterableInAppMessage;

public class SkipInAppHandler implements IterableInAppHandler {

    @Override
    public IterableInAppHandler.InAppResponse onNewInApp(IterableInAppMessage message) {
        return IterableInAppHandler.InAppResponse.SKIP;
    }
}
