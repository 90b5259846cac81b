/*
 * Maps string resource names to fixed int ids for code that refers to them by name. Most fields
 * are compile-time constants with their value written inline. The rest are blank finals declared
 * without a value and assigned in the static block at the end, which runs once when the class is
 * first initialized. In this listing the values rise as the names go down, uppercase names first,
 * so a blank final's value can be checked against its neighbours. Nothing is computed at run time
 * beyond those assignments.
 */
package app.core;

/** String resource ids. */
public final class StringIds {
  /**
   * The class is final and this constructor is private, so no instance or subclass can exist;
   * every member is a static int read through the class name.
   */
  private StringIds() { /* Class not intended to be instantiated */ }

  /**
   * Ids here are not strictly consecutive: BLE_CLIENT_STATUS is 2131951616, the next two add one
   * each to reach 2131951618, and GENERAL_SERVER_APP jumps to 2131951620, so no field holds
   * 2131951619 and adding an offset to a neighbour does not reliably yield another field's id.
   */
  public static final int BLE_CLIENT_STATUS = 2131951616;
  public static final int CLIENT_STATUS = 2131951617;
  public static final int COMMANDS_RESPONSE = 2131951618;
  public static final int GENERAL_SERVER_APP = 2131951620;
  /**
   * This run of 27 fields is contiguous: it starts at 2131951652 and ends at 2131951678 on the
   * toolbar collapse entry, a difference of 26, so each value is exactly one above the line before
   * it.
   */
  public static final int abc_action_bar_home_description = 2131951652;
  public static final int abc_action_bar_up_description = 2131951653;
  public static final int abc_action_menu_overflow_description = 2131951654;
  public static final int abc_action_mode_done = 2131951655;
  public static final int abc_activity_chooser_view_see_all = 2131951656;
  public static final int abc_activitychooserview_choose_application = 2131951657;
  public static final int abc_capital_off = 2131951658;
  public static final int abc_capital_on = 2131951659;
  public static final int abc_menu_alt_shortcut_label = 2131951660;
  public static final int abc_menu_ctrl_shortcut_label = 2131951661;
  public static final int abc_menu_delete_shortcut_label = 2131951662;
  public static final int abc_menu_enter_shortcut_label = 2131951663;
  public static final int abc_menu_function_shortcut_label = 2131951664;
  public static final int abc_menu_meta_shortcut_label = 2131951665;
  public static final int abc_menu_shift_shortcut_label = 2131951666;
  public static final int abc_menu_space_shortcut_label = 2131951667;
  public static final int abc_menu_sym_shortcut_label = 2131951668;
  public static final int abc_prepend_shortcut_label = 2131951669;
  public static final int abc_search_hint = 2131951670;
  public static final int abc_searchview_description_clear = 2131951671;
  public static final int abc_searchview_description_query = 2131951672;
  public static final int abc_searchview_description_search = 2131951673;
  public static final int abc_searchview_description_submit = 2131951674;
  public static final int abc_searchview_description_voice = 2131951675;
  public static final int abc_shareactionprovider_share_with = 2131951676;
  public static final int abc_shareactionprovider_share_with_application = 2131951677;
  public static final int abc_toolbar_collapse_description = 2131951678;
  /**
   * Declared without a value, so it is a blank final and not a compile-time constant: it cannot
   * appear as a switch case label or an annotation argument, its value is not copied into other
   * classes at compile time, and reading it from elsewhere first triggers this class's static
   * initialization. Its value, 2131951691, is set in the static block.
   */
  public static final int account_pri_number_reach_quota_limit;
  /**
   * Also a blank final; its value, 2131951692, is one above the entry just before and keeps the
   * rising order, landing between the toolbar entry at 2131951678 and androidx_startup at
   * 2131951769.
   */
  public static final int account_verify_failed_camera_lost;
  /**
   * At 2131951769 this is 77 above the blank final before it, so many values in that span belong
   * to no field in this class.
   */
  public static final int androidx_startup = 2131951769;
  public static final int app_name = 2131951783;
  public static final int appbar_scrolling_view_behavior = 2131951792;
  public static final int bottom_sheet_behavior = 2131951961;
  public static final int bottomsheet_action_expand_halfway = 2131951962;
  public static final int character_counter_content_description = 2131952079;
  public static final int character_counter_overflowed_content_description = 2131952080;
  public static final int character_counter_pattern = 2131952081;
  public static final int chip_text = 2131952091;
  public static final int clear_log = 2131952106;
  public static final int clear_text_end_icon_content_description = 2131952107;
  /**
   * A contiguous run of 23 fields from 2131952122 to 2131952144, a span of 22, so each value adds
   * one to the previous.
   */
  public static final int com_facebook_device_auth_instructions = 2131952122;
  public static final int com_facebook_image_download_unknown_error = 2131952123;
  public static final int com_facebook_internet_permission_error_message = 2131952124;
  public static final int com_facebook_internet_permission_error_title = 2131952125;
  public static final int com_facebook_like_button_liked = 2131952126;
  public static final int com_facebook_like_button_not_liked = 2131952127;
  public static final int com_facebook_loading = 2131952128;
  public static final int com_facebook_loginview_cancel_action = 2131952129;
  public static final int com_facebook_loginview_log_in_button = 2131952130;
  public static final int com_facebook_loginview_log_in_button_continue = 2131952131;
  public static final int com_facebook_loginview_log_in_button_long = 2131952132;
  public static final int com_facebook_loginview_log_out_action = 2131952133;
  public static final int com_facebook_loginview_log_out_button = 2131952134;
  public static final int com_facebook_loginview_logged_in_as = 2131952135;
  public static final int com_facebook_loginview_logged_in_using_facebook = 2131952136;
  public static final int com_facebook_send_button_text = 2131952137;
  public static final int com_facebook_share_button_text = 2131952138;
  public static final int com_facebook_smart_device_instructions = 2131952139;
  public static final int com_facebook_smart_device_instructions_or = 2131952140;
  public static final int com_facebook_smart_login_confirmation_cancel = 2131952141;
  public static final int com_facebook_smart_login_confirmation_continue_as = 2131952142;
  public static final int com_facebook_smart_login_confirmation_title = 2131952143;
  public static final int com_facebook_tooltip_default = 2131952144;
  /**
   * Another contiguous run: 18 fields from 2131952157 to 2131952174, starting 13 above the end of
   * the previous run at 2131952144.
   */
  public static final int common_google_play_services_enable_button = 2131952157;
  public static final int common_google_play_services_enable_text = 2131952158;
  public static final int common_google_play_services_enable_title = 2131952159;
  public static final int common_google_play_services_install_button = 2131952160;
  public static final int common_google_play_services_install_text = 2131952161;
  public static final int common_google_play_services_install_title = 2131952162;
  public static final int common_google_play_services_notification_channel_name = 2131952163;
  public static final int common_google_play_services_notification_ticker = 2131952164;
  public static final int common_google_play_services_unknown_issue = 2131952165;
  public static final int common_google_play_services_unsupported_text = 2131952166;
  public static final int common_google_play_services_update_button = 2131952167;
  public static final int common_google_play_services_update_text = 2131952168;
  public static final int common_google_play_services_update_title = 2131952169;
  public static final int common_google_play_services_updating_text = 2131952170;
  public static final int common_google_play_services_wear_update_text = 2131952171;
  public static final int common_open_on_phone = 2131952172;
  public static final int common_signin_button_text = 2131952173;
  public static final int common_signin_button_text_long = 2131952174;
  /**
   * Blank final assigned 2131952210 in the static block, which places it between
   * common_signin_button_text_long at 2131952174 and copy_toast_msg at 2131952216 in the rising
   * order.
   */
  public static final int contact_detail_change_login;
  public static final int copy_toast_msg = 2131952216;
  /**
   * Blank final; the static block gives it 2131952482, below email_address_text at 2131952501.
   */
  public static final int duplicate_settings;
  public static final int email_address_text = 2131952501;
  /**
   * The email fields mix constants and blank finals: email_address_text is 2131952501, email_exist
   * is set to 2131952505 in the static block, email_not_verified is 2131952506 inline, and
   * email_required is set to 2131952507, so the last three are consecutive.
   */
  public static final int email_exist;
  public static final int email_not_verified = 2131952506;
  public static final int email_required;
  public static final int error_icon_content_description = 2131952557;
  public static final int exposed_dropdown_menu_content_description = 2131952598;
  public static final int fab_transformation_scrim_behavior = 2131952599;
  public static final int fab_transformation_sheet_behavior = 2131952600;
  public static final int fallback_menu_item_copy_link = 2131952621;
  public static final int fallback_menu_item_open_in_browser = 2131952622;
  public static final int fallback_menu_item_share_link = 2131952623;
  public static final int force_change_password_body = 2131952779;
  public static final int force_change_password_button_hint = 2131952780;
  public static final int force_change_password_header = 2131952781;
  public static final int forgot_password_body = 2131952784;
  public static final int forgot_password_button_hint = 2131952785;
  public static final int forgot_password_header = 2131952786;
  public static final int forgot_password_input_code_hint = 2131952788;
  /**
   * Blank final set to 2131952828, between the last forgot_password entry at 2131952788 and
   * given_name_text at 2131952853.
   */
  public static final int gcm_project_name;
  public static final int given_name_text = 2131952853;
  public static final int hide_bottom_view_on_scroll_behavior = 2131952920;
  public static final int icon_content_description = 2131952974;
  public static final int incorrect_username_or_password = 2131952990;
  /**
   * All four invalid_ fields are blank finals. The static block sets them to 2131953001,
   * 2131953004, 2131953005 and 2131953008, so their values are not consecutive even though their
   * declarations are adjacent.
   */
  public static final int invalid_email;
  public static final int invalid_otp;
  public static final int invalid_session_id;
  public static final int invalid_user_name_pwd;
  public static final int item_view_role_description = 2131953015;
  public static final int label = 2131953030;
  public static final int live = 2131953085;
  public static final int log_send_no_app = 2131953096;
  public static final int login_error_message = 2131953102;
  public static final int login_failed = 2131953103;
  /**
   * Typeface and motion entries run contiguously from 2131953136 through 2131953150, and the next
   * group starts at 2131953163.
   */
  public static final int m3_ref_typeface_brand_medium = 2131953136;
  public static final int m3_ref_typeface_brand_regular = 2131953137;
  public static final int m3_ref_typeface_plain_medium = 2131953138;
  public static final int m3_ref_typeface_plain_regular = 2131953139;
  public static final int m3_sys_motion_easing_emphasized = 2131953140;
  public static final int m3_sys_motion_easing_emphasized_accelerate = 2131953141;
  public static final int m3_sys_motion_easing_emphasized_decelerate = 2131953142;
  public static final int m3_sys_motion_easing_emphasized_path_data = 2131953143;
  public static final int m3_sys_motion_easing_legacy = 2131953144;
  public static final int m3_sys_motion_easing_legacy_accelerate = 2131953145;
  public static final int m3_sys_motion_easing_legacy_decelerate = 2131953146;
  public static final int m3_sys_motion_easing_linear = 2131953147;
  public static final int m3_sys_motion_easing_standard = 2131953148;
  public static final int m3_sys_motion_easing_standard_accelerate = 2131953149;
  public static final int m3_sys_motion_easing_standard_decelerate = 2131953150;
  /**
   * The material_ clock, motion, slider and timepicker entries are 20 consecutive values from
   * 2131953163 to 2131953182.
   */
  public static final int material_clock_display_divider = 2131953163;
  public static final int material_clock_toggle_content_description = 2131953164;
  public static final int material_hour_selection = 2131953165;
  public static final int material_hour_suffix = 2131953166;
  public static final int material_minute_selection = 2131953167;
  public static final int material_minute_suffix = 2131953168;
  public static final int material_motion_easing_accelerated = 2131953169;
  public static final int material_motion_easing_decelerated = 2131953170;
  public static final int material_motion_easing_emphasized = 2131953171;
  public static final int material_motion_easing_linear = 2131953172;
  public static final int material_motion_easing_standard = 2131953173;
  public static final int material_slider_range_end = 2131953174;
  public static final int material_slider_range_start = 2131953175;
  public static final int material_timepicker_am = 2131953176;
  public static final int material_timepicker_clock_mode_description = 2131953177;
  public static final int material_timepicker_hour = 2131953178;
  public static final int material_timepicker_minute = 2131953179;
  public static final int material_timepicker_pm = 2131953180;
  public static final int material_timepicker_select_time = 2131953181;
  public static final int material_timepicker_text_input_mode_description = 2131953182;
  /**
   * The four mfa_ ids are consecutive, 2131953218 to 2131953221.
   */
  public static final int mfa_code_empty = 2131953218;
  public static final int mfa_code_sent_message = 2131953219;
  public static final int mfa_failed = 2131953220;
  public static final int mfa_header = 2131953221;
  /**
   * A contiguous run of 36 fields, from 2131953317 up to the timepicker confirm entry at
   * 2131953352, a span of 35.
   */
  public static final int mtrl_badge_numberless_content_description = 2131953317;
  public static final int mtrl_chip_close_icon_content_description = 2131953318;
  public static final int mtrl_exceed_max_badge_number_content_description = 2131953319;
  public static final int mtrl_exceed_max_badge_number_suffix = 2131953320;
  public static final int mtrl_picker_a11y_next_month = 2131953321;
  public static final int mtrl_picker_a11y_prev_month = 2131953322;
  public static final int mtrl_picker_announce_current_selection = 2131953323;
  public static final int mtrl_picker_cancel = 2131953324;
  public static final int mtrl_picker_confirm = 2131953325;
  public static final int mtrl_picker_date_header_selected = 2131953326;
  public static final int mtrl_picker_date_header_title = 2131953327;
  public static final int mtrl_picker_date_header_unselected = 2131953328;
  public static final int mtrl_picker_day_of_week_column_header = 2131953329;
  public static final int mtrl_picker_invalid_format = 2131953330;
  public static final int mtrl_picker_invalid_format_example = 2131953331;
  public static final int mtrl_picker_invalid_format_use = 2131953332;
  public static final int mtrl_picker_invalid_range = 2131953333;
  public static final int mtrl_picker_navigate_to_year_description = 2131953334;
  public static final int mtrl_picker_out_of_range = 2131953335;
  public static final int mtrl_picker_range_header_only_end_selected = 2131953336;
  public static final int mtrl_picker_range_header_only_start_selected = 2131953337;
  public static final int mtrl_picker_range_header_selected = 2131953338;
  public static final int mtrl_picker_range_header_title = 2131953339;
  public static final int mtrl_picker_range_header_unselected = 2131953340;
  public static final int mtrl_picker_save = 2131953341;
  public static final int mtrl_picker_text_input_date_hint = 2131953342;
  public static final int mtrl_picker_text_input_date_range_end_hint = 2131953343;
  public static final int mtrl_picker_text_input_date_range_start_hint = 2131953344;
  public static final int mtrl_picker_text_input_day_abbr = 2131953345;
  public static final int mtrl_picker_text_input_month_abbr = 2131953346;
  public static final int mtrl_picker_text_input_year_abbr = 2131953347;
  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131953348;
  public static final int mtrl_picker_toggle_to_day_selection = 2131953349;
  public static final int mtrl_picker_toggle_to_text_input_mode = 2131953350;
  public static final int mtrl_picker_toggle_to_year_selection = 2131953351;
  public static final int mtrl_timepicker_confirm = 2131953352;
  public static final int nav_app_bar_navigate_up_description = 2131953391;
  public static final int nav_app_bar_open_drawer_description = 2131953392;
  public static final int package_name = 2131953582;
  public static final int password_change_failed = 2131953623;
  public static final int password_change_no_verification_failed = 2131953624;
  public static final int password_change_success = 2131953625;
  public static final int password_length_validation_failed = 2131953630;
  public static final int password_toggle_content_description = 2131953633;
  public static final int path_password_eye = 2131953636;
  public static final int path_password_eye_mask_strike_through = 2131953637;
  public static final int path_password_eye_mask_visible = 2131953638;
  public static final int path_password_strike_through = 2131953639;
  public static final int phone_number_text = 2131953659;
  public static final int placeholder = 2131953670;
  public static final int please_wait = 2131953696;
  /**
   * Three blank finals in a row; the static block sets them to 2131953732, 2131953734 and
   * 2131953798, after please_wait at 2131953696 and before resent_verification_code_sent at
   * 2131953903.
   */
  public static final int primary_num_secondary_num_not_same;
  public static final int primary_number_required;
  public static final int quota_limit;
  public static final int resent_verification_code_sent = 2131953903;
  public static final int resent_verification_code_sent_fail = 2131953904;
  public static final int resent_verification_link_sent = 2131953905;
  public static final int resent_verification_link_sent_fail = 2131953906;
  public static final int search_menu_title = 2131953980;
  /**
   * Blank final set to 2131953984, between search_menu_title at 2131953980 and share at
   * 2131954056.
   */
  public static final int secondary_number_required;
  public static final int share = 2131954056;
  public static final int sign_in_button_text = 2131954082;
  public static final int sign_in_failure_message_format = 2131954083;
  public static final int sign_in_forgot_password = 2131954084;
  public static final int sign_in_hide_password = 2131954086;
  public static final int sign_in_new_account = 2131954087;
  public static final int sign_in_password = 2131954088;
  public static final int sign_in_show_password = 2131954089;
  public static final int sign_in_username = 2131954090;
  /**
   * The 13 sign_up_ fields span 2131954092 to 2131954105, a difference of 13 rather than 12,
   * because the value after sign_up_header's 2131954101 is skipped and sign_up_in_progress takes
   * 2131954103.
   */
  public static final int sign_up_confirm_code = 2131954092;
  public static final int sign_up_confirm_code_missing = 2131954093;
  public static final int sign_up_confirm_code_sent = 2131954094;
  public static final int sign_up_confirm_enter_code = 2131954095;
  public static final int sign_up_confirm_failed = 2131954096;
  public static final int sign_up_confirm_success = 2131954097;
  public static final int sign_up_confirm_text = 2131954098;
  public static final int sign_up_confirm_title = 2131954099;
  public static final int sign_up_failed = 2131954100;
  public static final int sign_up_header = 2131954101;
  public static final int sign_up_in_progress = 2131954103;
  public static final int sign_up_success = 2131954104;
  public static final int sign_up_username_missing = 2131954105;
  /**
   * This entry at 2131954216 and the title_ run from 2131954364 to 2131954370 leave wide gaps, so
   * ids grow sparse toward the end of the list.
   */
  public static final int status_bar_notification_info_overflow = 2131954216;
  public static final int title_activity_force_change_password = 2131954364;
  public static final int title_activity_forgot_password = 2131954365;
  public static final int title_activity_mfa = 2131954366;
  public static final int title_activity_sign_in = 2131954367;
  public static final int title_activity_sign_up = 2131954368;
  public static final int title_activity_sign_up_confirm = 2131954369;
  public static final int title_dialog_sign_up_failed = 2131954370;
  /**
   * Blank final set to 2131954377, just above title_dialog_sign_up_failed at 2131954370.
   */
  public static final int too_many_otp_attempt;
  public static final int user_does_not_exist = 2131954507;
  /**
   * user_name_exist and user_not_found are blank finals set to 2131954517 and 2131954520, between
   * user_does_not_exist at 2131954507 and username_text at 2131954523.
   */
  public static final int user_name_exist;
  public static final int user_not_found;
  public static final int username_text = 2131954523;
  public static final int verify_button_text = 2131954542;
  /**
   * Last blank final declared and, once the static block has run, the largest value in the class,
   * 2131954649.
   */
  public static final int wrong_primary_mobile_number;

  static {
    // Runs once, during class initialization, and assigns each of the 19 blank finals above
    // exactly once; another class that reads one of these fields causes this block to run before
    // it gets the value.
    account_pri_number_reach_quota_limit = 2131951691;
    account_verify_failed_camera_lost = 2131951692;
    contact_detail_change_login = 2131952210;
    duplicate_settings = 2131952482;
    email_exist = 2131952505;
    email_required = 2131952507;
    gcm_project_name = 2131952828;
    invalid_email = 2131953001;
    invalid_otp = 2131953004;
    invalid_session_id = 2131953005;
    invalid_user_name_pwd = 2131953008;
    primary_num_secondary_num_not_same = 2131953732;
    primary_number_required = 2131953734;
    quota_limit = 2131953798;
    secondary_number_required = 2131953984;
    too_many_otp_attempt = 2131954377;
    user_name_exist = 2131954517;
    user_not_found = 2131954520;
    // The compiler requires every blank final above to be assigned exactly once in this block:
    // declaring another such field without an assignment here, or assigning one twice, fails to
    // compile.
    wrong_primary_mobile_number = 2131954649;
  }
}
