/*
 * Declares named int constants for drawable entries in a final class with a private constructor,
 * so only the static fields are used. Two fields, com_facebook_button_icon and com_facebook_close,
 * are blank finals set in the static initializer. All the others are compile-time constants that
 * javac copies into callers, while those two are read from the class at run time after it
 * initializes. Values rise as the names go on in string order, with gaps, so no value may be
 * derived from its neighbour.
 */
package resources;

public final class DrawableResources {
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230778;
    public static final int abc_action_bar_item_background_material = 2131230779;
    public static final int abc_btn_borderless_material = 2131230780;
    public static final int abc_btn_check_material = 2131230781;
    public static final int abc_btn_check_material_anim = 2131230782;
    /**
     * Frame suffixes sort as strings: _000 takes 2131230783 and _015 the next value, 2131230784.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230783;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230784;
    public static final int abc_btn_colored_material = 2131230785;
    public static final int abc_btn_default_mtrl_shape = 2131230786;
    public static final int abc_btn_radio_material = 2131230787;
    public static final int abc_btn_radio_material_anim = 2131230788;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230789;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230790;
    /**
     * Zero-padded suffixes keep string order equal to numeric order, so _00001 precedes _00012.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230791;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230792;
    public static final int abc_cab_background_internal_bg = 2131230793;
    public static final int abc_cab_background_top_material = 2131230794;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230795;
    public static final int abc_control_background_material = 2131230796;
    public static final int abc_dialog_material_background = 2131230797;
    public static final int abc_edit_text_material = 2131230798;
    public static final int abc_ic_ab_back_material = 2131230799;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230800;
    public static final int abc_ic_clear_material = 2131230801;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230802;
    public static final int abc_ic_go_search_api_material = 2131230803;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230804;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230805;
    public static final int abc_ic_menu_overflow_material = 2131230806;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230807;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230808;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230809;
    public static final int abc_ic_search_api_material = 2131230810;
    public static final int abc_ic_voice_search_api_material = 2131230811;
    public static final int abc_item_background_holo_dark = 2131230812;
    public static final int abc_item_background_holo_light = 2131230813;
    public static final int abc_list_divider_material = 2131230814;
    public static final int abc_list_divider_mtrl_alpha = 2131230815;
    public static final int abc_list_focused_holo = 2131230816;
    public static final int abc_list_longpressed_holo = 2131230817;
    public static final int abc_list_pressed_holo_dark = 2131230818;
    public static final int abc_list_pressed_holo_light = 2131230819;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230820;
    public static final int abc_list_selector_background_transition_holo_light = 2131230821;
    public static final int abc_list_selector_disabled_holo_dark = 2131230822;
    public static final int abc_list_selector_disabled_holo_light = 2131230823;
    public static final int abc_list_selector_holo_dark = 2131230824;
    public static final int abc_list_selector_holo_light = 2131230825;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230826;
    public static final int abc_popup_background_mtrl_mult = 2131230827;
    public static final int abc_ratingbar_indicator_material = 2131230828;
    public static final int abc_ratingbar_material = 2131230829;
    public static final int abc_ratingbar_small_material = 2131230830;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230831;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230832;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230833;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230834;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230835;
    public static final int abc_seekbar_thumb_material = 2131230836;
    public static final int abc_seekbar_tick_mark_material = 2131230837;
    public static final int abc_seekbar_track_material = 2131230838;
    public static final int abc_spinner_mtrl_am_alpha = 2131230839;
    public static final int abc_spinner_textfield_background_material = 2131230840;
    /**
     * 2131230841 and 2131230842 are skipped between the spinner entry above and this one.
     */
    public static final int abc_switch_thumb_material = 2131230843;
    public static final int abc_switch_track_mtrl_alpha = 2131230844;
    public static final int abc_tab_indicator_material = 2131230845;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230846;
    public static final int abc_text_cursor_material = 2131230847;
    /**
     * A gap of three: 2131230848 to 2131230850 belong to no field here.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230851;
    public static final int abc_textfield_default_mtrl_alpha = 2131230852;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230853;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230854;
    public static final int abc_textfield_search_material = 2131230855;
    public static final int abc_vector_test = 2131230856;
    /**
     * A large jump, from abc_vector_test at 2131230856 to 2131231009.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231009;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231010;
    public static final int btn_checkbox_unchecked_mtrl = 2131231011;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231012;
    public static final int btn_radio_off_mtrl = 2131231013;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231014;
    public static final int btn_radio_on_mtrl = 2131231015;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231016;
    /**
     * The com_facebook_ entries fill 2131231158 to 2131231166 in turn, with two of those values
     * assigned in the static block.
     */
    public static final int com_facebook_auth_dialog_background = 2131231158;
    public static final int com_facebook_auth_dialog_cancel_background = 2131231159;
    public static final int com_facebook_auth_dialog_header_background = 2131231160;
    public static final int com_facebook_button_background = 2131231161;
    /**
     * Blank final; the static block gives it 2131231162, between 2131231161 above and 2131231163
     * below.
     */
    public static final int com_facebook_button_icon;
    public static final int com_facebook_button_like_background = 2131231163;
    public static final int com_facebook_button_like_icon_selected = 2131231164;
    /**
     * Blank final; the static block gives it 2131231165, between its neighbours 2131231164 and
     * 2131231166.
     */
    public static final int com_facebook_close;
    public static final int com_facebook_favicon_blue = 2131231166;
    /**
     * The notification group runs from 2131232288 to 2131232299 without a gap.
     */
    public static final int notification_action_background = 2131232288;
    public static final int notification_bg = 2131232289;
    public static final int notification_bg_low = 2131232290;
    public static final int notification_bg_low_normal = 2131232291;
    public static final int notification_bg_low_pressed = 2131232292;
    public static final int notification_bg_normal = 2131232293;
    public static final int notification_bg_normal_pressed = 2131232294;
    public static final int notification_icon_background = 2131232295;
    public static final int notification_template_icon_bg = 2131232296;
    public static final int notification_template_icon_low_bg = 2131232297;
    public static final int notification_tile_bg = 2131232298;
    public static final int notify_panel_notification_icon_bg = 2131232299;
    /**
     * The dark and light frames take consecutive values, the highest in this class.
     */
    public static final int tooltip_frame_dark = 2131232517;
    public static final int tooltip_frame_light = 2131232518;

    static {
        // Runs once during class initialization. Each blank final above must be assigned exactly
        // once here or the class does not compile. Neither is a constant expression, so neither
        // can be a switch case label.
        com_facebook_button_icon = 2131231162;
        com_facebook_close = 2131231165;
    }

    /**
     * Private and not called here, so the class is never instantiated.
     */
    private DrawableResources() {
    }
}
