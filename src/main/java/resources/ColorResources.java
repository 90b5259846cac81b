/*
 * Declares named int constants for color entries in a final class that cannot be instantiated, so
 * callers only read the static fields. Every field except com_facebook_blue has a constant
 * initializer, making it a compile-time constant that javac copies into the code reading it.
 * com_facebook_blue instead gets its value in the static initializer, so reading it triggers class
 * initialization and a field load. Values rise in declaration order but not one per step, so a
 * value must never be computed from a neighbour.
 */
package resources;

public final class ColorResources {
    /**
     * A _dark name and its _light twin sit on consecutive values, here 2131099648 and 2131099649,
     * and the same pairing recurs through the class.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099648;
    public static final int abc_background_cache_hint_selector_material_light = 2131099649;
    public static final int abc_btn_colored_borderless_text_material = 2131099650;
    public static final int abc_btn_colored_text_material = 2131099651;
    public static final int abc_color_highlight_material = 2131099652;
    /**
     * Gap: abc_color_highlight_material is 2131099652 and this is 2131099655, so the two values
     * between them belong to no field in this class.
     */
    public static final int abc_hint_foreground_material_dark = 2131099655;
    public static final int abc_hint_foreground_material_light = 2131099656;
    public static final int abc_primary_text_disable_only_material_dark = 2131099657;
    public static final int abc_primary_text_disable_only_material_light = 2131099658;
    public static final int abc_primary_text_material_dark = 2131099659;
    public static final int abc_primary_text_material_light = 2131099660;
    /**
     * The bare name comes first, then its _normal, _pressed and _selected forms on the next three
     * values, because a name sorts before any longer name it begins.
     */
    public static final int abc_search_url_text = 2131099661;
    public static final int abc_search_url_text_normal = 2131099662;
    public static final int abc_search_url_text_pressed = 2131099663;
    public static final int abc_search_url_text_selected = 2131099664;
    public static final int abc_secondary_text_material_dark = 2131099665;
    public static final int abc_secondary_text_material_light = 2131099666;
    public static final int abc_tint_btn_checkable = 2131099667;
    public static final int abc_tint_default = 2131099668;
    public static final int abc_tint_edittext = 2131099669;
    public static final int abc_tint_seek_thumb = 2131099670;
    public static final int abc_tint_spinner = 2131099671;
    public static final int abc_tint_switch_track = 2131099672;
    /**
     * 2131099673 is skipped between abc_tint_switch_track and this field.
     */
    public static final int accent_material_dark = 2131099674;
    public static final int accent_material_light = 2131099675;
    public static final int androidx_core_ripple_material_light = 2131099678;
    public static final int androidx_core_secondary_text_default_material_light = 2131099679;
    public static final int background_floating_material_dark = 2131099690;
    public static final int background_floating_material_light = 2131099691;
    public static final int background_material_dark = 2131099692;
    public static final int background_material_light = 2131099693;
    public static final int bright_foreground_disabled_material_dark = 2131099721;
    public static final int bright_foreground_disabled_material_light = 2131099722;
    public static final int bright_foreground_inverse_material_dark = 2131099723;
    public static final int bright_foreground_inverse_material_light = 2131099724;
    public static final int bright_foreground_material_dark = 2131099725;
    public static final int bright_foreground_material_light = 2131099726;
    /**
     * These four values run from 2131099728 to 2131099731 with no gap.
     */
    public static final int browser_actions_bg_grey = 2131099728;
    public static final int browser_actions_divider_color = 2131099729;
    public static final int browser_actions_text_color = 2131099730;
    public static final int browser_actions_title_color = 2131099731;
    public static final int button_material_dark = 2131099733;
    public static final int button_material_light = 2131099734;
    public static final int cardview_dark_background = 2131099741;
    public static final int cardview_light_background = 2131099742;
    public static final int cardview_shadow_end_color = 2131099743;
    public static final int cardview_shadow_start_color = 2131099744;
    /**
     * A blank final: it has no initializer and is assigned exactly once in the static block below,
     * as Java requires. It is not a constant expression, so unlike its neighbours it cannot serve
     * as a switch case label.
     */
    public static final int com_facebook_blue;
    /**
     * One above the value the static block gives com_facebook_blue, 2131099801, so the rising
     * order still holds.
     */
    public static final int com_facebook_button_background_color = 2131099802;
    public static final int com_facebook_button_background_color_disabled = 2131099803;
    public static final int com_facebook_button_background_color_pressed = 2131099804;
    public static final int com_facebook_button_text_color = 2131099805;
    public static final int com_facebook_device_auth_text = 2131099806;
    public static final int com_facebook_likeboxcountview_border_color = 2131099807;
    public static final int com_facebook_likeboxcountview_text_color = 2131099808;
    public static final int com_facebook_likeview_text_color = 2131099809;
    public static final int com_facebook_primary_button_disabled_text_color = 2131099810;
    public static final int com_facebook_primary_button_pressed_text_color = 2131099811;
    public static final int com_facebook_primary_button_text_color = 2131099812;
    public static final int com_smart_login_code = 2131099813;
    /**
     * A jump from 2131099813 on the previous line to 2131099871 here.
     */
    public static final int dim_foreground_disabled_material_dark = 2131099871;
    public static final int dim_foreground_disabled_material_light = 2131099872;
    public static final int dim_foreground_material_dark = 2131099873;
    public static final int dim_foreground_material_light = 2131099874;
    public static final int error_color_material_dark = 2131099883;
    public static final int error_color_material_light = 2131099884;
    public static final int foreground_material_dark = 2131099900;
    public static final int foreground_material_light = 2131099901;
    public static final int highlighted_text_material_dark = 2131099934;
    public static final int highlighted_text_material_light = 2131099935;
    /**
     * The material_ group starts after a jump from 2131099935 to 2131100273.
     */
    public static final int material_blue_grey_800 = 2131100273;
    public static final int material_blue_grey_900 = 2131100274;
    public static final int material_blue_grey_950 = 2131100275;
    public static final int material_deep_teal_200 = 2131100277;
    public static final int material_deep_teal_500 = 2131100278;
    public static final int material_grey_100 = 2131100345;
    public static final int material_grey_300 = 2131100346;
    /**
     * Names sort as strings, not by the number in them: material_grey_50 falls between _300
     * (2131100346) and _600 (2131100348) and takes 2131100347.
     */
    public static final int material_grey_50 = 2131100347;
    public static final int material_grey_600 = 2131100348;
    public static final int material_grey_800 = 2131100349;
    public static final int material_grey_850 = 2131100350;
    public static final int material_grey_900 = 2131100351;
    public static final int notification_action_color_filter = 2131100463;
    public static final int notification_icon_bg_color = 2131100464;
    public static final int notification_material_background_media_default_color = 2131100465;
    public static final int primary_dark_material_dark = 2131100472;
    public static final int primary_dark_material_light = 2131100473;
    public static final int primary_material_dark = 2131100474;
    public static final int primary_material_light = 2131100475;
    public static final int primary_text_default_material_dark = 2131100476;
    public static final int primary_text_default_material_light = 2131100477;
    public static final int primary_text_disabled_material_dark = 2131100478;
    public static final int primary_text_disabled_material_light = 2131100479;
    public static final int ripple_material_dark = 2131100490;
    public static final int ripple_material_light = 2131100491;
    public static final int secondary_text_default_material_dark = 2131100492;
    public static final int secondary_text_default_material_light = 2131100493;
    public static final int secondary_text_disabled_material_dark = 2131100494;
    public static final int secondary_text_disabled_material_light = 2131100495;
    public static final int switch_thumb_disabled_material_dark = 2131100512;
    public static final int switch_thumb_disabled_material_light = 2131100513;
    public static final int switch_thumb_material_dark = 2131100514;
    public static final int switch_thumb_material_light = 2131100515;
    public static final int switch_thumb_normal_material_dark = 2131100516;
    public static final int switch_thumb_normal_material_light = 2131100517;
    /**
     * This pair, 2131100533 and 2131100534, holds the highest values here.
     */
    public static final int tooltip_background_dark = 2131100533;
    public static final int tooltip_background_light = 2131100534;

    static {
        // Runs once when the class is initialized; removing this assignment or adding a second one
        // would stop the class compiling.
        com_facebook_blue = 2131099801;
    }

    /**
     * Private and never called here, so no instance of ColorResources exists.
     */
    private ColorResources() {
    }
}
