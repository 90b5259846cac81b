/*
 * Defines a table of numbered command constants and the protobuf reflection hooks around it. The
 * outer class's static initializer builds a file descriptor through the protobuf library and keeps
 * it in a static field. The nested Commands enum reads that descriptor whenever a caller asks for
 * reflection data. Each constant carries an int number; forNumber turns a number back into a
 * constant or null, and a value map wraps that lookup for protobuf's lite API. The descriptor
 * lookups depend on the enum's declaration order matching the descriptor's value order.
 */
package com.peltenix.server.transport.protobuf.legacy.protowrapper;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;

/**
 * Holder for the file-level descriptor and the Commands enum. Every member is static, and the
 * descriptor is assigned once, while the class is being initialized.
 */
public final class CommandTypes {
    /**
     * Public, static and non-final. Every descriptor lookup in this file ends by reading this one
     * field. It receives its value from the assigner callback while the static initializer below
     * runs.
     */
    public static Descriptors.FileDescriptor fileDescriptor;

    /**
     * Private so that no instance is ever created; the class only groups static members.
     */
    private CommandTypes() {
    }

    /**
     * Returns the descriptor stored by the static initializer. Calling a static method of this
     * class first completes its initialization, so a caller reaches this return only after the
     * builder below has run.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    /**
     * The cast selects the ExtensionRegistryLite overload. Without it, overload resolution would
     * pick this same method again, because ExtensionRegistry is the more specific parameter type,
     * and the call would recurse until the stack overflows.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Accepts a registry and adds nothing to it, because this class declares no extensions.
     * Calling it any number of times leaves the registry unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    static {
        // Descriptor text passed to internalBuildGeneratedFileFrom as its string-array argument.
        // The enum lookups in Commands read whatever enum types the resulting descriptor contains.
        String[] descriptorData = {""};
        // Callback the library invokes with the finished FileDescriptor. It is the only place in
        // this file that writes fileDescriptor.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                // Stores the built descriptor. From this point on, getDescriptor and every
                // Commands reflection method resolve through it.
                fileDescriptor = root;
                // No ExtensionRegistry is handed back, which matches registerAllExtensions adding
                // nothing.
                return null;
            }
        };
        // Builds the descriptor with an empty dependency array, so it refers to no other
        // descriptor files, and then invokes the assigner. This runs once, the first time
        // CommandTypes is initialized. If the build throws, class initialization fails with
        // ExceptionInInitializerError, and later uses of CommandTypes fail with
        // NoClassDefFoundError.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
    }

    /**
     * Each constant pairs a name with a fixed int number, and two orders matter. The numbers are
     * used through getNumber and forNumber. The declaration order is used by the descriptor
     * methods through ordinal() and VALUES. Adding or moving a constant means updating four things
     * together: the constructor argument, the matching _VALUE field, the forNumber switch and the
     * descriptor's value order.
     */
    public enum Commands implements Internal.EnumLite {
        /**
         * Numbering starts at 1, and no constant takes 0 or a negative number, so forNumber(0)
         * falls to the default branch and returns null. The number is the constructor argument,
         * not the ordinal: GET_SESSION_KEY has ordinal 0, but getNumber() returns 1.
         */
        GET_SESSION_KEY(1),
        CLOSE_RELAY_RTMP(2),
        SET_CITY_TIMEZONE(3),
        GET_CITY_TIMEZONE(4),
        SET_TIME_ZONE(5),
        GET_TIME_ZONE(6),
        SET_MOTION_SENSITIVITY(7),
        VALUE_MOTION_SENSITIVITY(8),
        SET_MOTION_AREA(9),
        GET_MOTION_AREA(10),
        SET_SUBSCRIPTION(11),
        VALUE_SUBSCRIPTION(12),
        SET_RECORD_FPS(13),
        VALUE_RECORD_FPS(14),
        TRIGGERED_RECORDING(15),
        VALUE_TRIGGERED_RECORDING(16),
        RECORDING_ACTIVE_DURATION(17),
        VALUE_RECORDING_ACTIVE_DURATION(18),
        RECORDING_COOLOFF_DURATION(19),
        VALUE_RECORDING_COOLOFF_DURATION(20),
        TIME_TRAVEL(21),
        VALUE_TIME_TRAVEL(22),
        VALUE_CONTRAST(23),
        VALUE_BRIGHTNESS(24),
        SET_CONTRAST(25),
        SET_BRIGHTNESS(26),
        SETUP_WIRELESS_SAVE(27),
        GET_WIFI_STRENGTH(28),
        /**
         * The four MOVE_ constants take 29 through 32 in the order forward, backward, left, right.
         * Their _DURATION counterparts take 33 through 36 in that same order. So a direction's
         * duration code is its plain code plus 4; for example, MOVE_LEFT 31 pairs with
         * MOVE_LEFT_DURATION 35.
         */
        MOVE_FORWARD(29),
        MOVE_BACKWARD(30),
        MOVE_LEFT(31),
        MOVE_RIGHT(32),
        MOVE_FORWARD_DURATION(33),
        MOVE_BACKWARD_DURATION(34),
        MOVE_LEFT_DURATION(35),
        MOVE_RIGHT_DURATION(36),
        FB_STOP(37),
        LR_STOP(38),
        RESTART_SYSTEM(39),
        /**
         * MELODY1 through MELODY5 take consecutive numbers 40 to 44, so MELODYn has number 39 + n;
         * for example, MELODY3 is 42. MELODY_UD (45) and MELODYSTOP (46) follow and do not fit
         * that formula.
         */
        MELODY1(40),
        MELODY2(41),
        MELODY3(42),
        MELODY4(43),
        MELODY5(44),
        MELODY_UD(45),
        MELODYSTOP(46),
        VALUE_MELODY(47),
        VALUE_TEMPERATURE(48),
        RESET_FACTORY(49),
        VOX_GET_THRESHOLD(50),
        VOX_SET_THRESHOLD(51),
        VOX_ENABLE(52),
        VOX_DISABLE(53),
        VOX_GET_STATUS(54),
        GET_VERSION(55),
        SET_FLIPUP(56),
        VALUE_FLIPUP(57),
        SET_SPK_VOLUME(58),
        GET_SPK_VOLUME(59),
        SET_MASTER_KEY(60),
        GET_UDID(61),
        GET_MAC_ADDRESS(62),
        ENABLE_TELNET(63),
        REQUEST_LOG(64),
        MINI_DEVICE_STATUS(65),
        SET_TEMP_HI_THRESHOLD(66),
        SET_TEMP_LO_THRESHOLD(67),
        GET_TEMP_HI_THRESHOLD(68),
        GET_TEMP_LO_THRESHOLD(69),
        SET_FLICKER(70),
        GET_FLICKER(71),
        DEVICE_SETTING(72),
        CAMERA_PARAMETER_SETTING(73),
        SET_TEMP_HI_ENABLE(74),
        GET_TEMP_HI_STAT(75),
        SET_TEMP_LO_ENABLE(76),
        GET_TEMP_LO_STAT(77),
        SET_SMART_MOTION(78),
        GET_SMART_MOTION(79),
        GET_IMAGE_SNAPSHOT(80),
        CHECK_FW_UPGRADE(81),
        REQUEST_FW_UPGRADE(82),
        SET_RECORDING_PARAMETER(83),
        GET_RECORDING_PARAMETER(84),
        SET_VIDEO_BITRATE(85),
        GET_VIDEO_BITRATE(86),
        VD_DEBUG_ON(87),
        VD_DEBUG_OFF(88),
        STREAM_ENC_ON(89),
        STREAM_ENC_OFF(90),
        TUNE_VD(91),
        SET_LOG_PROFILE(92),
        CAMERA_SETTING2(93),
        LOGDOWNLOAD_CGI(94),
        DISABLE_REBOOT_OFFLINE_MODE(95),
        REQUEST_TO_UPDATE_MVR_SCHEDULE(96),
        GET_RECORDING_PLAN(97),
        SET_RECORDING_PLAN(98),
        SET_RECORDING_DESTINATION(99),
        /**
         * The constants from CREATE_SDSES (100) to SD_CARD_CAP (115) pass literals. Their case
         * labels in forNumber use the same literals, so the constructor, the _VALUE field and the
         * switch each hold a separate copy of every number in this range.
         */
        CREATE_SDSES(100),
        CLOSE_SDCARD_RELAY_RTMP(101),
        SDCARD_DELETE_MD_CLIP(102),
        SDCARD_DELETE_MD_CLIP_ALL(103),
        SD_LOCALFILEPLAY(104),
        SET_SENSOR_REGISTER(105),
        START_SD_RECORDING(106),
        STOP_SD_RECORDING(107),
        GET_SD_RECORING_LIST(108),
        DELETE_SD_RECORDING_FILE(109),
        DELETE_SD_RECORDING_ALL(110),
        DOWNLOAD_SD_RECORDING(111),
        SD_SAFE_MOVE(112),
        SD_CARD_FORMAT(113),
        SD_CARD_FREE(114),
        SD_CARD_CAP(115),
        GET_LAN_MAC_ADDRESS(116),
        GET_SERIAL_NUMBER(117),
        SET_NIGHT_VISION(118),
        /**
         * From here on, many constants pass a named _VALUE field instead of a literal. Those
         * fields are static final ints initialized with literals, which makes them constant
         * variables. The compiler inlines them, so the qualified reference is legal even though
         * the fields are declared after the constants. GET_NIGHT_VISION therefore receives 119
         * when it is constructed.
         */
        GET_NIGHT_VISION(Commands.GET_NIGHT_VISION_VALUE),
        SET_IR_PWN(Commands.SET_IR_PWN_VALUE),
        GET_IR_PWN(Commands.GET_IR_PWN_VALUE),
        SET_LAN_STATIC(Commands.SET_LAN_STATIC_VALUE),
        GET_LAN_STATIC(Commands.GET_LAN_STATIC_VALUE),
        /**
         * SET_LAN_DHCP takes the literal 124, and SET_LAN_DHCP_VALUE also holds 124, but the two
         * are separate declarations. Changing one without the other makes getNumber() disagree
         * with the published int field and with the literal label 124 in forNumber.
         */
        SET_LAN_DHCP(124),
        SET_FACSSID(Commands.SET_FACSSID_VALUE),
        GET_FACSSID(Commands.GET_FACSSID_VALUE),
        SET_WIFI_STATIC(Commands.SET_WIFI_STATIC_VALUE),
        GET_WIFI_STATIC(Commands.GET_WIFI_STATIC_VALUE),
        SET_WIFI_DHCP(129),
        /**
         * SET_FACTORY_DEFAULT resolves to 130 and the next constant, SET_ADAPTIVE_BITRATE, to 133.
         * No constant takes 131 or 132, so forNumber returns null for either, and a caller holding
         * those codes gets no enum value.
         */
        SET_FACTORY_DEFAULT(Commands.SET_FACTORY_DEFAULT_VALUE),
        SET_ADAPTIVE_BITRATE(Commands.SET_ADAPTIVE_BITRATE_VALUE),
        GET_ADAPTIVE_BITRATE(Commands.GET_ADAPTIVE_BITRATE_VALUE),
        SET_RESOLUTION(Commands.SET_RESOLUTION_VALUE),
        GET_RESOLUTION(Commands.GET_RESOLUTION_VALUE),
        SET_SERVER_AUTH(Commands.SET_SERVER_AUTH_VALUE),
        /**
         * The four _STEP constants take 138 to 141 in the order left, right, backward, forward.
         * That differs from the forward, backward, left, right order of MOVE_FORWARD through
         * MOVE_RIGHT (29 to 32), so no single offset maps a plain move code to its step code.
         */
        MOVE_LEFT_STEP(Commands.MOVE_LEFT_STEP_VALUE),
        MOVE_RIGHT_STEP(Commands.MOVE_RIGHT_STEP_VALUE),
        MOVE_BACKWARD_STEP(Commands.MOVE_BACKWARD_STEP_VALUE),
        MOVE_FORWARD_STEP(Commands.MOVE_FORWARD_STEP_VALUE),
        SET_SMR_RECORDING(Commands.SET_SMR_RECORDING_VALUE),
        GET_SMR_RECORDING(Commands.GET_SMR_RECORDING_VALUE),
        GET_SOC_VERSION(Commands.GET_SOC_VERSION_VALUE),
        SET_LED_FUNC(145),
        GET_LED_FUNC(Commands.GET_LED_FUNC_VALUE),
        /**
         * CDS_VALUE is an enum constant whose name already ends in _VALUE, so its int field is
         * CDS_VALUE_VALUE (147). The constant and the field are distinct members despite the
         * similar names.
         */
        CDS_VALUE(Commands.CDS_VALUE_VALUE),
        BEEPER_EN(Commands.BEEPER_EN_VALUE),
        BEEPER_DIS(Commands.BEEPER_DIS_VALUE),
        SET_SDCARD_LOG(Commands.SET_SDCARD_LOG_VALUE),
        GET_SDCARD_LOG(Commands.GET_SDCARD_LOG_VALUE),
        SET_BLEGATEWAY(Commands.SET_BLEGATEWAY_VALUE),
        ADD_BLE_TAG(Commands.ADD_BLE_TAG_VALUE),
        REMOVE_BLE_TAG(Commands.REMOVE_BLE_TAG_VALUE),
        SET_VIDEO_SATURATION(155),
        /**
         * The five UPDATE_MD_ constants run from 156 (VERYLOW) to 160 (VERYHIGH) in increasing
         * level. A level index 0 to 4 maps to 156 plus the index; for example, MEDIUM at index 2
         * is 158.
         */
        UPDATE_MD_VERYLOW_SEN_PARAM(Commands.UPDATE_MD_VERYLOW_SEN_PARAM_VALUE),
        UPDATE_MD_LOW_SEN_PARAM(Commands.UPDATE_MD_LOW_SEN_PARAM_VALUE),
        UPDATE_MD_MEDIUM_SEN_PARAM(Commands.UPDATE_MD_MEDIUM_SEN_PARAM_VALUE),
        UPDATE_MD_HIGH_SEN_PARAM(Commands.UPDATE_MD_HIGH_SEN_PARAM_VALUE),
        UPDATE_MD_VERYHIGH_SEN_PARAM(Commands.UPDATE_MD_VERYHIGH_SEN_PARAM_VALUE),
        MINI_DEVICE_INFO(Commands.MINI_DEVICE_INFO_VALUE),
        READ_SENSOR(Commands.READ_SENSOR_VALUE),
        WRITE_SENSOR(Commands.WRITE_SENSOR_VALUE),
        OVERLAY_DATE_SET(164),
        SET_IR_MODE(Commands.SET_IR_MODE_VALUE),
        GET_IR_MODE(Commands.GET_IR_MODE_VALUE),
        GET_HUMIDITY(Commands.GET_HUMIDITY_VALUE),
        GET_HUMIDITY_RAW(Commands.GET_HUMIDITY_RAW_VALUE),
        /**
         * GET_BATTERY_VALUE is an enum constant, not an int; its number lives in
         * GET_BATTERY_VALUE_VALUE (169). Inside this enum, a bare GET_BATTERY_VALUE therefore
         * refers to the constant.
         */
        GET_BATTERY_VALUE(169),
        GET_BATTERY_CHARGING(170),
        GET_BATTERY_PERCENT(Commands.GET_BATTERY_PERCENT_VALUE),
        SWITCH_VIDEO_DRIVER_VIEW_MODE(Commands.SWITCH_VIDEO_DRIVER_VIEW_MODE_VALUE),
        GET_VIDEO_DRIVER_VIEW_MODE(Commands.GET_VIDEO_DRIVER_VIEW_MODE_VALUE),
        START_VDA(Commands.START_VDA_VALUE),
        START_AIT_MD(175),
        GET_MD_TYPE(176),
        SET_VDA_BSC_THRESHOLD_MOVEMENT(177),
        SET_BSC_BED_TIME(Commands.SET_BSC_BED_TIME_VALUE),
        CHECK_VDA_LICENSE(Commands.CHECK_VDA_LICENSE_VALUE),
        SOFT_RESET(Commands.SOFT_RESET_VALUE),
        GET_TCL_SETTING(Commands.GET_TCL_SETTING_VALUE),
        /**
         * EXT_TRIGGER_REC through EXT_TRIGGER_ALARM occupy 182 to 186, while the plain EXT_TRIGGER
         * constant sits apart at 197. Code that groups these codes by a numeric range has to
         * include 197 separately.
         */
        EXT_TRIGGER_REC(182),
        EXT_TRIGGER_DUR(Commands.EXT_TRIGGER_DUR_VALUE),
        EXT_TRIGGER_SNAP(Commands.EXT_TRIGGER_SNAP_VALUE),
        EXT_TRIGGER_DOGBARKS(Commands.EXT_TRIGGER_DOGBARKS_VALUE),
        EXT_TRIGGER_ALARM(Commands.EXT_TRIGGER_ALARM_VALUE),
        SET_VIDEO_QUALITY(187),
        GET_SD_PERCENT_FREE(188),
        GET_SD_RECORDING_STATUS(Commands.GET_SD_RECORDING_STATUS_VALUE),
        GET_SD_MOUNT_STATUS(Commands.GET_SD_MOUNT_STATUS_VALUE),
        START_TALK_BACK(Commands.START_TALK_BACK_VALUE),
        AUDIO_STOP(Commands.AUDIO_STOP_VALUE),
        GET_BRIGHTNESS(Commands.GET_BRIGHTNESS_VALUE),
        GET_MODEL_NAME(Commands.GET_MODEL_NAME_VALUE),
        GET_MODEL(Commands.GET_MODEL_VALUE),
        CLOSE_P2P_RTSP_STUN(Commands.CLOSE_P2P_RTSP_STUN_VALUE),
        EXT_TRIGGER(Commands.EXT_TRIGGER_VALUE),
        /**
         * GET_SESSION_KEY_T (198) is a separate constant from GET_SESSION_KEY (1). forNumber maps
         * each number to its own constant and never treats the two as aliases.
         */
        GET_SESSION_KEY_T(198),
        GET_VIDEO_QUALITY(199),
        SD_CARD_FORMAT_STATUS(Commands.SD_CARD_FORMAT_STATUS_VALUE),
        REQUEST_USER_FW_UPGRADE(201),
        GET_FW_MINI_VER(Commands.GET_FW_MINI_VER_VALUE),
        SET_STREAM_ADAPTIVE_MODE(Commands.SET_STREAM_ADAPTIVE_MODE_VALUE),
        GET_STREAM_ADAPTIVE_MODE(Commands.GET_STREAM_ADAPTIVE_MODE_VALUE),
        UPDATE_BANDWIDTH(Commands.UPDATE_BANDWIDTH_VALUE),
        SET_SIREN_STATUS(206),
        GET_SIREN_STATUS(Commands.GET_SIREN_STATUS_VALUE),
        SET_SIREN_MELODY(Commands.SET_SIREN_MELODY_VALUE),
        GET_SIREN_MELODY(Commands.GET_SIREN_MELODY_VALUE),
        SET_VOICEPROMPT_LANGUAGE(Commands.SET_VOICEPROMPT_LANGUAGE_VALUE),
        GET_VOICEPROMPT_LANGUAGE(Commands.GET_VOICEPROMPT_LANGUAGE_VALUE),
        P2P_SES_MODE_SET(Commands.P2P_SES_MODE_SET_VALUE),
        SET_MULTI_MODE(213),
        GET_MULTI_MODE(Commands.GET_MULTI_MODE_VALUE),
        GET_REGISTRATION_STATUS(Commands.GET_REGISTRATION_STATUS_VALUE),
        GET_MIC_STATUS(216),
        OVERLAY_DATE_GET(217),
        GET_VIDEO_GOP(218),
        SET_VIDEO_GOP(219),
        /**
         * The humidity block 220 to 227 does not alternate set and get. Thresholds are set at 220
         * (HI) and 221 (LO) and read at 222 and 223, and the stat reads are 224 and 225. The
         * enable pair puts LO at 226 before HI at 227, the reverse of the earlier pairs.
         */
        SET_HUMI_HI_THRESHOLD(Commands.SET_HUMI_HI_THRESHOLD_VALUE),
        SET_HUMI_LO_THRESHOLD(Commands.SET_HUMI_LO_THRESHOLD_VALUE),
        GET_HUMI_HI_THRESHOLD(Commands.GET_HUMI_HI_THRESHOLD_VALUE),
        GET_HUMI_LO_THRESHOLD(Commands.GET_HUMI_LO_THRESHOLD_VALUE),
        GET_HUMI_HI_STAT(Commands.GET_HUMI_HI_STAT_VALUE),
        GET_HUMI_LO_STAT(Commands.GET_HUMI_LO_STAT_VALUE),
        SET_HUMI_LO_ENABLE(Commands.SET_HUMI_LO_ENABLE_VALUE),
        SET_HUMI_HI_ENABLE(Commands.SET_HUMI_HI_ENABLE_VALUE),
        GET_HUM_SETTING(Commands.GET_HUM_SETTING_VALUE),
        STAND_BY_MODE(Commands.STAND_BY_MODE_VALUE),
        FREE_STORAGE_SPACE(Commands.FREE_STORAGE_SPACE_VALUE),
        GET_DEVICE_MODE(Commands.GET_DEVICE_MODE_VALUE),
        REMAINING_TIME(232),
        GET_MIC_GAIN(233),
        SET_MIC_GAIN(Commands.SET_MIC_GAIN_VALUE),
        SET_VIDEO_SHARPNESS(Commands.SET_VIDEO_SHARPNESS_VALUE),
        VALUE_PIR_SENSITIVITY(Commands.VALUE_PIR_SENSITIVITY_VALUE),
        SET_PIR_SENSITIVITY(Commands.SET_PIR_SENSITIVITY_VALUE),
        GET_MCU_VERSION(Commands.GET_MCU_VERSION_VALUE),
        GET_BPI_VERSION(239),
        GET_ENABLE_BFRAME(Commands.GET_ENABLE_BFRAME_VALUE),
        SET_ENABLE_BFRAME(Commands.SET_ENABLE_BFRAME_VALUE),
        SDCARD_DELETE_MD_CLIP_LAST(242),
        GET_LDC_STATUS(Commands.GET_LDC_STATUS_VALUE),
        SET_LDC_STATUS(Commands.SET_LDC_STATUS_VALUE),
        DISABLE_TELNET(245),
        SET_POWER_SAVE_MODE(246),
        GET_POWER_SAVE_MODE(Commands.GET_POWER_SAVE_MODE_VALUE),
        SET_NIGHT_LIGHT_STATUS(Commands.SET_NIGHT_LIGHT_STATUS_VALUE),
        GET_NIGHT_LIGHT_STATUS(Commands.GET_NIGHT_LIGHT_STATUS_VALUE),
        START_UPLOAD_MEASURE(250),
        CHECK_UPLOAD_MEASURE(Commands.CHECK_UPLOAD_MEASURE_VALUE),
        SET_MOTION_SOURCE(252),
        CMD_GET_MULTI_ZONE(253),
        SET_MULTI_ZONE(254),
        /**
         * The SOC constants 255 to 261 interleave setters and getters. The order is set projector
         * 255, set night light 256, get projector 257 and get night light 258. The _ON setters
         * follow at 259 (night light) and 260 (projector), and GET_SOC_DEVICES_STATUS closes the
         * block at 261.
         */
        SET_SOC_PROJECTOR(255),
        SET_SOC_NIGHT_LIGHT(256),
        GET_SOC_PROJECTOR(257),
        GET_SOC_NIGHT_LIGHT(258),
        SET_SOC_NIGHT_LIGHT_ON(259),
        SET_SOC_PROJECTOR_ON(260),
        GET_SOC_DEVICES_STATUS(261),
        SET_V_CRUISE(262),
        GET_V_CRUISE(263),
        SET_H_CRUISE(264),
        GET_H_CRUISE(265),
        SET_BLINK_LED(266),
        GET_BLINK_LED(267),
        GET_TIME_BSC(Commands.GET_TIME_BSC_VALUE),
        GET_IMAGE_SNAPSHOT_REGISTER(269),
        CAMERA_PARAMETER_SETTING_3(270),
        GET_MOTION_SOURCE(Commands.GET_MOTION_SOURCE_VALUE),
        GET_MEDIA_LIST_VERSION(Commands.GET_MEDIA_LIST_VERSION_VALUE),
        DEVICE_DOWLOAD_AUDIO(273),
        GET_PLAYING_MEDIA(Commands.GET_PLAYING_MEDIA_VALUE),
        DEL_MEDIA_FILE(Commands.DEL_MEDIA_FILE_VALUE),
        GET_MEDIA_LIST(Commands.GET_MEDIA_LIST_VALUE),
        MEDIA_PREVIOUS(Commands.MEDIA_PREVIOUS_VALUE),
        MEDIA_NEXT(Commands.MEDIA_NEXT_VALUE),
        MEDIA_STOP(Commands.MEDIA_STOP_VALUE),
        MEDIA_PLAY(280),
        GET_SENSOR_REGISTER(281),
        GET_IR_PWM(Commands.GET_IR_PWM_VALUE),
        GET_PARK_TIMER(Commands.GET_PARK_TIMER_VALUE),
        GET_CAM_PARK(284),
        GET_BTA_RUNNING_STATUS(Commands.GET_BTA_RUNNING_STATUS_VALUE),
        GET_BSC_REMAIN_DURATION(Commands.GET_BSC_REMAIN_DURATION_VALUE),
        GET_FRAMERATE(287),
        SET_FRAMERATE(288),
        /**
         * SD_CARD_DELETE_MD_CLIP_LAST (289) and SDCARD_DELETE_MD_CLIP_LAST (242) differ only by
         * one underscore but carry different numbers, so forNumber(242) and forNumber(289) return
         * different constants.
         */
        SD_CARD_DELETE_MD_CLIP_LAST(289),
        REBOOT(290),
        NEORESTART(291),
        GET_VIDEO_QOS(292),
        GENERAL_SETTING(293),
        REQUEST_FW_UPGRADE2(294),
        SHRESTO(295),
        DIS_SHRESTO(296),
        SET_EVRIVO(297),
        GET_EVRIVO(298),
        /**
         * SET_PRIVACY_ON 299, SET_PRIVACY_OFF 300 and GET_PRIVACY_MODE 301 are three distinct
         * codes. PRIVACY_ENABLE, declared last, is yet another constant at 332 and is never
         * returned for 299.
         */
        SET_PRIVACY_ON(299),
        SET_PRIVACY_OFF(300),
        GET_PRIVACY_MODE(301),
        EJECT_SDCARD(302),
        GET_SD_MOUNTING_STATUS(303),
        SET_NOTIFICATION(304),
        BOOTUP(305),
        SET_DEVICE_STATUS(306),
        SD_CARD_CLIP_INFO(307),
        /**
         * From SET_CAMERA_SETTING (308) through PRIVACY_ENABLE (332), the numbers are consecutive
         * and follow declaration order, so this tail has no gaps. Appending a constant after
         * PRIVACY_ENABLE needs its own case in forNumber, its own _VALUE field and a descriptor
         * entry at the matching position.
         */
        SET_CAMERA_SETTING(Commands.SET_CAMERA_SETTING_VALUE),
        GET_MVR_SCHEDULE(Commands.GET_MVR_SCHEDULE_VALUE),
        SUCCESS_UPDATE(310),
        UPDATE_CAM_IP(311),
        GET_SCHEDULE_INFO_TIMESTAMP(Commands.GET_SCHEDULE_INFO_TIMESTAMP_VALUE),
        ADD_MVR(Commands.ADD_MVR_VALUE),
        UPDATE_MVR(Commands.UPDATE_MVR_VALUE),
        DELETE_MVR(Commands.DELETE_MVR_VALUE),
        PLAN_ENTITLEMENTS(Commands.PLAN_ENTITLEMENTS_VALUE),
        UPDATE_DEVICE_SETTINGS(Commands.UPDATE_DEVICE_SETTINGS_VALUE),
        SD_CARD_INFO(Commands.SD_CARD_INFO_VALUE),
        GET_BATTERY_INFO(Commands.GET_BATTERY_INFO_VALUE),
        GET_CC_DEVICE_INFO(Commands.GET_CC_DEVICE_INFO_VALUE),
        GET_CC_DEVICE_VERSION(Commands.GET_CC_DEVICE_VERSION_VALUE),
        GET_BREATH_PAUSE_ALARAM(Commands.GET_BREATH_PAUSE_ALARAM_VALUE),
        SET_BREATH_PAUSE_ALARAM(Commands.SET_BREATH_PAUSE_ALARAM_VALUE),
        GET_OUT_OF_BED_ALARAM(Commands.GET_OUT_OF_BED_ALARAM_VALUE),
        SET_OUT_OF_BED_ALARAM(Commands.SET_OUT_OF_BED_ALARAM_VALUE),
        START_REAL_TIME_DATA(Commands.START_REAL_TIME_DATA_VALUE),
        STOP_REAL_TIME_DATA(Commands.STOP_REAL_TIME_DATA_VALUE),
        GET_LAST_24HOURS_DATA(Commands.GET_LAST_24HOURS_DATA_VALUE),
        UPGRADE_CC_DEVICE(Commands.UPGRADE_CC_DEVICE_VALUE),
        CONNECT_CC(Commands.CONNECT_CC_VALUE),
        DISCONNECT_CC(Commands.DISCONNECT_CC_VALUE),
        /**
         * PRIVACY_ENABLE is the last declared constant and carries the largest number, 332, so
         * forNumber returns null for any number above it. Its ordinal is the last index in VALUES,
         * which valueOf(EnumValueDescriptor) reaches only if the descriptor lists a value at that
         * same index.
         */
        PRIVACY_ENABLE(Commands.PRIVACY_ENABLE_VALUE);

        /**
         * Public int copies of the constants' numbers, listed alphabetically rather than by
         * number, for places that need a compile-time constant, such as case labels. A field and
         * its constant agree only because both were written with the same number; nothing links
         * them at runtime.
         */
        public static final int ADD_BLE_TAG_VALUE = 153;
        public static final int ADD_MVR_VALUE = 313;
        public static final int AUDIO_STOP_VALUE = 192;
        public static final int BEEPER_DIS_VALUE = 149;
        public static final int BEEPER_EN_VALUE = 148;
        public static final int BOOTUP_VALUE = 305;
        public static final int CAMERA_PARAMETER_SETTING_3_VALUE = 270;
        public static final int CAMERA_PARAMETER_SETTING_VALUE = 73;
        public static final int CAMERA_SETTING2_VALUE = 93;
        public static final int CDS_VALUE_VALUE = 147;
        public static final int CHECK_FW_UPGRADE_VALUE = 81;
        public static final int CHECK_UPLOAD_MEASURE_VALUE = 251;
        public static final int CHECK_VDA_LICENSE_VALUE = 179;
        public static final int CLOSE_P2P_RTSP_STUN_VALUE = 196;
        public static final int CLOSE_RELAY_RTMP_VALUE = 2;
        public static final int CLOSE_SDCARD_RELAY_RTMP_VALUE = 101;
        public static final int CMD_GET_MULTI_ZONE_VALUE = 253;
        public static final int CONNECT_CC_VALUE = 330;
        public static final int CREATE_SDSES_VALUE = 100;
        public static final int DELETE_MVR_VALUE = 315;
        public static final int DELETE_SD_RECORDING_ALL_VALUE = 110;
        public static final int DELETE_SD_RECORDING_FILE_VALUE = 109;
        public static final int DEL_MEDIA_FILE_VALUE = 275;
        public static final int DEVICE_DOWLOAD_AUDIO_VALUE = 273;
        public static final int DEVICE_SETTING_VALUE = 72;
        public static final int DISABLE_REBOOT_OFFLINE_MODE_VALUE = 95;
        public static final int DISABLE_TELNET_VALUE = 245;
        public static final int DISCONNECT_CC_VALUE = 331;
        public static final int DIS_SHRESTO_VALUE = 296;
        public static final int DOWNLOAD_SD_RECORDING_VALUE = 111;
        public static final int EJECT_SDCARD_VALUE = 302;
        public static final int ENABLE_TELNET_VALUE = 63;
        public static final int EXT_TRIGGER_ALARM_VALUE = 186;
        public static final int EXT_TRIGGER_DOGBARKS_VALUE = 185;
        public static final int EXT_TRIGGER_DUR_VALUE = 183;
        public static final int EXT_TRIGGER_REC_VALUE = 182;
        public static final int EXT_TRIGGER_SNAP_VALUE = 184;
        public static final int EXT_TRIGGER_VALUE = 197;
        public static final int FB_STOP_VALUE = 37;
        public static final int FREE_STORAGE_SPACE_VALUE = 230;
        public static final int GENERAL_SETTING_VALUE = 293;
        public static final int GET_ADAPTIVE_BITRATE_VALUE = 134;
        public static final int GET_BATTERY_CHARGING_VALUE = 170;
        public static final int GET_BATTERY_INFO_VALUE = 319;
        public static final int GET_BATTERY_PERCENT_VALUE = 171;
        public static final int GET_BATTERY_VALUE_VALUE = 169;
        public static final int GET_BLINK_LED_VALUE = 267;
        public static final int GET_BPI_VERSION_VALUE = 239;
        public static final int GET_BREATH_PAUSE_ALARAM_VALUE = 322;
        public static final int GET_BRIGHTNESS_VALUE = 193;
        public static final int GET_BSC_REMAIN_DURATION_VALUE = 286;
        public static final int GET_BTA_RUNNING_STATUS_VALUE = 285;
        public static final int GET_CAM_PARK_VALUE = 284;
        public static final int GET_CC_DEVICE_INFO_VALUE = 320;
        public static final int GET_CC_DEVICE_VERSION_VALUE = 321;
        public static final int GET_CITY_TIMEZONE_VALUE = 4;
        public static final int GET_DEVICE_MODE_VALUE = 231;
        public static final int GET_ENABLE_BFRAME_VALUE = 240;
        public static final int GET_FACSSID_VALUE = 126;
        public static final int GET_FLICKER_VALUE = 71;
        public static final int GET_FRAMERATE_VALUE = 287;
        public static final int GET_FW_MINI_VER_VALUE = 202;
        public static final int GET_HUMIDITY_RAW_VALUE = 168;
        public static final int GET_HUMIDITY_VALUE = 167;
        public static final int GET_HUMI_HI_STAT_VALUE = 224;
        public static final int GET_HUMI_HI_THRESHOLD_VALUE = 222;
        public static final int GET_HUMI_LO_STAT_VALUE = 225;
        public static final int GET_HUMI_LO_THRESHOLD_VALUE = 223;
        public static final int GET_HUM_SETTING_VALUE = 228;
        public static final int GET_H_CRUISE_VALUE = 265;
        public static final int GET_IMAGE_SNAPSHOT_REGISTER_VALUE = 269;
        public static final int GET_IMAGE_SNAPSHOT_VALUE = 80;
        public static final int GET_IR_MODE_VALUE = 166;
        public static final int GET_IR_PWM_VALUE = 282;
        public static final int GET_IR_PWN_VALUE = 121;
        public static final int GET_LAN_MAC_ADDRESS_VALUE = 116;
        public static final int GET_LAN_STATIC_VALUE = 123;
        public static final int GET_LAST_24HOURS_DATA_VALUE = 328;
        public static final int GET_LDC_STATUS_VALUE = 243;
        public static final int GET_LED_FUNC_VALUE = 146;
        public static final int GET_MAC_ADDRESS_VALUE = 62;
        public static final int GET_MCU_VERSION_VALUE = 238;
        public static final int GET_MD_TYPE_VALUE = 176;
        public static final int GET_MEDIA_LIST_VALUE = 276;
        public static final int GET_MEDIA_LIST_VERSION_VALUE = 272;
        public static final int GET_MIC_GAIN_VALUE = 233;
        public static final int GET_MIC_STATUS_VALUE = 216;
        public static final int GET_MODEL_NAME_VALUE = 194;
        public static final int GET_MODEL_VALUE = 195;
        public static final int GET_MOTION_AREA_VALUE = 10;
        public static final int GET_MOTION_SOURCE_VALUE = 271;
        public static final int GET_MULTI_MODE_VALUE = 214;
        public static final int GET_MVR_SCHEDULE_VALUE = 309;
        public static final int GET_NIGHT_LIGHT_STATUS_VALUE = 249;
        public static final int GET_NIGHT_VISION_VALUE = 119;
        public static final int GET_OUT_OF_BED_ALARAM_VALUE = 324;
        public static final int GET_PARK_TIMER_VALUE = 283;
        public static final int GET_PLAYING_MEDIA_VALUE = 274;
        public static final int GET_POWER_SAVE_MODE_VALUE = 247;
        public static final int GET_PRIVACY_MODE_VALUE = 301;
        public static final int GET_RECORDING_PARAMETER_VALUE = 84;
        public static final int GET_RECORDING_PLAN_VALUE = 97;
        public static final int GET_REGISTRATION_STATUS_VALUE = 215;
        public static final int GET_RESOLUTION_VALUE = 136;
        public static final int GET_SCHEDULE_INFO_TIMESTAMP_VALUE = 312;
        public static final int GET_SDCARD_LOG_VALUE = 151;
        public static final int GET_SD_MOUNTING_STATUS_VALUE = 303;
        public static final int GET_SD_MOUNT_STATUS_VALUE = 190;
        public static final int GET_SD_PERCENT_FREE_VALUE = 188;
        public static final int GET_SD_RECORDING_STATUS_VALUE = 189;
        public static final int GET_SD_RECORING_LIST_VALUE = 108;
        public static final int GET_SENSOR_REGISTER_VALUE = 281;
        public static final int GET_SERIAL_NUMBER_VALUE = 117;
        public static final int GET_SESSION_KEY_T_VALUE = 198;
        public static final int GET_SESSION_KEY_VALUE = 1;
        public static final int GET_SIREN_MELODY_VALUE = 209;
        public static final int GET_SIREN_STATUS_VALUE = 207;
        public static final int GET_EVRIVO_VALUE = 298;
        public static final int GET_SMART_MOTION_VALUE = 79;
        public static final int GET_SMR_RECORDING_VALUE = 143;
        public static final int GET_SOC_DEVICES_STATUS_VALUE = 261;
        public static final int GET_SOC_NIGHT_LIGHT_VALUE = 258;
        public static final int GET_SOC_PROJECTOR_VALUE = 257;
        public static final int GET_SOC_VERSION_VALUE = 144;
        public static final int GET_SPK_VOLUME_VALUE = 59;
        public static final int GET_STREAM_ADAPTIVE_MODE_VALUE = 204;
        public static final int GET_TCL_SETTING_VALUE = 181;
        public static final int GET_TEMP_HI_STAT_VALUE = 75;
        public static final int GET_TEMP_HI_THRESHOLD_VALUE = 68;
        public static final int GET_TEMP_LO_STAT_VALUE = 77;
        public static final int GET_TEMP_LO_THRESHOLD_VALUE = 69;
        public static final int GET_TIME_BSC_VALUE = 268;
        public static final int GET_TIME_ZONE_VALUE = 6;
        public static final int GET_UDID_VALUE = 61;
        public static final int GET_VERSION_VALUE = 55;
        public static final int GET_VIDEO_BITRATE_VALUE = 86;
        public static final int GET_VIDEO_DRIVER_VIEW_MODE_VALUE = 173;
        public static final int GET_VIDEO_GOP_VALUE = 218;
        public static final int GET_VIDEO_QOS_VALUE = 292;
        public static final int GET_VIDEO_QUALITY_VALUE = 199;
        public static final int GET_VOICEPROMPT_LANGUAGE_VALUE = 211;
        public static final int GET_V_CRUISE_VALUE = 263;
        public static final int GET_WIFI_STATIC_VALUE = 128;
        public static final int GET_WIFI_STRENGTH_VALUE = 28;
        public static final int LOGDOWNLOAD_CGI_VALUE = 94;
        public static final int LR_STOP_VALUE = 38;
        public static final int MEDIA_NEXT_VALUE = 278;
        public static final int MEDIA_PLAY_VALUE = 280;
        public static final int MEDIA_PREVIOUS_VALUE = 277;
        public static final int MEDIA_STOP_VALUE = 279;
        public static final int MELODY1_VALUE = 40;
        public static final int MELODY2_VALUE = 41;
        public static final int MELODY3_VALUE = 42;
        public static final int MELODY4_VALUE = 43;
        public static final int MELODY5_VALUE = 44;
        public static final int MELODYSTOP_VALUE = 46;
        public static final int MELODY_UD_VALUE = 45;
        public static final int MINI_DEVICE_INFO_VALUE = 161;
        public static final int MINI_DEVICE_STATUS_VALUE = 65;
        public static final int MOVE_BACKWARD_DURATION_VALUE = 34;
        public static final int MOVE_BACKWARD_STEP_VALUE = 140;
        public static final int MOVE_BACKWARD_VALUE = 30;
        public static final int MOVE_FORWARD_DURATION_VALUE = 33;
        public static final int MOVE_FORWARD_STEP_VALUE = 141;
        public static final int MOVE_FORWARD_VALUE = 29;
        public static final int MOVE_LEFT_DURATION_VALUE = 35;
        public static final int MOVE_LEFT_STEP_VALUE = 138;
        public static final int MOVE_LEFT_VALUE = 31;
        public static final int MOVE_RIGHT_DURATION_VALUE = 36;
        public static final int MOVE_RIGHT_STEP_VALUE = 139;
        public static final int MOVE_RIGHT_VALUE = 32;
        public static final int NEORESTART_VALUE = 291;
        public static final int OVERLAY_DATE_GET_VALUE = 217;
        public static final int OVERLAY_DATE_SET_VALUE = 164;
        public static final int P2P_SES_MODE_SET_VALUE = 212;
        public static final int PLAN_ENTITLEMENTS_VALUE = 316;
        public static final int PRIVACY_ENABLE_VALUE = 332;
        public static final int READ_SENSOR_VALUE = 162;
        public static final int REBOOT_VALUE = 290;
        public static final int RECORDING_ACTIVE_DURATION_VALUE = 17;
        public static final int RECORDING_COOLOFF_DURATION_VALUE = 19;
        public static final int REMAINING_TIME_VALUE = 232;
        public static final int REMOVE_BLE_TAG_VALUE = 154;
        public static final int REQUEST_FW_UPGRADE2_VALUE = 294;
        public static final int REQUEST_FW_UPGRADE_VALUE = 82;
        public static final int REQUEST_LOG_VALUE = 64;
        public static final int REQUEST_TO_UPDATE_MVR_SCHEDULE_VALUE = 96;
        public static final int REQUEST_USER_FW_UPGRADE_VALUE = 201;
        public static final int RESET_FACTORY_VALUE = 49;
        public static final int RESTART_SYSTEM_VALUE = 39;
        public static final int SDCARD_DELETE_MD_CLIP_ALL_VALUE = 103;
        public static final int SDCARD_DELETE_MD_CLIP_LAST_VALUE = 242;
        public static final int SDCARD_DELETE_MD_CLIP_VALUE = 102;
        public static final int SD_CARD_CAP_VALUE = 115;
        public static final int SD_CARD_CLIP_INFO_VALUE = 307;
        public static final int SD_CARD_DELETE_MD_CLIP_LAST_VALUE = 289;
        public static final int SD_CARD_FORMAT_STATUS_VALUE = 200;
        public static final int SD_CARD_FORMAT_VALUE = 113;
        public static final int SD_CARD_FREE_VALUE = 114;
        public static final int SD_CARD_INFO_VALUE = 318;
        public static final int SD_LOCALFILEPLAY_VALUE = 104;
        public static final int SD_SAFE_MOVE_VALUE = 112;
        public static final int SETUP_WIRELESS_SAVE_VALUE = 27;
        public static final int SET_ADAPTIVE_BITRATE_VALUE = 133;
        public static final int SET_BLEGATEWAY_VALUE = 152;
        public static final int SET_BLINK_LED_VALUE = 266;
        public static final int SET_BREATH_PAUSE_ALARAM_VALUE = 323;
        public static final int SET_BRIGHTNESS_VALUE = 26;
        public static final int SET_BSC_BED_TIME_VALUE = 178;
        public static final int SET_CAMERA_SETTING_VALUE = 308;
        public static final int SET_CITY_TIMEZONE_VALUE = 3;
        public static final int SET_CONTRAST_VALUE = 25;
        public static final int SET_DEVICE_STATUS_VALUE = 306;
        public static final int SET_ENABLE_BFRAME_VALUE = 241;
        public static final int SET_FACSSID_VALUE = 125;
        public static final int SET_FACTORY_DEFAULT_VALUE = 130;
        public static final int SET_FLICKER_VALUE = 70;
        public static final int SET_FLIPUP_VALUE = 56;
        public static final int SET_FRAMERATE_VALUE = 288;
        public static final int SET_HUMI_HI_ENABLE_VALUE = 227;
        public static final int SET_HUMI_HI_THRESHOLD_VALUE = 220;
        public static final int SET_HUMI_LO_ENABLE_VALUE = 226;
        public static final int SET_HUMI_LO_THRESHOLD_VALUE = 221;
        public static final int SET_H_CRUISE_VALUE = 264;
        public static final int SET_IR_MODE_VALUE = 165;
        public static final int SET_IR_PWN_VALUE = 120;
        public static final int SET_LAN_DHCP_VALUE = 124;
        public static final int SET_LAN_STATIC_VALUE = 122;
        public static final int SET_LDC_STATUS_VALUE = 244;
        public static final int SET_LED_FUNC_VALUE = 145;
        public static final int SET_LOG_PROFILE_VALUE = 92;
        public static final int SET_MASTER_KEY_VALUE = 60;
        public static final int SET_MIC_GAIN_VALUE = 234;
        public static final int SET_MOTION_AREA_VALUE = 9;
        public static final int SET_MOTION_SENSITIVITY_VALUE = 7;
        public static final int SET_MOTION_SOURCE_VALUE = 252;
        public static final int SET_MULTI_MODE_VALUE = 213;
        public static final int SET_MULTI_ZONE_VALUE = 254;
        public static final int SET_NIGHT_LIGHT_STATUS_VALUE = 248;
        public static final int SET_NIGHT_VISION_VALUE = 118;
        public static final int SET_NOTIFICATION_VALUE = 304;
        public static final int SET_OUT_OF_BED_ALARAM_VALUE = 325;
        public static final int SET_PIR_SENSITIVITY_VALUE = 237;
        public static final int SET_POWER_SAVE_MODE_VALUE = 246;
        public static final int SET_PRIVACY_OFF_VALUE = 300;
        public static final int SET_PRIVACY_ON_VALUE = 299;
        public static final int SET_RECORDING_DESTINATION_VALUE = 99;
        public static final int SET_RECORDING_PARAMETER_VALUE = 83;
        public static final int SET_RECORDING_PLAN_VALUE = 98;
        public static final int SET_RECORD_FPS_VALUE = 13;
        public static final int SET_RESOLUTION_VALUE = 135;
        public static final int SET_SDCARD_LOG_VALUE = 150;
        public static final int SET_SENSOR_REGISTER_VALUE = 105;
        public static final int SET_SERVER_AUTH_VALUE = 137;
        public static final int SET_SIREN_MELODY_VALUE = 208;
        public static final int SET_SIREN_STATUS_VALUE = 206;
        public static final int SET_EVRIVO_VALUE = 297;
        public static final int SET_SMART_MOTION_VALUE = 78;
        public static final int SET_SMR_RECORDING_VALUE = 142;
        public static final int SET_SOC_NIGHT_LIGHT_ON_VALUE = 259;
        public static final int SET_SOC_NIGHT_LIGHT_VALUE = 256;
        public static final int SET_SOC_PROJECTOR_ON_VALUE = 260;
        public static final int SET_SOC_PROJECTOR_VALUE = 255;
        public static final int SET_SPK_VOLUME_VALUE = 58;
        public static final int SET_STREAM_ADAPTIVE_MODE_VALUE = 203;
        public static final int SET_SUBSCRIPTION_VALUE = 11;
        public static final int SET_TEMP_HI_ENABLE_VALUE = 74;
        public static final int SET_TEMP_HI_THRESHOLD_VALUE = 66;
        public static final int SET_TEMP_LO_ENABLE_VALUE = 76;
        public static final int SET_TEMP_LO_THRESHOLD_VALUE = 67;
        public static final int SET_TIME_ZONE_VALUE = 5;
        public static final int SET_VDA_BSC_THRESHOLD_MOVEMENT_VALUE = 177;
        public static final int SET_VIDEO_BITRATE_VALUE = 85;
        public static final int SET_VIDEO_GOP_VALUE = 219;
        public static final int SET_VIDEO_QUALITY_VALUE = 187;
        public static final int SET_VIDEO_SATURATION_VALUE = 155;
        public static final int SET_VIDEO_SHARPNESS_VALUE = 235;
        public static final int SET_VOICEPROMPT_LANGUAGE_VALUE = 210;
        public static final int SET_V_CRUISE_VALUE = 262;
        public static final int SET_WIFI_DHCP_VALUE = 129;
        public static final int SET_WIFI_STATIC_VALUE = 127;
        public static final int SHRESTO_VALUE = 295;
        public static final int SOFT_RESET_VALUE = 180;
        public static final int STAND_BY_MODE_VALUE = 229;
        public static final int START_AIT_MD_VALUE = 175;
        public static final int START_REAL_TIME_DATA_VALUE = 326;
        public static final int START_SD_RECORDING_VALUE = 106;
        public static final int START_TALK_BACK_VALUE = 191;
        public static final int START_UPLOAD_MEASURE_VALUE = 250;
        public static final int START_VDA_VALUE = 174;
        public static final int STOP_REAL_TIME_DATA_VALUE = 327;
        public static final int STOP_SD_RECORDING_VALUE = 107;
        public static final int STREAM_ENC_OFF_VALUE = 90;
        public static final int STREAM_ENC_ON_VALUE = 89;
        public static final int SUCCESS_UPDATE_VALUE = 310;
        public static final int SWITCH_VIDEO_DRIVER_VIEW_MODE_VALUE = 172;
        public static final int TIME_TRAVEL_VALUE = 21;
        public static final int TRIGGERED_RECORDING_VALUE = 15;
        public static final int TUNE_VD_VALUE = 91;
        public static final int UPDATE_BANDWIDTH_VALUE = 205;
        public static final int UPDATE_CAM_IP_VALUE = 311;
        public static final int UPDATE_DEVICE_SETTINGS_VALUE = 317;
        public static final int UPDATE_MD_HIGH_SEN_PARAM_VALUE = 159;
        public static final int UPDATE_MD_LOW_SEN_PARAM_VALUE = 157;
        public static final int UPDATE_MD_MEDIUM_SEN_PARAM_VALUE = 158;
        public static final int UPDATE_MD_VERYHIGH_SEN_PARAM_VALUE = 160;
        public static final int UPDATE_MD_VERYLOW_SEN_PARAM_VALUE = 156;
        public static final int UPDATE_MVR_VALUE = 314;
        public static final int UPGRADE_CC_DEVICE_VALUE = 329;
        public static final int VALUE_BRIGHTNESS_VALUE = 24;
        public static final int VALUE_CONTRAST_VALUE = 23;
        public static final int VALUE_FLIPUP_VALUE = 57;
        public static final int VALUE_MELODY_VALUE = 47;
        public static final int VALUE_MOTION_SENSITIVITY_VALUE = 8;
        public static final int VALUE_PIR_SENSITIVITY_VALUE = 236;
        public static final int VALUE_RECORDING_ACTIVE_DURATION_VALUE = 18;
        public static final int VALUE_RECORDING_COOLOFF_DURATION_VALUE = 20;
        public static final int VALUE_RECORD_FPS_VALUE = 14;
        public static final int VALUE_SUBSCRIPTION_VALUE = 12;
        public static final int VALUE_TEMPERATURE_VALUE = 48;
        public static final int VALUE_TIME_TRAVEL_VALUE = 22;
        public static final int VALUE_TRIGGERED_RECORDING_VALUE = 16;
        public static final int VD_DEBUG_OFF_VALUE = 88;
        public static final int VD_DEBUG_ON_VALUE = 87;
        public static final int VOX_DISABLE_VALUE = 53;
        public static final int VOX_ENABLE_VALUE = 52;
        public static final int VOX_GET_STATUS_VALUE = 54;
        public static final int VOX_GET_THRESHOLD_VALUE = 50;
        public static final int VOX_SET_THRESHOLD_VALUE = 51;
        public static final int WRITE_SENSOR_VALUE = 163;
        /**
         * Shared, stateless lookup object returned by internalGetValueMap. It is assigned once in
         * the static block after every constant exists, so callers outside enum initialization
         * always see it set.
         */
        private static final Internal.EnumLiteMap<Commands> internalValueMap;
        /**
         * Cached result of values(). values() returns a fresh array on each call, so keeping one
         * array avoids an allocation per descriptor lookup. The array is private and is not
         * written after the static block; its index i holds the constant whose ordinal is i.
         */
        private static final Commands[] VALUES;
        /**
         * Number supplied by the constructor. It is final and set once per constant, and
         * getNumber() returns it unchanged.
         */
        private final int value;

        /**
         * Adapter that lets protobuf's lite API turn numbers into constants through the
         * EnumLiteMap interface. It holds no state, so the single instance in internalValueMap
         * serves every caller.
         */
        static class CommandsValueMap implements Internal.EnumLiteMap<Commands> {
            CommandsValueMap() {
            }

            /**
             * Resolves through valueOf(int), which only forwards to forNumber, so an unknown
             * number yields null rather than an exception; for example, findValueByNumber(131)
             * returns null.
             */
            public Commands findValueByNumber(int number) {
                return Commands.valueOf(number);
            }
        }

        /**
         * Delegates to forNumber with no extra checks, so it returns exactly the same constant, or
         * null for an undeclared number. The Deprecated annotation points callers to forNumber.
         */
        @Deprecated
        public static Commands valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Maps a number to its constant with one switch. Any number without a case lands in
         * default and yields null, so callers must check for null before dereferencing. This
         * covers 0, negatives, 131, 132 and anything above 332. The compiler rejects two case
         * labels with the same value, which keeps each number mapped to at most one constant.
         */
        public static Commands forNumber(int value) {
            switch (value) {
                // Literal labels must equal the numbers passed to the matching constructors; case
                // 1 pairs with GET_SESSION_KEY(1). If a label and a constructor argument drifted
                // apart, forNumber(c.getNumber()) would no longer return c.
                case 1:
                    return GET_SESSION_KEY;
                case 2:
                    return CLOSE_RELAY_RTMP;
                case 3:
                    return SET_CITY_TIMEZONE;
                case 4:
                    return GET_CITY_TIMEZONE;
                case 5:
                    return SET_TIME_ZONE;
                case 6:
                    return GET_TIME_ZONE;
                case 7:
                    return SET_MOTION_SENSITIVITY;
                case 8:
                    return VALUE_MOTION_SENSITIVITY;
                case 9:
                    return SET_MOTION_AREA;
                case 10:
                    return GET_MOTION_AREA;
                case 11:
                    return SET_SUBSCRIPTION;
                case 12:
                    return VALUE_SUBSCRIPTION;
                case 13:
                    return SET_RECORD_FPS;
                case 14:
                    return VALUE_RECORD_FPS;
                case 15:
                    return TRIGGERED_RECORDING;
                case 16:
                    return VALUE_TRIGGERED_RECORDING;
                case 17:
                    return RECORDING_ACTIVE_DURATION;
                case 18:
                    return VALUE_RECORDING_ACTIVE_DURATION;
                case 19:
                    return RECORDING_COOLOFF_DURATION;
                case 20:
                    return VALUE_RECORDING_COOLOFF_DURATION;
                case 21:
                    return TIME_TRAVEL;
                case 22:
                    return VALUE_TIME_TRAVEL;
                case 23:
                    return VALUE_CONTRAST;
                case 24:
                    return VALUE_BRIGHTNESS;
                case 25:
                    return SET_CONTRAST;
                case 26:
                    return SET_BRIGHTNESS;
                case 27:
                    return SETUP_WIRELESS_SAVE;
                case 28:
                    return GET_WIFI_STRENGTH;
                case 29:
                    return MOVE_FORWARD;
                case 30:
                    return MOVE_BACKWARD;
                case 31:
                    return MOVE_LEFT;
                case 32:
                    return MOVE_RIGHT;
                case 33:
                    return MOVE_FORWARD_DURATION;
                case 34:
                    return MOVE_BACKWARD_DURATION;
                case 35:
                    return MOVE_LEFT_DURATION;
                case 36:
                    return MOVE_RIGHT_DURATION;
                case 37:
                    return FB_STOP;
                case 38:
                    return LR_STOP;
                case 39:
                    return RESTART_SYSTEM;
                case 40:
                    return MELODY1;
                case 41:
                    return MELODY2;
                case 42:
                    return MELODY3;
                case 43:
                    return MELODY4;
                case 44:
                    return MELODY5;
                case 45:
                    return MELODY_UD;
                case 46:
                    return MELODYSTOP;
                case 47:
                    return VALUE_MELODY;
                case 48:
                    return VALUE_TEMPERATURE;
                case 49:
                    return RESET_FACTORY;
                case 50:
                    return VOX_GET_THRESHOLD;
                case 51:
                    return VOX_SET_THRESHOLD;
                case 52:
                    return VOX_ENABLE;
                case 53:
                    return VOX_DISABLE;
                case 54:
                    return VOX_GET_STATUS;
                case 55:
                    return GET_VERSION;
                case 56:
                    return SET_FLIPUP;
                case 57:
                    return VALUE_FLIPUP;
                case 58:
                    return SET_SPK_VOLUME;
                case 59:
                    return GET_SPK_VOLUME;
                case 60:
                    return SET_MASTER_KEY;
                case 61:
                    return GET_UDID;
                case 62:
                    return GET_MAC_ADDRESS;
                case 63:
                    return ENABLE_TELNET;
                case 64:
                    return REQUEST_LOG;
                case 65:
                    return MINI_DEVICE_STATUS;
                case 66:
                    return SET_TEMP_HI_THRESHOLD;
                case 67:
                    return SET_TEMP_LO_THRESHOLD;
                case 68:
                    return GET_TEMP_HI_THRESHOLD;
                case 69:
                    return GET_TEMP_LO_THRESHOLD;
                case 70:
                    return SET_FLICKER;
                case 71:
                    return GET_FLICKER;
                case 72:
                    return DEVICE_SETTING;
                case 73:
                    return CAMERA_PARAMETER_SETTING;
                case 74:
                    return SET_TEMP_HI_ENABLE;
                case 75:
                    return GET_TEMP_HI_STAT;
                case 76:
                    return SET_TEMP_LO_ENABLE;
                case 77:
                    return GET_TEMP_LO_STAT;
                case 78:
                    return SET_SMART_MOTION;
                case 79:
                    return GET_SMART_MOTION;
                case 80:
                    return GET_IMAGE_SNAPSHOT;
                case 81:
                    return CHECK_FW_UPGRADE;
                case 82:
                    return REQUEST_FW_UPGRADE;
                case 83:
                    return SET_RECORDING_PARAMETER;
                case 84:
                    return GET_RECORDING_PARAMETER;
                case 85:
                    return SET_VIDEO_BITRATE;
                case 86:
                    return GET_VIDEO_BITRATE;
                case 87:
                    return VD_DEBUG_ON;
                case 88:
                    return VD_DEBUG_OFF;
                case 89:
                    return STREAM_ENC_ON;
                case 90:
                    return STREAM_ENC_OFF;
                case 91:
                    return TUNE_VD;
                case 92:
                    return SET_LOG_PROFILE;
                case 93:
                    return CAMERA_SETTING2;
                case 94:
                    return LOGDOWNLOAD_CGI;
                case 95:
                    return DISABLE_REBOOT_OFFLINE_MODE;
                case 96:
                    return REQUEST_TO_UPDATE_MVR_SCHEDULE;
                case 97:
                    return GET_RECORDING_PLAN;
                case 98:
                    return SET_RECORDING_PLAN;
                case 99:
                    return SET_RECORDING_DESTINATION;
                case 100:
                    return CREATE_SDSES;
                case 101:
                    return CLOSE_SDCARD_RELAY_RTMP;
                case 102:
                    return SDCARD_DELETE_MD_CLIP;
                case 103:
                    return SDCARD_DELETE_MD_CLIP_ALL;
                case 104:
                    return SD_LOCALFILEPLAY;
                case 105:
                    return SET_SENSOR_REGISTER;
                case 106:
                    return START_SD_RECORDING;
                case 107:
                    return STOP_SD_RECORDING;
                case 108:
                    return GET_SD_RECORING_LIST;
                case 109:
                    return DELETE_SD_RECORDING_FILE;
                case 110:
                    return DELETE_SD_RECORDING_ALL;
                case 111:
                    return DOWNLOAD_SD_RECORDING;
                case 112:
                    return SD_SAFE_MOVE;
                case 113:
                    return SD_CARD_FORMAT;
                case 114:
                    return SD_CARD_FREE;
                case 115:
                    return SD_CARD_CAP;
                case 116:
                    return GET_LAN_MAC_ADDRESS;
                case 117:
                    return GET_SERIAL_NUMBER;
                case 118:
                    return SET_NIGHT_VISION;
                // Labels written as Commands.X_VALUE are valid case labels because those fields
                // are constant variables. They produce the same value a literal would, here 119.
                case Commands.GET_NIGHT_VISION_VALUE:
                    return GET_NIGHT_VISION;
                case Commands.SET_IR_PWN_VALUE:
                    return SET_IR_PWN;
                case Commands.GET_IR_PWN_VALUE:
                    return GET_IR_PWN;
                case Commands.SET_LAN_STATIC_VALUE:
                    return SET_LAN_STATIC;
                case Commands.GET_LAN_STATIC_VALUE:
                    return GET_LAN_STATIC;
                case 124:
                    return SET_LAN_DHCP;
                case Commands.SET_FACSSID_VALUE:
                    return SET_FACSSID;
                case Commands.GET_FACSSID_VALUE:
                    return GET_FACSSID;
                case Commands.SET_WIFI_STATIC_VALUE:
                    return SET_WIFI_STATIC;
                case Commands.GET_WIFI_STATIC_VALUE:
                    return GET_WIFI_STATIC;
                case 129:
                    return SET_WIFI_DHCP;
                case Commands.SET_FACTORY_DEFAULT_VALUE:
                    return SET_FACTORY_DEFAULT;
                // SET_ADAPTIVE_BITRATE_VALUE is 133 and directly follows the label for 130; no
                // label here covers 131 or 132.
                case Commands.SET_ADAPTIVE_BITRATE_VALUE:
                    return SET_ADAPTIVE_BITRATE;
                case Commands.GET_ADAPTIVE_BITRATE_VALUE:
                    return GET_ADAPTIVE_BITRATE;
                case Commands.SET_RESOLUTION_VALUE:
                    return SET_RESOLUTION;
                case Commands.GET_RESOLUTION_VALUE:
                    return GET_RESOLUTION;
                case Commands.SET_SERVER_AUTH_VALUE:
                    return SET_SERVER_AUTH;
                case Commands.MOVE_LEFT_STEP_VALUE:
                    return MOVE_LEFT_STEP;
                case Commands.MOVE_RIGHT_STEP_VALUE:
                    return MOVE_RIGHT_STEP;
                case Commands.MOVE_BACKWARD_STEP_VALUE:
                    return MOVE_BACKWARD_STEP;
                case Commands.MOVE_FORWARD_STEP_VALUE:
                    return MOVE_FORWARD_STEP;
                case Commands.SET_SMR_RECORDING_VALUE:
                    return SET_SMR_RECORDING;
                case Commands.GET_SMR_RECORDING_VALUE:
                    return GET_SMR_RECORDING;
                case Commands.GET_SOC_VERSION_VALUE:
                    return GET_SOC_VERSION;
                case 145:
                    return SET_LED_FUNC;
                case Commands.GET_LED_FUNC_VALUE:
                    return GET_LED_FUNC;
                case Commands.CDS_VALUE_VALUE:
                    return CDS_VALUE;
                case Commands.BEEPER_EN_VALUE:
                    return BEEPER_EN;
                case Commands.BEEPER_DIS_VALUE:
                    return BEEPER_DIS;
                case Commands.SET_SDCARD_LOG_VALUE:
                    return SET_SDCARD_LOG;
                case Commands.GET_SDCARD_LOG_VALUE:
                    return GET_SDCARD_LOG;
                case Commands.SET_BLEGATEWAY_VALUE:
                    return SET_BLEGATEWAY;
                case Commands.ADD_BLE_TAG_VALUE:
                    return ADD_BLE_TAG;
                case Commands.REMOVE_BLE_TAG_VALUE:
                    return REMOVE_BLE_TAG;
                case 155:
                    return SET_VIDEO_SATURATION;
                case Commands.UPDATE_MD_VERYLOW_SEN_PARAM_VALUE:
                    return UPDATE_MD_VERYLOW_SEN_PARAM;
                case Commands.UPDATE_MD_LOW_SEN_PARAM_VALUE:
                    return UPDATE_MD_LOW_SEN_PARAM;
                case Commands.UPDATE_MD_MEDIUM_SEN_PARAM_VALUE:
                    return UPDATE_MD_MEDIUM_SEN_PARAM;
                case Commands.UPDATE_MD_HIGH_SEN_PARAM_VALUE:
                    return UPDATE_MD_HIGH_SEN_PARAM;
                case Commands.UPDATE_MD_VERYHIGH_SEN_PARAM_VALUE:
                    return UPDATE_MD_VERYHIGH_SEN_PARAM;
                case Commands.MINI_DEVICE_INFO_VALUE:
                    return MINI_DEVICE_INFO;
                case Commands.READ_SENSOR_VALUE:
                    return READ_SENSOR;
                case Commands.WRITE_SENSOR_VALUE:
                    return WRITE_SENSOR;
                case 164:
                    return OVERLAY_DATE_SET;
                case Commands.SET_IR_MODE_VALUE:
                    return SET_IR_MODE;
                case Commands.GET_IR_MODE_VALUE:
                    return GET_IR_MODE;
                case Commands.GET_HUMIDITY_VALUE:
                    return GET_HUMIDITY;
                case Commands.GET_HUMIDITY_RAW_VALUE:
                    return GET_HUMIDITY_RAW;
                // This returns the enum constant GET_BATTERY_VALUE for 169. No int field of that
                // exact name exists; the number is held in GET_BATTERY_VALUE_VALUE.
                case 169:
                    return GET_BATTERY_VALUE;
                case 170:
                    return GET_BATTERY_CHARGING;
                case Commands.GET_BATTERY_PERCENT_VALUE:
                    return GET_BATTERY_PERCENT;
                case Commands.SWITCH_VIDEO_DRIVER_VIEW_MODE_VALUE:
                    return SWITCH_VIDEO_DRIVER_VIEW_MODE;
                case Commands.GET_VIDEO_DRIVER_VIEW_MODE_VALUE:
                    return GET_VIDEO_DRIVER_VIEW_MODE;
                case Commands.START_VDA_VALUE:
                    return START_VDA;
                case 175:
                    return START_AIT_MD;
                case 176:
                    return GET_MD_TYPE;
                case 177:
                    return SET_VDA_BSC_THRESHOLD_MOVEMENT;
                case Commands.SET_BSC_BED_TIME_VALUE:
                    return SET_BSC_BED_TIME;
                case Commands.CHECK_VDA_LICENSE_VALUE:
                    return CHECK_VDA_LICENSE;
                case Commands.SOFT_RESET_VALUE:
                    return SOFT_RESET;
                case Commands.GET_TCL_SETTING_VALUE:
                    return GET_TCL_SETTING;
                case 182:
                    return EXT_TRIGGER_REC;
                case Commands.EXT_TRIGGER_DUR_VALUE:
                    return EXT_TRIGGER_DUR;
                case Commands.EXT_TRIGGER_SNAP_VALUE:
                    return EXT_TRIGGER_SNAP;
                case Commands.EXT_TRIGGER_DOGBARKS_VALUE:
                    return EXT_TRIGGER_DOGBARKS;
                case Commands.EXT_TRIGGER_ALARM_VALUE:
                    return EXT_TRIGGER_ALARM;
                case 187:
                    return SET_VIDEO_QUALITY;
                case 188:
                    return GET_SD_PERCENT_FREE;
                case Commands.GET_SD_RECORDING_STATUS_VALUE:
                    return GET_SD_RECORDING_STATUS;
                case Commands.GET_SD_MOUNT_STATUS_VALUE:
                    return GET_SD_MOUNT_STATUS;
                case Commands.START_TALK_BACK_VALUE:
                    return START_TALK_BACK;
                case Commands.AUDIO_STOP_VALUE:
                    return AUDIO_STOP;
                case Commands.GET_BRIGHTNESS_VALUE:
                    return GET_BRIGHTNESS;
                case Commands.GET_MODEL_NAME_VALUE:
                    return GET_MODEL_NAME;
                case Commands.GET_MODEL_VALUE:
                    return GET_MODEL;
                case Commands.CLOSE_P2P_RTSP_STUN_VALUE:
                    return CLOSE_P2P_RTSP_STUN;
                case Commands.EXT_TRIGGER_VALUE:
                    return EXT_TRIGGER;
                case 198:
                    return GET_SESSION_KEY_T;
                case 199:
                    return GET_VIDEO_QUALITY;
                case Commands.SD_CARD_FORMAT_STATUS_VALUE:
                    return SD_CARD_FORMAT_STATUS;
                case 201:
                    return REQUEST_USER_FW_UPGRADE;
                case Commands.GET_FW_MINI_VER_VALUE:
                    return GET_FW_MINI_VER;
                case Commands.SET_STREAM_ADAPTIVE_MODE_VALUE:
                    return SET_STREAM_ADAPTIVE_MODE;
                case Commands.GET_STREAM_ADAPTIVE_MODE_VALUE:
                    return GET_STREAM_ADAPTIVE_MODE;
                case Commands.UPDATE_BANDWIDTH_VALUE:
                    return UPDATE_BANDWIDTH;
                case 206:
                    return SET_SIREN_STATUS;
                case Commands.GET_SIREN_STATUS_VALUE:
                    return GET_SIREN_STATUS;
                case Commands.SET_SIREN_MELODY_VALUE:
                    return SET_SIREN_MELODY;
                case Commands.GET_SIREN_MELODY_VALUE:
                    return GET_SIREN_MELODY;
                case Commands.SET_VOICEPROMPT_LANGUAGE_VALUE:
                    return SET_VOICEPROMPT_LANGUAGE;
                case Commands.GET_VOICEPROMPT_LANGUAGE_VALUE:
                    return GET_VOICEPROMPT_LANGUAGE;
                case Commands.P2P_SES_MODE_SET_VALUE:
                    return P2P_SES_MODE_SET;
                case 213:
                    return SET_MULTI_MODE;
                case Commands.GET_MULTI_MODE_VALUE:
                    return GET_MULTI_MODE;
                case Commands.GET_REGISTRATION_STATUS_VALUE:
                    return GET_REGISTRATION_STATUS;
                case 216:
                    return GET_MIC_STATUS;
                case 217:
                    return OVERLAY_DATE_GET;
                case 218:
                    return GET_VIDEO_GOP;
                case 219:
                    return SET_VIDEO_GOP;
                case Commands.SET_HUMI_HI_THRESHOLD_VALUE:
                    return SET_HUMI_HI_THRESHOLD;
                case Commands.SET_HUMI_LO_THRESHOLD_VALUE:
                    return SET_HUMI_LO_THRESHOLD;
                case Commands.GET_HUMI_HI_THRESHOLD_VALUE:
                    return GET_HUMI_HI_THRESHOLD;
                case Commands.GET_HUMI_LO_THRESHOLD_VALUE:
                    return GET_HUMI_LO_THRESHOLD;
                case Commands.GET_HUMI_HI_STAT_VALUE:
                    return GET_HUMI_HI_STAT;
                case Commands.GET_HUMI_LO_STAT_VALUE:
                    return GET_HUMI_LO_STAT;
                case Commands.SET_HUMI_LO_ENABLE_VALUE:
                    return SET_HUMI_LO_ENABLE;
                case Commands.SET_HUMI_HI_ENABLE_VALUE:
                    return SET_HUMI_HI_ENABLE;
                case Commands.GET_HUM_SETTING_VALUE:
                    return GET_HUM_SETTING;
                case Commands.STAND_BY_MODE_VALUE:
                    return STAND_BY_MODE;
                case Commands.FREE_STORAGE_SPACE_VALUE:
                    return FREE_STORAGE_SPACE;
                case Commands.GET_DEVICE_MODE_VALUE:
                    return GET_DEVICE_MODE;
                case 232:
                    return REMAINING_TIME;
                case 233:
                    return GET_MIC_GAIN;
                case Commands.SET_MIC_GAIN_VALUE:
                    return SET_MIC_GAIN;
                case Commands.SET_VIDEO_SHARPNESS_VALUE:
                    return SET_VIDEO_SHARPNESS;
                case Commands.VALUE_PIR_SENSITIVITY_VALUE:
                    return VALUE_PIR_SENSITIVITY;
                case Commands.SET_PIR_SENSITIVITY_VALUE:
                    return SET_PIR_SENSITIVITY;
                case Commands.GET_MCU_VERSION_VALUE:
                    return GET_MCU_VERSION;
                case 239:
                    return GET_BPI_VERSION;
                case Commands.GET_ENABLE_BFRAME_VALUE:
                    return GET_ENABLE_BFRAME;
                case Commands.SET_ENABLE_BFRAME_VALUE:
                    return SET_ENABLE_BFRAME;
                case 242:
                    return SDCARD_DELETE_MD_CLIP_LAST;
                case Commands.GET_LDC_STATUS_VALUE:
                    return GET_LDC_STATUS;
                case Commands.SET_LDC_STATUS_VALUE:
                    return SET_LDC_STATUS;
                case 245:
                    return DISABLE_TELNET;
                case 246:
                    return SET_POWER_SAVE_MODE;
                case Commands.GET_POWER_SAVE_MODE_VALUE:
                    return GET_POWER_SAVE_MODE;
                case Commands.SET_NIGHT_LIGHT_STATUS_VALUE:
                    return SET_NIGHT_LIGHT_STATUS;
                case Commands.GET_NIGHT_LIGHT_STATUS_VALUE:
                    return GET_NIGHT_LIGHT_STATUS;
                case 250:
                    return START_UPLOAD_MEASURE;
                case Commands.CHECK_UPLOAD_MEASURE_VALUE:
                    return CHECK_UPLOAD_MEASURE;
                case 252:
                    return SET_MOTION_SOURCE;
                case 253:
                    return CMD_GET_MULTI_ZONE;
                case 254:
                    return SET_MULTI_ZONE;
                case 255:
                    return SET_SOC_PROJECTOR;
                case 256:
                    return SET_SOC_NIGHT_LIGHT;
                case 257:
                    return GET_SOC_PROJECTOR;
                case 258:
                    return GET_SOC_NIGHT_LIGHT;
                case 259:
                    return SET_SOC_NIGHT_LIGHT_ON;
                case 260:
                    return SET_SOC_PROJECTOR_ON;
                case 261:
                    return GET_SOC_DEVICES_STATUS;
                case 262:
                    return SET_V_CRUISE;
                case 263:
                    return GET_V_CRUISE;
                case 264:
                    return SET_H_CRUISE;
                case 265:
                    return GET_H_CRUISE;
                case 266:
                    return SET_BLINK_LED;
                case 267:
                    return GET_BLINK_LED;
                case Commands.GET_TIME_BSC_VALUE:
                    return GET_TIME_BSC;
                case 269:
                    return GET_IMAGE_SNAPSHOT_REGISTER;
                case 270:
                    return CAMERA_PARAMETER_SETTING_3;
                case Commands.GET_MOTION_SOURCE_VALUE:
                    return GET_MOTION_SOURCE;
                case Commands.GET_MEDIA_LIST_VERSION_VALUE:
                    return GET_MEDIA_LIST_VERSION;
                case 273:
                    return DEVICE_DOWLOAD_AUDIO;
                case Commands.GET_PLAYING_MEDIA_VALUE:
                    return GET_PLAYING_MEDIA;
                case Commands.DEL_MEDIA_FILE_VALUE:
                    return DEL_MEDIA_FILE;
                case Commands.GET_MEDIA_LIST_VALUE:
                    return GET_MEDIA_LIST;
                case Commands.MEDIA_PREVIOUS_VALUE:
                    return MEDIA_PREVIOUS;
                case Commands.MEDIA_NEXT_VALUE:
                    return MEDIA_NEXT;
                case Commands.MEDIA_STOP_VALUE:
                    return MEDIA_STOP;
                case 280:
                    return MEDIA_PLAY;
                case 281:
                    return GET_SENSOR_REGISTER;
                case Commands.GET_IR_PWM_VALUE:
                    return GET_IR_PWM;
                case Commands.GET_PARK_TIMER_VALUE:
                    return GET_PARK_TIMER;
                case 284:
                    return GET_CAM_PARK;
                case Commands.GET_BTA_RUNNING_STATUS_VALUE:
                    return GET_BTA_RUNNING_STATUS;
                case Commands.GET_BSC_REMAIN_DURATION_VALUE:
                    return GET_BSC_REMAIN_DURATION;
                case 287:
                    return GET_FRAMERATE;
                case 288:
                    return SET_FRAMERATE;
                case 289:
                    return SD_CARD_DELETE_MD_CLIP_LAST;
                case 290:
                    return REBOOT;
                case 291:
                    return NEORESTART;
                case 292:
                    return GET_VIDEO_QOS;
                case 293:
                    return GENERAL_SETTING;
                case 294:
                    return REQUEST_FW_UPGRADE2;
                case 295:
                    return SHRESTO;
                case 296:
                    return DIS_SHRESTO;
                case 297:
                    return SET_EVRIVO;
                case 298:
                    return GET_EVRIVO;
                case 299:
                    return SET_PRIVACY_ON;
                case 300:
                    return SET_PRIVACY_OFF;
                case 301:
                    return GET_PRIVACY_MODE;
                case 302:
                    return EJECT_SDCARD;
                case 303:
                    return GET_SD_MOUNTING_STATUS;
                case 304:
                    return SET_NOTIFICATION;
                case 305:
                    return BOOTUP;
                case 306:
                    return SET_DEVICE_STATUS;
                case 307:
                    return SD_CARD_CLIP_INFO;
                // Inside the enum, the _VALUE fields can be named without the Commands qualifier.
                // SET_CAMERA_SETTING_VALUE here is the same 308 as the qualified form would give.
                case SET_CAMERA_SETTING_VALUE:
                    return SET_CAMERA_SETTING;
                case GET_MVR_SCHEDULE_VALUE:
                    return GET_MVR_SCHEDULE;
                case 310:
                    return SUCCESS_UPDATE;
                case 311:
                    return UPDATE_CAM_IP;
                case GET_SCHEDULE_INFO_TIMESTAMP_VALUE:
                    return GET_SCHEDULE_INFO_TIMESTAMP;
                case ADD_MVR_VALUE:
                    return ADD_MVR;
                case UPDATE_MVR_VALUE:
                    return UPDATE_MVR;
                // The literal 315 matches DELETE_MVR, which was built from DELETE_MVR_VALUE (315).
                // Editing only that field would change the constant's number but leave this label
                // at 315.
                case 315:
                    return DELETE_MVR;
                case PLAN_ENTITLEMENTS_VALUE:
                    return PLAN_ENTITLEMENTS;
                case UPDATE_DEVICE_SETTINGS_VALUE:
                    return UPDATE_DEVICE_SETTINGS;
                case SD_CARD_INFO_VALUE:
                    return SD_CARD_INFO;
                case GET_BATTERY_INFO_VALUE:
                    return GET_BATTERY_INFO;
                case GET_CC_DEVICE_INFO_VALUE:
                    return GET_CC_DEVICE_INFO;
                case GET_CC_DEVICE_VERSION_VALUE:
                    return GET_CC_DEVICE_VERSION;
                case GET_BREATH_PAUSE_ALARAM_VALUE:
                    return GET_BREATH_PAUSE_ALARAM;
                case SET_BREATH_PAUSE_ALARAM_VALUE:
                    return SET_BREATH_PAUSE_ALARAM;
                case GET_OUT_OF_BED_ALARAM_VALUE:
                    return GET_OUT_OF_BED_ALARAM;
                case SET_OUT_OF_BED_ALARAM_VALUE:
                    return SET_OUT_OF_BED_ALARAM;
                case START_REAL_TIME_DATA_VALUE:
                    return START_REAL_TIME_DATA;
                case 327:
                    return STOP_REAL_TIME_DATA;
                case GET_LAST_24HOURS_DATA_VALUE:
                    return GET_LAST_24HOURS_DATA;
                case UPGRADE_CC_DEVICE_VALUE:
                    return UPGRADE_CC_DEVICE;
                case CONNECT_CC_VALUE:
                    return CONNECT_CC;
                case DISCONNECT_CC_VALUE:
                    return DISCONNECT_CC;
                case PRIVACY_ENABLE_VALUE:
                    return PRIVACY_ENABLE;
                // Returning null instead of throwing lets the lite value map report any number
                // this enum does not declare. The caller decides how to handle such codes.
                default:
                    return null;
            }
        }

        /**
         * Exposes the shared CommandsValueMap instance. It is never null once the enum has been
         * initialized, because the static block assigns it.
         */
        public static Internal.EnumLiteMap<Commands> internalGetValueMap() {
            return internalValueMap;
        }

        static {
            // Static initialization runs in textual order, and the enum constants are declared
            // first, so all constants already exist here. values() is therefore complete when
            // VALUES is filled.
            internalValueMap = new CommandsValueMap();
            VALUES = values();
        }

        /**
         * Enum constructors are implicitly private. Each constant passes its number here, and that
         * number is independent of the ordinal Java assigns by position.
         */
        private Commands(int value) {
            this.value = value;
        }

        /**
         * Returns the constructor-supplied number, not ordinal(). For example, GET_NIGHT_VISION
         * returns 119 although its ordinal is 118.
         */
        @Override
        public final int getNumber() {
            return this.value;
        }

        /**
         * Uses ordinal(), not getNumber(), as the index into the descriptor's value list, so the
         * descriptor must list values in exactly the order the constants are declared here. For
         * example, SET_ADAPTIVE_BITRATE has number 133 but ordinal 130, and position 130 is read.
         * Indexing by number would be off by three from that point on, because 131 and 132 are
         * unused.
         */
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return (Descriptors.EnumValueDescriptor) getDescriptor().getValues().get(ordinal());
        }

        /**
         * Lets callers holding a constant reach the type descriptor without naming the enum class.
         * It repeats the static lookup on each call, with no caching.
         */
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        /**
         * Reads the first enum type from the file descriptor held by CommandTypes, which assumes
         * Commands is the descriptor's enum at index 0. The call goes through
         * CommandTypes.getDescriptor, which makes sure the outer class's static initializer has
         * run and assigned fileDescriptor.
         */
        public static final Descriptors.EnumDescriptor getDescriptor() {
            return CommandTypes.getDescriptor().getEnumTypes().get(0);
        }

        /**
         * Reverse of getValueDescriptor: converts a descriptor value back to the constant at the
         * same position. The == test compares descriptor identity, so a value from a different
         * enum descriptor is rejected even if its names match.
         */
        public static Commands valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() == getDescriptor()) {
                // getIndex() is the value's position within its enum descriptor and is used
                // directly as an index into VALUES. This returns the right constant only while
                // declaration order and descriptor order match. An index at or beyond
                // VALUES.length raises ArrayIndexOutOfBoundsException.
                return VALUES[desc.getIndex()];
            }
            // Reached when the descriptor belongs to another enum type. Unlike forNumber, which
            // returns null for an unknown number, this path throws.
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }
    }
}
