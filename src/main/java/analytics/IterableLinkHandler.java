package analytics;

import android.net.Uri;

import app.config.DeepLinks;

import com.iterable.iterableapi.IterableActionContext;
import com.iterable.iterableapi.IterableUrlHandler;

/**
 * A link in a marketing message: a promo or in-app link is dispatched as the app's own action;
 * any other link is left to the SDK.
 */
public class IterableLinkHandler implements IterableUrlHandler {

    @Override
    public boolean handleIterableURL(Uri uri, IterableActionContext actionContext) {
        int code = DeepLinks.getPromoActionCode(uri);
        return code != 0 && DeepLinks.dispatchPromoAction(code, uri, DeepLinks.getRegId(uri));
    }
}
