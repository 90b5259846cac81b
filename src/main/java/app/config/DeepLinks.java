/*
 * Static helpers that open store and social pages and turn incoming promo URIs into in-app
 * actions. getPromoActionCode maps a URI's host and path keywords to an integer code, and
 * dispatchPromoAction turns that code into an AnalyticsEvent posted on the default EventBus;
 * getActionCode and openDeepLink only delegate to these two. getPromoDeepLink builds an action URI
 * string from the same path keywords and carries over the original query. trackPromoAccess and
 * getRegId each parse the encoded query by hand for one key, and formatPrice builds a display
 * price from a billing pricing phase.
 */
package app.config;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import java.util.Currency;
import java.util.Locale;

import analytics.AnalyticsEvents;
import app.config2.AppConfig;
import app.constants.EventSender;
import app.support2.AnalyticsEvent;
import org.greenrobot.eventbus.EventBus;
import com.android.billingclient.api.ProductDetails;

public abstract class DeepLinks {

    /**
     * Concatenates the decimal strings of 22 and 30, so the value is "2230".
     */
    public final static String CODE_PREFIX = String.valueOf(22) + String.valueOf(30);
    /**
     * Formats hour and minute as two zero-padded digits each, so 7 and 0 give "0700";
     * Locale.ENGLISH keeps ASCII digits whatever the device locale is.
     */
    public final static String DEFAULT_TIME = String.format(Locale.ENGLISH, "%02d%02d", 7, 0);

    /**
     * Opens this app's own store listing through the market scheme and falls back to the web
     * listing when no activity handles that scheme; a null context does nothing.
     */
    public static void openPlayStore(Context context) {
        if (context == null) {
            return;
        }

        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen out of the back stack, and NEW_DOCUMENT together with
        // MULTIPLE_TASK open it as a separate task.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // The fallback intent carries none of the flags above and has no catch of its own, so
            // an ActivityNotFoundException here reaches the caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

    public static void openFacebookPage(Context context) {
        if (context == null) {
            return;
        }
        PackageManager pm = context.getPackageManager();
        Intent facebookIntent = new Intent(Intent.ACTION_VIEW);

        try {
            PackageInfo fbPackage = pm.getPackageInfo("com.facebook.katana", 0);
            int versionCode = fbPackage.versionCode;
            ApplicationInfo ai = pm.getApplicationInfo("com.facebook.katana", 0);
            String uri;
            if (ai.enabled) {
                if (versionCode >= 3002850) {
                    uri = "fb://facewebmodal/f?href=https://www.facebook.com/VendorPage/";
                } else { // older versions of fb app
                    uri = "fb://page/VendorPage";
                }
            } else {
                uri = "https://www.facebook.com/VendorPage/"; // normal web url
            }
            facebookIntent.setData(Uri.parse(uri));
            // When nothing resolves the chosen URI the web URL is used instead; the catch below
            // does the same when the package is not installed or starting the activity throws, and
            // neither fallback start is guarded.
            if (facebookIntent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(facebookIntent);
            } else {
                facebookIntent.setData(Uri.parse("https://www.facebook.com/VendorPage/"));
                context.startActivity(facebookIntent);
            }
        } catch (PackageManager.NameNotFoundException | ActivityNotFoundException e) {
            facebookIntent.setData(Uri.parse("https://www.facebook.com/VendorPage/"));
            context.startActivity(facebookIntent);
        }
    }

    /**
     * Starts a plain VIEW intent for the page; with no handler for the URL, startActivity throws
     * ActivityNotFoundException to the caller.
     */
    public static void openInstagramPage(Context mContext) {
        if (mContext == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://www.instagram.com/vendor.page/"));
        mContext.startActivity(intent);
    }

    public static void openYoutubeChannel(Context mContext) {
        if (mContext == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID/videos"));
        mContext.startActivity(intent);
    }

    /**
     * Logs a promoAccessLink analytics event whose content is the URI's last path segment, adds
     * the first source query value when there is one, and returns whether a source was found. A
     * null URI or null analytics object logs nothing and returns false.
     */
    public static boolean trackPromoAccess(Uri uri, AnalyticsEvents analyticsEvents) {
        if (uri != null && analyticsEvents != null) {
            String promoName;
            String source = null;
            // Null when the URI has no path segments; the bundle then holds a null content value.
            promoName = uri.getLastPathSegment();
            String queryString = uri.getEncodedQuery();
            if (queryString != null) {
                // Pairs are split on & and then on =, and the key is matched ignoring case; values
                // stay percent-encoded because the encoded query is used, and source=a=b yields
                // only a.
                String[] queryStrings = queryString.split("&");
                if (queryStrings.length > 0) {
                    for (int i = 0; i < queryStrings.length; i++) {
                        String[] keyVal = queryStrings[i].split("=");
                        // A pair such as source or source= is skipped, since split drops trailing
                        // empty strings and leaves one element.
                        if (keyVal.length > 1) {
                            if (keyVal[0].compareToIgnoreCase("source") == 0) {
                                source = keyVal[1];
                                break;
                            }
                        }
                    }
                }
            }
            Bundle bundle = new Bundle();
            bundle.putString("content", promoName);
            if (source != null) {
                bundle.putString("source", source);
            }
            analyticsEvents.logEvent("promoAccessLink", bundle);
            return source != null;
        }
        return false;
    }


    public static String getPromoDeepLink(Uri uri) {
        String ret = null;

        if (uri != null && uri.getHost() != null &&
                uri.getHost().contains("app.vendor.example")) {
            String query = uri.getEncodedQuery();
            if (query == null) {
                query = "";
            }
            if (uri.getEncodedPath() != null) {
                // Keywords are matched with contains in this order, so a path holding more than
                // one keyword takes the earliest branch.
                if (uri.getEncodedPath().contains("freetrialpromo")) {
                    ret = "action://h3o/plans" + "?" + query;
                } else if (uri.getEncodedPath().contains("subscriptionpromo")) {
                    // AppConfig.viewPlanEnabled is read at call time and chooses between the
                    // viewplan and manageplan screens, matching codes 12 and 6 in
                    // getPromoActionCode.
                    if (AppConfig.viewPlanEnabled) {
                        ret = "action://h3o/viewplan" + "?" + query;
                    } else {
                        ret = "action://h3o/manageplan" + "?" + query;
                    }
                } else if (uri.getEncodedPath().contains("splitscreenpromo")) {
                    ret = "action://h3o/splitscreen" + "?" + query;
                } else if (uri.getEncodedPath().contains("dailysummarypromo")) {
                    ret = "action://h3o/dailysummary" + "?" + query;
                } else if (uri.getEncodedPath().contains("devicesharingpromo")) {
                    ret = "action://h3o/camerasharing" + "?" + query;
                }
            }
        }
        return ret;
    }

    public static int getPromoActionCode(Uri uri) {
        int code = 0;

        if (uri != null) {
            if (uri.getHost() != null && (uri.getHost().contains("app.vendor.example") ||
                    uri.getHost().contains("action://h3o"))
                    && uri.getEncodedPath() != null) {
                // A freetrialpromo link with a regid query value gives 11, the per-device trial,
                // and without one gives 4.
                if (uri.getEncodedPath().contains("freetrialpromo")) {
                    String regId = getRegId(uri);
                    if (regId != null) {
                        code = 11;
                    } else {
                        code = 4;
                    }
                } else if (uri.getEncodedPath().contains("subscriptionpromo")) {
                    if (AppConfig.viewPlanEnabled) {
                        code = 12;
                    } else {
                        code = 6;
                    }
                } else if (uri.getEncodedPath().contains("splitscreenpromo")) {
                    code = 7;
                } else if (uri.getEncodedPath().contains("dailysummarypromo")) {
                    code = 8;
                } else if (uri.getEncodedPath().contains("smartzonepromo")) {
                    code = 9;
                } else if (uri.getEncodedPath().contains("devicesharingpromo")) {
                    code = 13;
                }
            }
            // This runs after the keyword tests and only while code is still 0, so a keyword match
            // is never replaced by 10.
            if (code == 0 && uri.toString().contains("action://h3o")) {
                code = 10;
            }
        }
        return code;
    }

    /**
     * Posts an AnalyticsEvent carrying an action URI for the code on the default EventBus and
     * returns true. A code outside 4 and 6 to 13, or 9 with a null regId, posts nothing and
     * returns false; 10 and 11 with a null uri also post nothing but still return true.
     */
    public static boolean dispatchPromoAction(int code, final Uri uri, String regId) {
        boolean ret = true;
        switch (code) {
            case 4: // free trial
                EventBus.getDefault().post(new AnalyticsEvent(4105, "action://h3o/plans", null));
                break;
            case 6: // subscription
                EventBus.getDefault().post(new AnalyticsEvent(4105, "action://h3o/manageplan", null));
                break;
            case 7: // split screen
                EventBus.getDefault().post(new AnalyticsEvent(4105, "action://h3o/splitscreen", null));
                // new Handler() binds to the calling thread's Looper, so this case must run on a
                // thread that has one; the second event follows the splitscreen event by 1500 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventSender.send(8197,
                                0, EventBus.getDefault());
                    }
                }, 1500L);
                break;
            case 8: // daily summary
                EventBus.getDefault().post(new AnalyticsEvent(4105,
                        String.format(Locale.ENGLISH, "action://h3o/monitordevice" +
                                        "?" + "type=%d",
                                1), null));
                break;
            case 9: // smart zone
                if (regId != null) {
                    EventBus.getDefault().post(new AnalyticsEvent(4105,
                            String.format(Locale.ENGLISH, "action://h3o/cameraview"
                                            + "?" + "deviceRegId=%s"
                                            + "&" + "type=%d",
                                    regId,
                                    18), null));
                } else {
                    ret = false;
                }
                break;
            case 10: // in-app link
                if (uri != null) {
                    EventBus.getDefault().post(new AnalyticsEvent(4105,
                            uri.toString(), null));
                }
                break;
            case 11: // free trial for a device
                if (uri != null) {
                    // Forwards the whole incoming URI, not a fixed action string, under event id
                    // 4114 instead of the 4105 used by the other cases.
                    EventBus.getDefault().post(new AnalyticsEvent(4114,
                            uri.toString(), null));
                }
                break;
            case 12: // view plan
                EventBus.getDefault().post(new AnalyticsEvent(4105, "action://h3o/viewplan", null));
                break;
            case 13: // device sharing
                EventBus.getDefault().post(new AnalyticsEvent(4105,
                        String.format(Locale.ENGLISH, "action://h3o/monitordevice" +
                                        "?" + "type=%d",
                                19), null));
                break;
            default:
                ret = false;
                break;
        }
        return ret;
    }

    public static int getActionCode(Uri uri) {
        return getPromoActionCode(uri);
    }

    /** Opens a promo link: its action, for the given camera (registration id). */
    public static boolean openDeepLink(int code, Uri uri, String regId) {
        return dispatchPromoAction(code, uri, regId);
    }

    /**
     * Returns the first regid query value, with the key matched ignoring case and the value left
     * percent-encoded, or null when there is none. uri must not be null, because it is
     * dereferenced without a check.
     */
    public static String getRegId(Uri uri) {
        String regId = null;

        String queryString = uri.getEncodedQuery();
        if (queryString != null) {
            String[] queryStrings = queryString.split("&");
            if (queryStrings.length > 0) {
                for (int i = 0; i < queryStrings.length; i++) {
                    String[] keyVal = queryStrings[i].split("=");
                    if (keyVal.length > 1) {
                        if (keyVal[0].compareToIgnoreCase("regid") == 0) {
                            regId = keyVal[1];
                            break;
                        }
                    }
                }
            }
        }
        return regId;
    }

    public static String formatPrice(ProductDetails.PricingPhase offer) {
        // offer.getPriceAmountMicros() is divided by 1,000,000 and then doubled and rounded. For example, 4990000 gives
        // 4.99, then 9.98, which rounds to 10 and prints as "10.0" after the symbol for currency
        // code offer.getPriceCurrencyCode().
        float price = offer.getPriceAmountMicros() / 1E06F;
        int percentDiscount = 2;
        // Math.round returns an int that is stored back into the float, so the amount is a whole
        // number before formatting.
        price = Math.round(price * percentDiscount);
        // Currency.getInstance throws IllegalArgumentException for a currency code it does not
        // know, and getSymbol follows the default locale, so some locales show a code such as USD
        // instead of a sign.
        return String.format("%s%s", Currency.getInstance(offer.getPriceCurrencyCode()).getSymbol(), price);
    }
}
