/*
 * Static helpers for device settings and IoT commands. They map commands to short setting keys and
 * decide command groups, look up setting values by name in a device's list, format temperatures,
 * flatten per-device setting maps into one list, and pull a command's value out of a response
 * string or its attributes.
 */
package app.support2;

import android.text.TextUtils;

import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.response.device.DeviceSettings;
import com.jalbebex.sdk.model.vo.response.device.DeviceSettingsResponse;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.IotPacket;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DeviceSettingsUtils {
    /**
     * Switches on the command's protobuf number, not the enum constant. Several numbers share one
     * key: for example 7 and 8 both give "me", and 274, 277, 278 and 280 all give "media". Any
     * number not listed gives "unknown".
     */
    public static String getCommandShortName(CommandTypes.Commands commands) {
        switch (commands.getNumber()) {
            case 3:
                return "city_timezone";
            case 7:
            case 8:
                return "me";
            case 9:
            case 10:
                return "ms";
            case 26:
            case 193:
                return "br";
            case 28:
                return "ws";
            case 47:
                return "melody";
            case 48:
                return "tp";
            case 51:
                return "vt";
            case 52:
            case 53:
                return "vs";
            case 56:
                return "cm";
            case 58:
            case 59:
                return "vl";
            case 66:
                return "ht";
            case 67:
                return "lt";
            case 70:
                return "flicker";
            case 74:
                return "hs";
            case 76:
                return "ls";
            case 83:
            case 84:
                return "mvr_param";
            case 85:
            case 86:
                return "bit";
            case 97:
            case 98:
                return "rp";
            case 99:
                return "rds";
            case 118:
                return "nv";
            case 144:
                return "soc";
            case 169:
                return "battery_info";
            case 187:
                return "vq";
            case 252:
                return "motion_source";
            case 256:
            case 259:
                return "nl";
            case 262:
            case 264:
                return "set_cruise";
            case 263:
            case 265:
                return "get_cruise";
            case 266:
                return "bl";
            case 273:
                return "device_dowload_audio";
            case 274:
            case 277:
            case 278:
            case 280:
                return "media";
            case 275:
                return "del_media_file";
            case 279:
                return "media_stop";
            case 294:
                return "fw_upgrade_2";
            case 303:
                return "mount";
            case 309:
            case 313:
            case 314:
            case 315:
                return "mvrSchedule";
            case 318:
                return "sd_card_info";
            case 326:
            case 327:
                return "rtd";
            case 332:
                return "pe";
            default:
                return "unknown";
        }
    }

    /**
     * Returns the first setting whose name equals str, or null when the device, its settings list,
     * or a match is missing. str must not be null, since equals is called on it.
     */
    public static DeviceSettings findDeviceSetting(Device device, String str) {
        if (!(device == null || device.getDeviceSettings() == null)) {
            for (DeviceSettings deviceSettings : device.getDeviceSettings()) {
                if (str.equals(deviceSettings.getSettingName())) {
                    return deviceSettings;
                }
            }
        }
        return null;
    }

    /**
     * Same search as findDeviceSetting, but returns the matched value, with "" when nothing
     * matches or the device or list is null.
     */
    public static String getDeviceSettingValue(Device device, String str) {
        if (!(device == null || device.getDeviceSettings() == null)) {
            for (DeviceSettings deviceSettings : device.getDeviceSettings()) {
                if (str.equals(deviceSettings.getSettingName())) {
                    return deviceSettings.getSettingValue();
                }
            }
        }
        return "";
    }

    /**
     * str names the setting, and str2 is both the target unit and the suffix. Only "℃" keeps the
     * stored value; any other suffix converts from Celsius.
     */
    public static String getFormattedTemperature(Device device, String str, String str2) {
        String str3 = "";
        if (device != null && device.getDeviceSettings() != null) {
            for (DeviceSettings deviceSettings : device.getDeviceSettings()) {
                if (str.equals(deviceSettings.getSettingName())) {
                    str3 = deviceSettings.getSettingValue();
                    break;
                }
            }
            // A missing setting leaves str3 as "", which is returned before parsing. A non-numeric
            // value would make parseFloat throw NumberFormatException.
            if (TextUtils.isEmpty(str3)) {
                return str3;
            }
            float parseFloat = Float.parseFloat(str3);
            if (!str2.equals("℃")) {
                // The Fahrenheit value is rounded to a whole number, for example 25.4 gives 45.72
                // + 32 = 77.72, which rounds to 78, so the result is "78" plus the suffix.
                parseFloat = (float) Math.round(((parseFloat * 9.0f) / 5.0f) + 32.0f);
            }
            // %.0f drops the fraction with half-up rounding, so a Celsius 25.4 gives "25℃".
            // Locale.ENGLISH keeps the digits Western whatever the device locale is.
            return String.format(Locale.ENGLISH, "%.0f", new Object[]{Float.valueOf(parseFloat)}) + str2;
        }
        return "";
    }

    /**
     * A list-based form of getDeviceSettingValue: a null list or no match gives "", and the first
     * match wins.
     */
    public static String getSettingValue(List<DeviceSettings> list, String str) {
        if (list == null) {
            return "";
        }
        for (DeviceSettings deviceSettings : list) {
            if (str.equals(deviceSettings.getSettingName())) {
                return deviceSettings.getSettingValue();
            }
        }
        return "";
    }

    /**
     * Builds one DeviceSettings per map entry and copies the owning response's MAC address onto
     * each. Output order follows the list, then each map's iteration order. An empty input list
     * gives an empty list.
     */
    public static List<DeviceSettings> flattenDeviceSettings(List<DeviceSettingsResponse> list) {
        ArrayList arrayList = new ArrayList();
        for (DeviceSettingsResponse deviceSettingsResponse : list) {
            for (Map.Entry<String, String> entry : deviceSettingsResponse.getDeviceSettings().entrySet()) {
                DeviceSettings deviceSettings = new DeviceSettings();
                deviceSettings.setMacAddress(deviceSettingsResponse.getMacAddress());
                deviceSettings.setSettingName((String) entry.getKey());
                deviceSettings.setSettingValue((String) entry.getValue());
                arrayList.add(deviceSettings);
            }
        }
        return arrayList;
    }

    /**
     * Chooses where a command's value comes from: a fixed "1" or "0", part of the response string,
     * a field of the attributes, a zone check, or the whole string. Commands not listed give "".
     */
    public static String getCommandValue(CommandTypes.Commands commands, String str, IotPacket.CommandAttributes commandAttributes) {
        switch (commands) {
            case VOX_ENABLE:
                return "1";
            case VOX_DISABLE:
                return "0";
            case VALUE_TEMPERATURE:
            case VALUE_MOTION_SENSITIVITY:
            case GET_WIFI_STRENGTH:
            case VALUE_MELODY:
            case SD_CARD_FREE:
            case GET_V_CRUISE:
            case GET_H_CRUISE:
            case SET_H_CRUISE:
            case SET_V_CRUISE:
                // Takes the text after the first colon with every space removed, so "x: 23 5"
                // gives "235" and "a:b:c" gives "b". A string with no colon has no element at
                // index 1 and throws.
                return str.split(":")[1].replace(" ", "");
            case SET_MOTION_SENSITIVITY:
            case SET_SPK_VOLUME:
                return commandAttributes.getSetup();
            case SET_RECORDING_PARAMETER:
            case SET_FLICKER:
            case SET_BLINK_LED:
            case VOX_SET_THRESHOLD:
            case SET_FLIPUP:
            case SET_NIGHT_VISION:
            case SET_BRIGHTNESS:
            case SET_RECORDING_DESTINATION:
            case SET_TEMP_LO_ENABLE:
            case SET_TEMP_HI_ENABLE:
            case SET_TEMP_HI_THRESHOLD:
            case SET_TEMP_LO_THRESHOLD:
            case SET_MOTION_SOURCE:
            case SET_VIDEO_QUALITY:
            case SET_VIDEO_BITRATE:
            case GET_VIDEO_BITRATE:
            case SET_RECORDING_PLAN:
            case SET_SOC_NIGHT_LIGHT_ON:
            case SET_SOC_NIGHT_LIGHT:
            case SET_CITY_TIMEZONE:
            case PRIVACY_ENABLE:
                return commandAttributes.getValue();
            case SET_MOTION_AREA:
            case GET_MOTION_AREA:
                // An empty zone string maps to "0"; any other zone maps to "1".
                if (commandAttributes.getMvrToggleAttribute().getZone().equals("")) {
                    return "0";
                }
                return "1";
            case DEVICE_DOWLOAD_AUDIO:
            case DEL_MEDIA_FILE:
            case MEDIA_PLAY:
            case MEDIA_STOP:
            case MEDIA_NEXT:
            case MEDIA_PREVIOUS:
            case GET_PLAYING_MEDIA:
                // Unlike the group above, spaces are kept here, so "play: a b" gives " a b".
                return str.split(":")[1];
            case ADD_MVR:
            case DELETE_MVR:
            case UPDATE_MVR:
            case GET_MVR_SCHEDULE:
                if (commandAttributes.hasMvrResponse()) {
                    return commandAttributes.getMvrResponse();
                }
                // These commands are the only ones that can return null, when no MVR response is
                // present, so callers must handle null as well as "".
                return null;
            case GET_BATTERY_VALUE:
            case SD_CARD_INFO:
                return str;
            default:
                return "";
        }
    }

    /**
     * Takes a short name such as those from getCommandShortName. Only the nine names listed return
     * false; everything else, including "unknown", returns true. A null name throws, as a switch
     * on a String does.
     */
    public static boolean isSupportedCommand(String str) {
        switch (str) {
            case "device_dowload_audio":
            case "set_cruise":
            case "rtd":
            case "media":
            case "get_cruise":
            case "fw_upgrade_2":
            case "sd_card_free":
            case "del_media_file":
            case "media_stop":
                return false;
            default:
                return true;
        }
    }

    /**
     * Returns true only for the thirteen commands listed here; every other command is false.
     */
    public static boolean isConnectionCommand(CommandTypes.Commands commands) {
        switch (commands) {
            case START_REAL_TIME_DATA:
            case STOP_REAL_TIME_DATA:
            case CONNECT_CC:
            case DISCONNECT_CC:
            case GET_LAST_24HOURS_DATA:
            case GET_CC_DEVICE_INFO:
            case GET_CC_DEVICE_VERSION:
            case UPGRADE_CC_DEVICE:
            case GET_BATTERY_INFO:
            case SET_OUT_OF_BED_ALARAM:
            case GET_OUT_OF_BED_ALARAM:
            case SET_BREATH_PAUSE_ALARAM:
            case GET_BREATH_PAUSE_ALARAM:
                return true;
            default:
                return false;
        }
    }
}
