/*
 * Turns app actions into named analytics events. Each log method builds a fresh Bundle of
 * parameters, leaving out or lowercasing some values, and hands it with a fixed or caller-given
 * event name to the inherited logEvent. Methods that set the screen, user id or user properties
 * instead cast the inherited analyticsInstance to FirebaseAnalytics and do nothing when it is
 * null. Integer outcomes become "SS" or "FL" through toStatusCode. The static userPlanSent flag is
 * shared by every instance, so once any instance sends a plan, later setUserPlan calls from all
 * instances are ignored.
 */
package analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import logging.AnalyticsEventLogger;

import com.google.firebase.analytics.FirebaseAnalytics;


import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class AnalyticsEvents extends AnalyticsEventLogger {

    /**
     * Static, so it is shared across instances; setUserPlan sets it and no shown code resets it.
     */
    public static boolean userPlanSent = false;
    @Inject
    public AnalyticsEvents instance;
    /**
     * Kept so logTalkBack can read the current network type when it logs.
     */
    public Context context;

    @Inject
    public AnalyticsEvents(Context context) {
        // Must run first: the base constructor provides analyticsInstance, which is read on the
        // next lines; when it is null, both settings below are skipped and the client keeps its
        // defaults.
        super(context);
        this.context = context;
        FirebaseAnalytics analytics = (FirebaseAnalytics) analyticsInstance;
        if (null != analytics) {
            // Both settings are queued by the analytics client, not applied inline, so they may
            // not be in effect when the constructor returns.
            analytics.setAnalyticsCollectionEnabled(true);
            // Thirty minutes in milliseconds: 30 × 60 × 1000 = 1,800,000.
            analytics.setSessionTimeoutDuration(TimeUnit.MINUTES.toMillis(30));
        }
    }

    /**
     * log login event
     *
     * @param method : login method
     */
    public void logLogin(int method, String errorCode, int status) {
        Bundle bundle = new Bundle();
        // The method code is sent as decimal text, so 2 becomes "2".
        bundle.putString("action", String.valueOf(method));
        // A null errorCode leaves the key out instead of sending a null value.
        if (errorCode != null) {
            bundle.putString("error_code", errorCode);
        }
        // Only 1 becomes "SS"; 0, -1 or any other value becomes "FL".
        bundle.putString("status", toStatusCode(status));
        logEvent("login", bundle);
    }

    /**
     * log play lullaby event
     *
     * @param success : SS,FL
     * @param planId    : device plan id
     */
    public void logPlayLullaby(int success, String name, String fwVersion, String macAdd, int item, String planId) {
        Bundle bundle = new Bundle();
        bundle.putString("item_name", name);
        bundle.putString("fw_ver", fwVersion);
        bundle.putString("success", toStatusCode(success));
        // Stored as an int, while the other methods here put content_type as a string.
        bundle.putInt("content_type", item);
        bundle.putString("mac_add", macAdd);
        // Plan ids are lowercased with Locale.ENGLISH, so "PRO" always becomes "pro" whatever the
        // device locale is.
        if (planId != null) {
            bundle.putString("device_plan_id", planId.toLowerCase(Locale.ENGLISH));
        }
        logEvent("play_lullaby", bundle);
    }

    /**
     * log pregnancy event
     *
     * @param lmp : lmp date
     * @param dueDate   : due date
     */
    public void logPregnancyDuration(String lmp, String dueDate) {
        Bundle bundle = new Bundle();
        // Both dates must be non-empty to be sent; if either is null or "", the event is still
        // logged with an empty bundle.
        if (!TextUtils.isEmpty(lmp)&&!TextUtils.isEmpty(dueDate)) {
            bundle.putString("lmp", lmp);
            bundle.putString("due_date", dueDate);
        }
        logEvent("pregnancy_duration", bundle);
    }

    /**
     * for setting the current screen
     *
     * @param screen screen name
     */
    public void setScreen(Activity activity, String screen) {
        // A null activity returns before analytics is touched, so nothing is recorded.
        if (activity == null) {
            return;
        }
        FirebaseAnalytics analytics = (FirebaseAnalytics) analyticsInstance;
        if (null != analytics) {
            // Passing null as the class override makes the SDK record the activity's own class
            // name.
            analytics.setCurrentScreen(activity, screen, null);
        }
    }

    /**
     * class reference of screen
     *
     * @param viewName 		screen_name
     * @param viewClass  class_reference screen_class
     */
    public void logScreenView(String viewClass, String viewName) {
        // The arguments come in the order class, then name, which differs from the javadoc order,
        // so check call sites when changing it.
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", viewName);
        bundle.putString("screen_class", viewClass);
        logEvent("screenView", bundle);
    }

    public void logSignUp(String method, String errorCode,int status) {
        Bundle bundle = new Bundle();
        bundle.putString("method", method);
        if (errorCode != null) {
            bundle.putString("error_code", errorCode);
        }
        bundle.putString("status", toStatusCode(status));
        // Qualifying with AnalyticsEvents.this calls the same inherited logEvent as the other
        // methods.
        AnalyticsEvents.this.logEvent("sign_up", bundle);
    }

    /**
     * log evrivo event
     *
     * @param planId   : device plan id
     */
    public void logEvriVo(String name, String fwVer, long time, int type, String macAdd, String eventCode, String planId) {
        Bundle bundle = new Bundle();
        bundle.putString("item_name", name);
        bundle.putString("fw_ver", fwVer);
        // Sent as a long, while logFreeTrialOpt sends its time as an int.
        bundle.putLong("time", time);
        bundle.putInt("sz_type", type);
        bundle.putString("mac_add", macAdd);
        bundle.putString("event_code", eventCode);
        if (planId != null) {
            bundle.putString("device_plan_id", planId.toLowerCase(Locale.ENGLISH));
        }
        logEvent("smart_zone", bundle);
    }

    /**
     * log social login event
     *
     * @param success :SS,FL
     */
    public void logSocialLogin(int success, String items, String message) {
        Bundle bundle = new Bundle();
        bundle.putString("items", items);
        bundle.putString("message", message);
        bundle.putString("success", toStatusCode(success));
        logEvent("social_login", bundle);
    }

    /**
     * log social network event
     */
    public void logSocialNetwork(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("content_type", type);
        logEvent("social_network", bundle);
    }

    /**
     * Every argument is optional: null strings and ints of zero or below are left out, so a call
     * with all nulls and zeros still logs free_trial_opt with an empty bundle. Status here is the
     * raw number, not mapped to SS or FL.
     */
    public void logFreeTrialOpt(String itemName, String fwVer, int time, String deviceId, String sku, int status) {
        Bundle bundle = new Bundle();
        if (itemName != null) {
            bundle.putString("item_name", itemName);
        }
        if (fwVer != null) {
            bundle.putString("fw_ver", fwVer);
        }
        if (time > 0) {
            bundle.putInt("time", time);
        }
        if (deviceId != null) {
            bundle.putString("mac_add", deviceId);
        }
        if (sku != null) {
            bundle.putString("source", sku);
        }
        if (status > 0) {
            bundle.putInt("status", status);
        }
        logEvent("free_trial_opt", bundle);
    }

    /**
     * @param planId   : device plan id
     */
    public void logStreamingError(String itemName, String fwVer, String deviceId, String planId) {
        Bundle bundle = new Bundle();
        if (itemName != null) {
            bundle.putString("item_name", itemName);
        }
        if (fwVer != null) {
            bundle.putString("fw_ver", fwVer);
        }
        if (deviceId != null) {
            bundle.putString("mac_add", deviceId);
        }
        // A null plan id is skipped, which avoids calling toLowerCase on null.
        if (planId != null) {
            bundle.putString("device_plan_id", planId.toLowerCase(Locale.ENGLISH));
        }
        logEvent("streaming_error_4009", bundle);
    }

    /**
     * @param method:  SS,FL
     * @param planId   : device plan id
     */
    public void logTalkBack(String status, int method, String name, String fwVer, String macAdd, String planId) {
        Bundle bundle = new Bundle();
        // The String status is mapped to the method name, while the int method fills "success"
        // through toStatusCode; the parameter names do not match the keys they feed.
        bundle.putString("method", NetworkTypes.toMethodName(status));
        bundle.putString("item_name", name);
        bundle.putString("fw_ver", fwVer);
        bundle.putString("success", toStatusCode(method));
        // The network type is read from the context at the time of logging, not when the call is
        // queued.
        bundle.putString("nw_type", NetworkTypes.getNetworkType(context));
        bundle.putString("mac_add", macAdd);
        if (planId != null) {
            bundle.putString("device_plan_id", planId.toLowerCase(Locale.ENGLISH));
        }
        logEvent("talk_back", bundle);
    }

    /**
     * for setting user id
     *
     * @param id user id
     */
    public void setUserId(String id) {
        FirebaseAnalytics analytics = (FirebaseAnalytics) analyticsInstance;
        if (null != analytics) {
            // Passed through as is; with Firebase Analytics, a null id clears the user id.
            analytics.setUserId(id);
        }
    }

    /**
     * Sends where a plan or trial flow was started from as the "source" user property.
     */
    public void setSource(String source) {
        FirebaseAnalytics analytics = (FirebaseAnalytics) analyticsInstance;
        if (null != analytics) {
            analytics.setUserProperty("source", source);
        }
    }

    /**
     * Sends the user plan as the "UserPlan" user property, only once.
     */
    public void setUserPlan(String plan) {
        // Once any instance has sent a plan, every later call returns here.
        if (userPlanSent) {
            return;
        } else {
            // A null plan leaves the flag false, so a later call with a real plan can still send
            // it.
            if (plan != null) {
                // The flag is set before analytics is checked, so a null analyticsInstance at this
                // moment means the plan is never sent and later calls are still skipped.
                userPlanSent = true;
                String planID = plan.toLowerCase(Locale.ENGLISH);
                FirebaseAnalytics analytics = (FirebaseAnalytics) analyticsInstance;
                if (null != analytics) {
                    analytics.setUserProperty("UserPlan", planID);
                }
            }
        }
    }

    /**
     * log tr_water event
     *
     * @param screenName     : screen id
     * @param actionTakenOnScreen :  type of action
     */
    public void logWaterTracker(String screenName, int actionTakenOnScreen) {
        Bundle bundle = new Bundle();
        // A non-null screen wins and the action is ignored; otherwise only action 1 (share) and 8
        // (goal) log anything, and any other value logs nothing.
        if (screenName != null) {
            bundle.putString("screen", screenName);
            logEvent("tr_water", bundle);
        } else {
            if (actionTakenOnScreen == 1) {
                logEvent("tr_water_share", bundle);
            } else if (actionTakenOnScreen == 8) {
                logEvent("tr_water_goal", bundle);
            }
        }
    }

    /**
     * log tr_weight event
     *
     * @param level : level value
     * @param type : action value when no level is given
     */
    public void logWeightTracker(String level, int type) {
        Bundle bundle = new Bundle();
        if (level != null) {
            bundle.putString("level", level);
            logEvent("tr_weight", bundle);
        } else {
            // With no level, only types 2, 1 and 3 map to update, share and delete events; any
            // other type logs nothing.
            if (type == 2) {
                logEvent("tr_weight_update", bundle);
            } else if (type == 1) {
                logEvent("tr_weight_share", bundle);
            } else if (type == 3) {
                logEvent("tr_weight_del", bundle);
            }
        }
    }

    public void logSimpleEvent(String event) {
        Bundle bundle = new Bundle();
        logEvent(event, bundle);
    }

    public void logPlanEvent(String event, String type, String planId) {
        Bundle bundle = new Bundle();
        // type must not be null, or isEmpty throws; an empty type only leaves out content_type.
        if (!type.isEmpty()) {
            bundle.putString("content_type", type);
        }
        // Both null and empty plan ids are left out of the bundle.
        if (null != planId && !planId.isEmpty()) {
            bundle.putString("plan_id", planId);
        }
        logEvent(event, bundle);
    }

    public void logBasicEvent(String event) {
        // Does the same as logSimpleEvent: the given event name with no parameters.
        logEvent(event, new Bundle());
    }

    /**
     * log kick_tr event
     *
     * @param screenName : screen id
     * @param type : action on screen
     */
    public void logKickTracker(String screenName, int type) {
        Bundle bundle = new Bundle();
        // A non-null screen wins; otherwise type 1 logs a share and 3 a delete, and there is no
        // update case here.
        if (screenName != null) {
            bundle.putString("screen", screenName);
            logEvent("tr_kick", bundle);
        } else {
            if (type == 1) {
                logEvent("tr_kick_share", bundle);
            } else if (type == 3) {
                logEvent("tr_kick_del", bundle);
            }
        }
    }


    /**
     * log heart beat tracker event
     *
     * @param contentType : type of content clicked
     * @param referrer : level value
     * @param type : action when neither content type nor referrer is given
     */
    public void logHeartBeat(String contentType, String referrer, int type) {
        Bundle bundle = new Bundle();
        // type is read only when both strings are null; if either one is given, tr_heart_beat is
        // logged with just the keys that are present.
        if (referrer == null && contentType == null) {
            if (type == 2) {
                logEvent("tr_heart_beat_update", bundle);
            } else if (type == 1) {
                logEvent("tr_heart_beat_share", bundle);
            } else if (type == 3) {
                logEvent("tr_heart_beat_del", bundle);
            }
        } else {
            if (contentType != null) {
                bundle.putString("content_type", contentType);
            }
            if (referrer != null) {
                bundle.putString("level", referrer);
            }
            logEvent("tr_heart_beat", bundle);
        }
    }

    public void logHeartBeatShare(String contentType) {
        Bundle bundle = new Bundle();
        // TextUtils.isEmpty covers both null and "", so the share event is still logged without
        // content_type.
        if (!TextUtils.isEmpty(contentType)) bundle.putString("content_type", contentType);
        logEvent("tr_heart_beat_share", bundle);
    }

    /**
     * Log Baby image event
     * @param contentType : type of content clicked
     */
    public void logBabyImage(String contentType) {
        Bundle bundle = new Bundle();
        bundle.putString("content_type", contentType);
        logEvent("baby_image", bundle);
    }

    /**
     * Log bump tracker event
     * @param role level value
     * @param access action when no level is given
     */
    public void logBumpTracker(String role, int access) {
        Bundle bundle = new Bundle();
        // A non-null role wins; otherwise access selects the event, e.g. 4 gives tr_bump_image_dw
        // and 7 gives tr_bump_video_share, while values outside 3 to 7 log nothing.
        if (role != null) {
            bundle.putString("level", role);
            logEvent("tr_bump", bundle);
        } else if (access == 4) {
            logEvent("tr_bump_image_dw", bundle);
        } else if (access == 3) {
            logEvent("tr_bump_image_del", bundle);
        } else if (access == 5) {
            logEvent("tr_bump_image_share", bundle);
        } else if (access == 7) {
            logEvent("tr_bump_video_share", bundle);
        } else if (access == 6) {
            logEvent("tr_bump_video_dw", bundle);
        }
    }

    /**
     * @param name : event name
     * @param planId : device plan id
     */
    public void logDeviceEvent(String name, String planId) {
        Bundle bundle = new Bundle();
        if (planId != null) {
            bundle.putString("device_plan_id", planId.toLowerCase(Locale.ENGLISH));
        }
        // The event name comes from the caller, so this one method serves several device events.
        logEvent(name, bundle);
    }

    /**
     * For device setup details
     *
     * @param status : SS or FL
     */
    public void logDeviceSetup(int status, String name, String fwVer) {
        Bundle eventData = new Bundle();
        // The int status becomes "SS" only for 1; every other value is reported as "FL".
        eventData.putString("status", toStatusCode( status));
        eventData.putString("item_name", name);
        eventData.putString("fw_ver", fwVer);
        logEvent("device_setup", eventData);
    }

    public void logEmailVerify(long time,int status, String errorCode) {
        Bundle eventData = new Bundle();
        // Put even when null, unlike logLogin and logSignUp, which leave error_code out.
        eventData.putString("error_code",errorCode);
        eventData.putLong("time",time);
        eventData.putString("status", toStatusCode(status));
        logEvent("email_verify", eventData);
    }

    /**
     * log availFTDialog event
     *
     * @param action dialog source
     */
    public void logAvailFTDialog(String action) {
        Bundle eventData = new Bundle();
        eventData.putString("source", action);
        logEvent("availFTDialog", eventData);
    }

    /**
     * Final, so subclasses cannot change the mapping: 1 gives "SS", and any other value, including
     * 0 and negative numbers, gives "FL".
     */
    public final String toStatusCode(int statusCode) {
        return (statusCode == 1)? "SS" : "FL";
    }
}
