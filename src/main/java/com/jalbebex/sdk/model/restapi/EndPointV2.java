/*
 * Collects the v2 paths for device events, event summaries, subscriptions and smart zones, plus
 * the query keys those requests use. One path is literal; the rest are resolved through EndUtils
 * when the class initializes.
 */
package com.jalbebex.sdk.model.restapi;

import com.jalbebex.tls.EndUtils;

public class EndPointV2 {

    /**
     * Literal, so it is a compile-time constant; reading it alone does not initialize the class or
     * run the EndUtils calls below.
     */
    public static final String USER_SUBSCRIPTION_PLAN = "/v2/subscription_plans";
    public static final String GET_DEVICE_EVENTS_URI = EndUtils.v2GetDeviceEventsUri();
    public static final String GET_ALL_DEVICE_EVENT_URI = EndUtils.v2GetAllDeviceEventUri();
    public static final String DELETE_DEVICE_EVENT_URI = EndUtils.v2DeleteDeviceEventUri();
    public static final String GET_USER_SUBSCRIPTION_API = EndUtils.v2GetUserSubscriptionApi();
    public static final String GET_DEVICE_SUBSCRIPTION_API = EndUtils.v2GetDeviceSubscriptionApi();
    public static final String GET_DEVICE_EVENT_SUMMARY_URI = EndUtils.v2GetDeviceEventSummaryUri();
    public static final String DELETE_DEVICE_EVENT_SUMMARY_URI = EndUtils.v2DeleteDeviceEventSummaryUri();
    /**
     * Smart zone create, read and edit paths come from the EvriVo helpers.
     */
    public static final String CREATE_SMART_ZONE = EndUtils.v2CreateEvriVo();
    public static final String SMART_ZONE = EndUtils.v2EvriVo();
    public static final String EDIT_SMART_ZONE = EndUtils.v2EditEvriVo();

    /**
     * Query keys for paging, filtering and shaping device event listings; they are parameter
     * names, not values.
     */
    public static final String DEVICE_EVENT_URI_PAGE_PARAM = "page";
    public static final String DEVICE_EVENT_URI_SIZE_PARAM = "size";
    public static final String DEVICE_EVENT_URI_PROFILE_ID_PARAM = "profile_id";
    public static final String DEVICE_EVENT_URI_REG_ID_PARAM = "reg_ids";
    public static final String DEVICE_EVENT_URI_EVENT_CODE_PARAM = "event_code";
    public static final String DEVICE_EVENT_URI_BEFORE_START_TIME_PARAM = "before_start_time";
    public static final String DEVICE_EVENT_URI_AFTER_START_TIME_PARAM = "after_start_time";
    public static final String DEVICE_EVENT_URI_ALERT_PARAM = "alerts";
    public static final String DEVICE_EVENT_URI_MODEL_NO = "models";
    public static final String DEVICE_EVENT_URI_EVENT_DATA_REQ_PARAM = "is_event_data_required";
    public static final String DEVICE_EVENT_URI_INCLUDE_CHILD_EVENT_PARAM = "include_child_events";
    public static final String DEVICE_EVENT_URI_INCLUDE_MODEL = "include";
    /**
     * Keys for the event deletion request: which event ids to delete and whether child events are
     * deleted with them.
     */
    public static final String DELETE_DEVICE_EVENT_EVENT_ID_PARAM = "event_ids";
    public static final String DELETE_DEVICE_EVENT_DELETE_CHILD_EVENT_PARAM = "delete_child_events";
    /**
     * A parameter value rather than a name, unlike the keys around it.
     */
    public static final String DAILY_SUMMARY_WINDOW_VALUE = "daily";

    //Smart zone
    public static final String SMART_ZONE_REG_ID_PARAM = "registration_id";
    /**
     * Smart zone query key used alongside the registration_id key.
     */
    public static final String SMART_ZONE_ZONE_ID_PARAM = "zone_id";

}
