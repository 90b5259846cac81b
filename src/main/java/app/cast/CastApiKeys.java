/*
 * Holds shared client keys, one per Cast client type, used to tell API clients apart. The static
 * block runs once when the class loads. It also resolves the UTF-8 charset and passes a multizone
 * namespace string on.
 */
package app.cast;

import app.cast2.CastClientKey;
import app.cast2.WidgetProfileChecker;

import com.google.android.gms.common.api.Api;

import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.UnsupportedCharsetException;

public final class CastApiKeys {
    public static final Api.ClientKey<CastSession> deviceKey = new Api.ClientKey<>();
    public static final Api.ClientKey<ControllerChannel> channelKey = new Api.ClientKey<>();
    public static final Api.ClientKey<CastClientKey> connectionKey = new Api.ClientKey<>();
    public static final Api.ClientKey<WidgetProfileChecker> cachedKey = new Api.ClientKey<>();

    private static final String UTF8 = "UTF-8";

    static {
        new Api.ClientKey<>();
        new Api.ClientKey<>();
        try {
            // An unsupported or badly named charset is caught and ignored, so it cannot abort
            // class initialization.
            Charset.forName(UTF8);
        } catch (IllegalCharsetNameException | UnsupportedCharsetException e) {
            // ignored
        }
        DailyFeedTotals.savedImageFile("com.google.cast.multizone");
    }
}
