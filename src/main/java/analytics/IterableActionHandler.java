package analytics;

import android.net.Uri;

import app.config.DeepLinks;

import com.iterable.iterableapi.IterableAction;
import com.iterable.iterableapi.IterableActionContext;
import com.iterable.iterableapi.IterableCustomActionHandler;

/**
 * A custom action in a marketing message names an app link ("action://h3o/..."): it is
 * dispatched like a promo link; other actions are left to the SDK.
 */
public class IterableActionHandler implements IterableCustomActionHandler {

    @Override
    public boolean handleIterableCustomAction(IterableAction action, IterableActionContext actionContext) {
        if (action == null || action.getType() == null) {
            return false;
        }
        Uri uri = Uri.parse(action.getType());
        int code = DeepLinks.getPromoActionCode(uri);
        return code != 0 && DeepLinks.dispatchPromoAction(code, uri, DeepLinks.getRegId(uri));
    }
}
