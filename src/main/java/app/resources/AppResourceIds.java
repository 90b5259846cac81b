/*
 * Holds Android resource ids as int constants for the abc_, dsv_ex_msg_ and other string
 * resources, so code can refer to them by name. Each value has to match the id the resource table
 * assigns to that name. A changed value makes a lookup resolve to a different resource or to none.
 */
package app.resources;

public final class AppResourceIds {
    public static final int abc_action_bar_home_description = 2131951652;
    public static final int abc_action_bar_up_description = 2131951653;
    public static final int abc_action_menu_overflow_description = 2131951654;
    public static final int abc_action_mode_done = 2131951655;
    public static final int abc_activity_chooser_view_see_all = 2131951656;
    public static final int abc_activitychooserview_choose_application = 2131951657;
    public static final int abc_capital_off = 2131951658;
    public static final int abc_capital_on = 2131951659;
    public static final int abc_search_hint = 2131951670;
    public static final int abc_searchview_description_clear = 2131951671;
    public static final int abc_searchview_description_query = 2131951672;
    public static final int abc_searchview_description_search = 2131951673;
    public static final int abc_searchview_description_submit = 2131951674;
    public static final int abc_searchview_description_voice = 2131951675;
    public static final int abc_shareactionprovider_share_with = 2131951676;
    public static final int abc_shareactionprovider_share_with_application = 2131951677;
    public static final int abc_toolbar_collapse_description = 2131951678;
    public static final int dsv_ex_msg_adapter_wrong_recycler = 2131952471;
    /**
     * Because this is assigned in the static block, it is not a compile-time constant. Unlike its
     * neighbours it is not inlined into other classes, and it cannot be used as a switch case
     * label.
     */
    public static final int dsv_ex_msg_dont_set_lm;
    public static final int search_menu_title = 2131953980;
    public static final int status_bar_notification_info_overflow = 2131954216;

    static {
        dsv_ex_msg_dont_set_lm = 2131952472;
    }

    /**
     * The private constructor together with final stops anyone creating instances.
     */
    private AppResourceIds() {
    }
}
