/*
 * Sends analytics and profile data to the Iterable SDK through one lazily created shared instance.
 * Profile setters wrap their values in a JSONObject and pass it to updateUser. Event methods start
 * from newBaseEvent, add their own fields and pass the result to track under a fixed event name.
 * The integer-coded methods map a property code to an event name and send nothing for codes
 * outside their switch. Each tracking method catches JSONException and only logs it, so callers
 * never see a failure. showInAppMessage reads remote config and stored preferences to space out
 * in-app messages.
 */
package analytics;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import app.config.RemoteConfigReader;
import logging.AppLogger;
import app.prefs.AppPreferences;

import com.google.gson.Gson;
import com.jalbebex.tls.KeyStoreUtils;
import com.iterable.iterableapi.IterableApi;
import com.iterable.iterableapi.IterableInAppLocation;
import com.iterable.iterableapi.IterableInAppManager;
import com.iterable.iterableapi.IterableInAppMessage;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker {

    /**
     * Holds the shared instance, created on the first getInstance call; it is public and not
     * final, so code outside the class can also read or replace it.
     */
    public static EventTracker instance;
    /**
     * Resolved once, when the class is first initialized, from KeyStoreUtils with true passed;
     * PushTrackingViewModel sends this value as its Api-Key header.
     */
    public static final String crmKey = KeyStoreUtils.getCRMKey(true);

    /**
     * Private, so instances only come from getInstance.
     */
    private EventTracker() {
    }

    /**
     * Synchronized, so concurrent first calls cannot each create an instance; every later call
     * returns the same object.
     */
    public static synchronized EventTracker getInstance() {
        if (instance == null) {
            instance = new EventTracker();
        }
        return instance;
    }

    // #start region : Common Iterable SDK profile updates

    public void trackPlan(String plan) {
        // Wraps the single plan value in a profile update; if put throws, the error is only logged
        // and no update is sent.
        try {
            JSONObject dataFields = new JSONObject();
            dataFields.put("plan", plan);
            IterableApi.getInstance().updateUser(dataFields);
        } catch (JSONException e) {
            AppLogger.tree.log(e.getMessage(), new Object[0]);
        }
    }

    public void trackProducts(String products) {
        // A null string returns before any SDK call, but an empty string still goes through:
        // "".split(",") gives one empty element, so the array sent is [""].
        if (products == null) {
            return;
        }

        try {
            JSONObject dataFields = new JSONObject();
            // Splits on commas without trimming, so "a, b" gives ["a", " b"] with the space kept;
            // split drops trailing empty pieces, so "a,b," gives ["a", "b"].
            List<String> productList = Arrays.asList(products.split(","));
            dataFields.put("productsH3o", new JSONArray(productList));
            IterableApi.getInstance().updateUser(dataFields);
        } catch (JSONException e) {
            AppLogger.tree.log(e.getMessage(), new Object[0]);
        }
    }

    public void trackStayInTouch(boolean isChecked) {
        // Stores the checkbox state as a boolean profile field, not as a string.
        try {
            JSONObject dataFields = new JSONObject();
            dataFields.put("stayInTouch", isChecked);
            IterableApi.getInstance().updateUser(dataFields);
        } catch (JSONException e) {
            AppLogger.tree.log(e.getMessage(), new Object[0]);
        }
    }

    public void trackUserType(String userType) {
        // A null userType means no userType key is stored, because JSONObject.put with a null
        // value removes the key.
        try {
            JSONObject dataFields = new JSONObject();
            dataFields.put("userType", userType);
            IterableApi.getInstance().updateUser(dataFields);
        } catch (JSONException e) {
            AppLogger.tree.log(e.getMessage(), new Object[0]);
        }
    }
    // #end region

    public final JSONObject newBaseEvent() throws JSONException {
        // Every track call in this class starts from this object, so each event carries these two
        // fields; callers add their own keys afterwards, and a later put with the same key would
        // overwrite them.
        JSONObject event = new JSONObject();
        event.put("app", "h3o");
        event.put("platform", "android");
        return event;
    }

    /**
     * Reads the Iterable campaign metadata from the "itbl" entry of the push bundle.
     *
     * @param extras the push bundle
     * @return the campaign, template and message ids, or null if they can't be parsed
     */
    public JSONObject getCampaignInfo(Bundle extras) {
        JSONObject campaignInfo = new JSONObject();
        Gson gson = new Gson();
        try {
            // Gson serializes the Bundle reflectively, so its entries appear under the map field
            // named mMap, which this path reads; if that key is missing, getJSONObject throws and
            // the method returns null.
            JSONObject jsonObject = new JSONObject(gson.toJson(extras));
            String itbl_str = jsonObject.getJSONObject("mMap").getString("itbl");
            // The itbl entry is itself a JSON string, so it is parsed a second time.
            JSONObject itbl = new JSONObject(itbl_str);

            // get throws when a key is absent, so all three ids must be present; otherwise the
            // whole result becomes null rather than partial.
            campaignInfo.put("campaignId", itbl.get("campaignId"));
            campaignInfo.put("templateId", itbl.get("templateId"));
            campaignInfo.put("messageId", itbl.get("messageId"));
        } catch (JSONException e) {
            campaignInfo = null;
            AppLogger.log(e);
        }
        return campaignInfo;
    }

    /**
     * Shows at most one in-app message per call, and only when show_in_app_message is non-zero and
     * the configured interval has passed since the last recorded show.
     */
    public void showInAppMessage(RemoteConfigReader remoteConfigReader, AppPreferences appPreferences) {
        Log.d("Alex", "showInAppMessage----");
        long show_in_app_message = remoteConfigReader.getLong("show_in_app_message");
        long in_app_message_interval = remoteConfigReader.getLong("in_app_message_interval");
        // Adds the interval to the stored last-shown time, giving the earliest moment a message
        // may appear again; the interval is added to millisecond timestamps, so it counts in
        // milliseconds. Example: last shown at 1,000,000 with an interval of 3,600,000 gives
        // 4,600,000, so a call at 4,000,000 shows nothing. With no stored time the default 0 lets
        // the first check pass.
        long last_time_app_message_shown = appPreferences.preferences.getLong("last_time_app_message_shown", 0L) + in_app_message_interval;
        if (show_in_app_message != 0 && last_time_app_message_shown < System.currentTimeMillis()) {
            IterableInAppManager iterableInAppManager = IterableApi.getInstance().getInAppManager();
            List<IterableInAppMessage> messages = iterableInAppManager.getMessages();
            Log.d("Alex", "show message1----");
            Log.d("Alex", "show message2-->  " + messages.size());
            // With an empty list the timestamp is not updated, so the next call checks again
            // instead of waiting a full interval.
            if (messages.size() > 0) {
                long current_time = System.currentTimeMillis();
                // Records the time and commits it before showing, so the next call measures its
                // interval from this show.
                appPreferences.editor.prefsEditor.putLong("last_time_app_message_shown", current_time);
                appPreferences.editor.commit();
                Log.d("Alex", "show message----");
                // Only the first message in the list is shown.
                iterableInAppManager.showMessage(messages.get(0), true, null, IterableInAppLocation.IN_APP);
            }
        }
    }

    public void trackFreeTrial(String modelNo, String macAddress, long duration, String date, String regid) {
        try {
            JSONObject dataFields = newBaseEvent();
            dataFields.put("modelNo", modelNo);
            // The MAC address goes under the key macAdd, the same key that trackDeviceDeleted
            // uses.
            dataFields.put("macAdd", macAddress);
            dataFields.put("duration", duration);
            dataFields.put("date", date);
            dataFields.put("regid", regid);
            IterableApi.getInstance().track("activateFreeTrial", dataFields);
        } catch (JSONException e) {
            AppLogger.tree.log(e.getMessage(), new Object[0]);
        }
    }

    public void trackHeartBeat(long duration, String source) {
        try {
            JSONObject dataFields = newBaseEvent();
            // The duration is sent under the key week, as trackLoyaltyDiscount also does.
            dataFields.put("week", duration);
            dataFields.put("source", source);
            IterableApi.getInstance().track("addHeartBeat", dataFields);
        } catch (JSONException e) {
            AppLogger.tree.log(e.getMessage(), new Object[0]);
        }
    }

    public void trackFeature(int property, String modelNo, String source) {
        // Maps codes 200 to 214 to feature event names; any other code leaves eventName null, and
        // the method returns without sending anything.
        String eventName = null;
        switch (property) {
            case 200:
                eventName = "addSleep";
                break;
            case 201:
                eventName = "viewSleepGraph";
                break;
            case 202:
                eventName = "viewSleepTipsVideo";
                break;
            case 203:
                eventName = "addGrowth";
                break;
            case 204:
                eventName = "viewGrowthGraph";
                break;
            case 205:
                eventName = "viewGrowthTipsVideo";
                break;
            case 206:
                eventName = "addFeed";
                break;
            case 207:
                eventName = "viewFeedGraph";
                break;
            case 208:
                eventName = "viewFeedTipsVideo";
                break;
            case 209:
                eventName = "addDiaper";
                break;
            case 210:
                eventName = "viewDiaperGraph";
                break;
            case 211:
                eventName = "viewDiaperTipsVideo";
                break;
            case 212:
                eventName = "addPumping";
                break;
            case 213:
                eventName = "ViewPumpingGraph";
                break;
            case 214:
                eventName = "ViewPumpingTipsVideo";
                break;
        }
        if (eventName == null) return;
        try {
            JSONObject dataFields = newBaseEvent();
            // type is added only for a non-null, non-empty source; otherwise the event carries
            // only the base fields.
            if (source != null && source.length() > 0) {
                dataFields.put("type", source);
            }
            IterableApi.getInstance().track(eventName, dataFields);
        } catch (JSONException e) {
            AppLogger.tree.log(e.getMessage(), new Object[0]);
        }
    }

    public void trackDeviceDeleted(String modelNo, String fwVersion, String macAddress) {
        try {
            JSONObject dataFields = newBaseEvent();
            dataFields.put("modelNo", modelNo);
            dataFields.put("fwVersion", fwVersion);
            dataFields.put("macAdd", macAddress);
            IterableApi.getInstance().track("deviceDeleted", dataFields);
        } catch (JSONException e) {
            AppLogger.tree.log(e.getMessage(), new Object[0]);
        }
    }

    public void trackDeviceSetup(String deviceModel, boolean isFirstDevice, String source) {
        try {
            JSONObject dataFields = newBaseEvent();
            dataFields.put("modelNo", deviceModel);
            // isFirstDevice is sent as a boolean under the key status.
            dataFields.put("status", isFirstDevice);
            // A null source leaves regid out, but an empty string is still sent.
            if (source != null) {
                dataFields.put("regid", source);
            }
            IterableApi.getInstance().track("deviceSetup", dataFields);
        } catch (JSONException e) {
            AppLogger.tree.log(e.getMessage(), new Object[0]);
        }
    }

    public void trackGallery(boolean isPhoto) {
        try {
            JSONObject dataFields = newBaseEvent();
            // One method feeds two event names chosen by isPhoto; both events carry only the base
            // fields.
            IterableApi.getInstance().track((isPhoto) ? "viewGalleryPhoto" : "viewGalleryVideo", dataFields);
        } catch (JSONException e) {
            AppLogger.tree.log(e.getMessage(), new Object[0]);
        }
    }

    public void trackLogin(String platform) {
        try {
            JSONObject dataFields = newBaseEvent();
            // A null platform leaves type out, since JSONObject.put with a null value removes the
            // key instead of storing it.
            dataFields.put("type", platform);
            IterableApi.getInstance().track("login", dataFields);
        } catch (JSONException e) {
            AppLogger.tree.log(e.getMessage(), new Object[0]);
        }
    }

    public void trackLoyaltyDiscount(long duration, boolean hasDeviceSubscription) {
        try {
            JSONObject dataFields = newBaseEvent();
            // The subscription flag goes under status and the duration under week, matching the
            // keys used by trackDeviceSetup and trackHeartBeat.
            dataFields.put("status", hasDeviceSubscription);
            dataFields.put("week", duration);
            IterableApi.getInstance().track("retrieveLoyaltyDiscountCode", dataFields);
        } catch (JSONException e) {
            AppLogger.tree.log(e.getMessage(), new Object[0]);
        }
    }

    public void trackPregnancyEvent(int property, int week, String source) {
        // Codes 101 to 107 and 112 map to pregnancy events; codes 108 to 111 belong to trackShare,
        // so they and any other code send nothing here.
        String eventName = null;
        switch (property) {
            case 101:
                eventName = "addWater";
                break;
            case 102:
                eventName = "addKick";
                break;
            case 103:
                eventName = "addBump";
                break;
            case 104:
                eventName = "addWeight";
                break;
            case 105:
                eventName = "breathExercise";
                break;
            case 106:
                eventName = "viewPregnancyArticle";
                break;
            case 107:
                eventName = "viewPregnancyVideo";
                break;
            case 112:
                eventName = "viewPregnancyPodcast";
                break;
        }
        if (eventName == null) return;
        try {
            JSONObject dataFields = newBaseEvent();
            // week is sent only when positive, so 0 or a negative value is left out;
            // TextUtils.isEmpty treats null and "" alike, so both leave source out.
            if (week > 0) {
                dataFields.put("week", week);
            }
            if (!TextUtils.isEmpty(source)) {
                dataFields.put("source", source);
            }
            IterableApi.getInstance().track(eventName, dataFields);
        } catch (JSONException e) {
            AppLogger.tree.log(e.getMessage(), new Object[0]);
        }
    }

    public void trackPregnancyFaq(boolean viewFaq, String url) {
        try {
            JSONObject dataFields = newBaseEvent();
            // The url is sent under type, and viewFaq picks between the view and download event
            // names.
            dataFields.put("type", url);
            IterableApi.getInstance().track((viewFaq) ? "viewPregnancyFaq" : "downloadPregnancyFaq", dataFields);
        } catch (JSONException e) {
            AppLogger.tree.log(e.getMessage(), new Object[0]);
        }
    }

    public void trackShare(int property, String source) {
        // Codes 108 to 111 cover sharing the same four items that codes 101 to 104 add in
        // trackPregnancyEvent; any other code returns without sending.
        String eventName = null;
        switch (property) {
            case 108:
                eventName = "shareWater";
                break;
            case 109:
                eventName = "shareKick";
                break;
            case 110:
                eventName = "shareBump";
                break;
            case 111:
                eventName = "shareWeight";
                break;
        }
        if (eventName == null) return;
        try {
            JSONObject dataFields = newBaseEvent();
            // Same null-or-empty check as trackFeature, written out instead of using TextUtils.
            if (source != null && source.length() > 0) {
                dataFields.put("source", source);
            }
            IterableApi.getInstance().track(eventName, dataFields);
        } catch (JSONException e) {
            AppLogger.tree.log(e.getMessage(), new Object[0]);
        }
    }

    public void trackVoiceAssistant(String platform) {
        try {
            JSONObject dataFields = newBaseEvent();
            dataFields.put("type", platform);
            IterableApi.getInstance().track("viewRooVoiceAssistant", dataFields);
        } catch (JSONException e) {
            AppLogger.tree.log(e.getMessage(), new Object[0]);
        }
    }

    public void trackHeartRateShare(String source) {
        try {
            JSONObject dataFields = newBaseEvent();
            dataFields.put("type", source);
            IterableApi.getInstance().track("shareHeartRate", dataFields);
        } catch (JSONException e) {
            AppLogger.tree.log(e.getMessage(), new Object[0]);
        }
    }

    public void trackSignUp(String email) {
        try {
            JSONObject dataFields = newBaseEvent();
            // The email travels inside the event fields, not only on the profile.
            dataFields.put("email", email);
            IterableApi.getInstance().track("signedUp", dataFields);
        } catch (JSONException e) {
            AppLogger.tree.log(e.getMessage(), new Object[0]);
        }
    }

    public void trackBabyContent(boolean viewArticle, String url) {
        try {
            JSONObject dataFields = newBaseEvent();
            // The url is sent under source, and viewArticle picks between the article and video
            // event names.
            dataFields.put("source", url);
            IterableApi.getInstance().track((viewArticle) ? "viewBabyContentArticle" : "viewBabyContentVideo", dataFields);
        } catch (JSONException e) {
            AppLogger.tree.log(e.getMessage(), new Object[0]);
        }
    }

    public void trackFreeTrialPromo(String deviceModel, String subType) {
        try {
            JSONObject dataFields = newBaseEvent();
            // deviceModel is sent under source and subType under regid.
            dataFields.put("source", deviceModel);
            dataFields.put("regid", subType);
            IterableApi.getInstance().track("viewFreeTrialPromo", dataFields);
        } catch (JSONException e) {
            AppLogger.tree.log(e.getMessage(), new Object[0]);
        }
    }

    public void trackPlanPage(String deviceModel, String subType) {
        try {
            JSONObject dataFields = newBaseEvent();
            dataFields.put("userPlan", deviceModel);
            dataFields.put("date", subType);
            IterableApi.getInstance().track("viewPlanPage", dataFields);
        } catch (JSONException e) {
            AppLogger.tree.log(e.getMessage(), new Object[0]);
        }
    }

    public void trackSleepReport(String reportType) {
        try {
            JSONObject dataFields = newBaseEvent();
            dataFields.put("type", reportType);
            IterableApi.getInstance().track("viewSleepReport", dataFields);
        } catch (JSONException e) {
            AppLogger.tree.log(e.getMessage(), new Object[0]);
        }
    }

    public void trackStoreVisit() {
        try {
            // Carries only the base fields; the event name alone records the visit.
            JSONObject dataFields = newBaseEvent();
            IterableApi.getInstance().track("visitHubbleStore", dataFields);
        } catch (JSONException e) {
            AppLogger.tree.log(e.getMessage(), new Object[0]);
        }
    }

    public void trackMideNixCount(long babyLinkedCount) {
        try {
            // Unlike the event methods, this starts from an empty JSONObject with no base fields
            // and writes a profile field through updateUser.
            JSONObject dataFields = new JSONObject();
            dataFields.put("mideNixCount", babyLinkedCount);
            IterableApi.getInstance().updateUser(dataFields);
        } catch (JSONException e) {
            AppLogger.tree.log(e.getMessage(), new Object[0]);
        }
    }

    public void trackPregnancyProfile(String lmp, String mumName, String babyDOB, boolean isBabyBorn) {
        try {
            JSONObject rooDataField = new JSONObject();
            rooDataField.put("lmp", lmp);
            rooDataField.put("motherName", mumName);
            rooDataField.put("birthDate", babyDOB);
            rooDataField.put("babyArrived", isBabyBorn);

            // Nests the four values under one roo object, so the profile gets a single object
            // field rather than four top-level ones; a null string argument leaves its key out of
            // the nested object.
            JSONObject dataFields = new JSONObject();
            dataFields.put("roo", rooDataField);
            IterableApi.getInstance().updateUser(dataFields);
        } catch (JSONException e) {
            AppLogger.tree.log(e.getMessage(), new Object[0]);
        }
    }

    public void updateUser(String oldHubbleID, String newHubbleID, String email) {
        // Switch the Iterable identity only when it changes, clearing the previous user's state first.
        IterableApi iterableApi = IterableApi.getInstance();
        String currentEmail = iterableApi.getEmail();
        // Runs only when the stored identity differs from oldHubbleID; setEmail clears the previous
        // user's state, so repeating the call with the same id skips this block.
        if (currentEmail == null ? oldHubbleID != null : !currentEmail.equals(oldHubbleID)) {
            iterableApi.setEmail(oldHubbleID);
        }
        // Push registration runs on every call, whether or not the identity changed, and comes
        // after the identity step.
        IterableApi.getInstance().registerForPush();

        try {
            // The new id is written as a profile field, separate from the identity set above.
            JSONObject dataFields = new JSONObject();
            dataFields.put("hubbleId", newHubbleID);
            if (email != null) {
                dataFields.put("username", email);
            }
            IterableApi.getInstance().updateUser(dataFields);
        } catch (JSONException e) {
            AppLogger.tree.log(e.getMessage(), new Object[0]);
        }
    }
}
