/*
 * Holds named int constants, read only through static field access. Every value is distinct, and
 * the values rise in declaration order, which is also the names' character-code order. A new entry
 * therefore belongs at the place where both orders agree, or that pattern breaks. Every field
 * except webView is a compile-time constant.
 */
package app.resources2;

public final class ViewIds {

    /**
     * The private constructor, together with the final class, means there are no instances or
     * subclasses; only the static fields are used.
     */
    private ViewIds() {}

    /**
     * A static final int with a constant initializer is a compile-time constant. The compiler
     * copies its value into every class that reads it, so a changed value reaches those classes
     * only after they are recompiled. Reading it does not initialise ViewIds, and it may serve as
     * a switch case label.
     */
    public static final int action0 = 2131361865;
    public static final int action_bar = 2131361872;
    public static final int action_bar_activity_content = 2131361873;
    public static final int action_bar_container = 2131361874;
    public static final int action_bar_root = 2131361875;
    public static final int action_bar_spinner = 2131361876;
    public static final int action_bar_subtitle = 2131361877;
    public static final int action_bar_title = 2131361878;
    public static final int action_container = 2131361883;
    public static final int action_context_bar = 2131361884;
    public static final int action_divider = 2131361885;
    public static final int action_image = 2131361889;
    public static final int action_menu_divider = 2131361892;
    public static final int action_menu_presenter = 2131361893;
    public static final int action_mode_bar = 2131361894;
    public static final int action_mode_bar_stub = 2131361895;
    public static final int action_mode_close_button = 2131361896;
    public static final int action_text = 2131361901;
    public static final int actions = 2131361905;
    public static final int activity_chooser_view_content = 2131361907;
    public static final int add = 2131361915;
    public static final int adjust_height = 2131361940;
    public static final int adjust_width = 2131361941;
    public static final int alertTitle = 2131361944;
    public static final int async = 2131362013;
    public static final int auto = 2131362015;
    public static final int blocking = 2131362172;
    public static final int bottom = 2131362180;
    public static final int buttonPanel = 2131362233;
    public static final int cancel_action = 2131362263;
    public static final int checkbox = 2131362333;
    public static final int chronometer = 2131362346;
    public static final int content = 2131362427;
    public static final int contentPanel = 2131362428;
    public static final int custom = 2131362494;
    public static final int customPanel = 2131362495;
    public static final int dark = 2131362506;
    public static final int decor_content_parent = 2131362538;
    public static final int default_activity_button = 2131362539;
    public static final int edit_query = 2131362725;
    public static final int end = 2131362758;
    public static final int end_padder = 2131362761;
    public static final int expand_activities_button = 2131362830;
    public static final int expanded_menu = 2131362836;
    public static final int forever = 2131363006;
    public static final int group_divider = 2131363099;
    public static final int home = 2131363220;
    public static final int icon = 2131363250;
    public static final int icon_group = 2131363251;
    public static final int icon_only = 2131363253;
    public static final int image = 2131363258;
    public static final int info = 2131363289;
    public static final int italic = 2131363316;
    public static final int left = 2131363407;
    public static final int light = 2131363420;
    public static final int line1 = 2131363422;
    public static final int line3 = 2131363423;
    public static final int listMode = 2131363435;
    public static final int list_item = 2131363439;
    public static final int media_actions = 2131363546;
    public static final int message = 2131363604;
    public static final int multiply = 2131363748;
    public static final int none = 2131363858;
    public static final int normal = 2131363859;
    public static final int notification_background = 2131363873;
    public static final int notification_main_column = 2131363878;
    public static final int notification_main_column_container = 2131363879;
    public static final int parentPanel = 2131363972;
    public static final int progress_circular = 2131364118;
    public static final int progress_horizontal = 2131364119;
    public static final int radio = 2131364184;
    public static final int right = 2131364276;
    public static final int right_icon = 2131364281;
    public static final int right_side = 2131364285;
    public static final int screen = 2131364375;
    public static final int scrollIndicatorDown = 2131364377;
    public static final int scrollIndicatorUp = 2131364378;
    public static final int scrollView = 2131364379;
    public static final int search_badge = 2131364391;
    public static final int search_bar = 2131364392;
    public static final int search_button = 2131364393;
    public static final int search_close_btn = 2131364394;
    public static final int search_edit_frame = 2131364395;
    public static final int search_go_btn = 2131364396;
    public static final int search_mag_icon = 2131364398;
    public static final int search_plate = 2131364400;
    public static final int search_src_text = 2131364401;
    public static final int search_voice_btn = 2131364403;
    public static final int select_dialog_listview = 2131364411;
    public static final int shortcut = 2131364478;
    public static final int spacer = 2131364710;
    public static final int split_action_bar = 2131364718;
    public static final int src_atop = 2131364723;
    public static final int src_in = 2131364724;
    public static final int src_over = 2131364725;
    public static final int standard = 2131364728;
    public static final int start = 2131364731;
    public static final int status_bar_latest_event_content = 2131364747;
    public static final int submenuarrow = 2131364766;
    public static final int submit_area = 2131364768;
    public static final int tabMode = 2131364832;
    public static final int tag_transition_group = 2131364845;
    public static final int tag_unhandled_key_event_manager = 2131364846;
    public static final int tag_unhandled_key_listeners = 2131364847;
    public static final int text = 2131364891;
    public static final int text2 = 2131364892;
    public static final int textSpacerNoButtons = 2131364894;
    public static final int textSpacerNoTitle = 2131364895;
    public static final int time = 2131364938;
    public static final int title = 2131364958;
    public static final int titleDividerNoCustom = 2131364959;
    public static final int title_template = 2131364967;
    public static final int top = 2131364992;
    public static final int topPanel = 2131364993;
    public static final int uniform = 2131365113;
    public static final int up = 2131365127;
    /**
     * Declared blank and assigned in the static block, so webView is not a compile-time constant.
     * Readers fetch it at run time, the first read triggers ViewIds' static initialisation, and it
     * cannot be used as a switch case label.
     */
    public static final int webView;
    /**
     * Although declared after the blank field, this is again an ordinary constant that is copied
     * into every reader.
     */
    public static final int wide = 2131365323;
    public static final int wrap_content = 2131365349;

    static {
        // The assigned value keeps the rising order, falling between up and wide.
        webView = 2131365282;
    }
}
