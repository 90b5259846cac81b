/*
 * Maps a server error code string to the id of a user-facing message string. Both null and any
 * unlisted code give 0, so callers must treat 0 as "no specific message".
 */
package app.support2;

import app.core.StringIds;

public class ErrorCodeMapper {
    /**
     * Codes are compared as exact strings, so leading zeros matter: "001017" gives email_exist,
     * but "1017" falls to the default and returns 0.
     */
    public static int getErrorMessageRes(String str) {
        int i = 0;
        if (str == null) {
            return 0;
        }
        switch (str) {
            case "000009":
                i = StringIds.invalid_user_name_pwd;
                break;
            // Five different codes all share the user_not_found message.
            case "001000":
            case "001002":
            case "001008":
            case "001021":
            case "001022":
                i = StringIds.user_not_found;
                break;
            case "001005":
                i = StringIds.invalid_email;
                break;
            case "001017":
                i = StringIds.email_exist;
                break;
            case "001018":
                i = StringIds.user_name_exist;
                break;
            case "001019":
                i = StringIds.primary_number_required;
                break;
            case "001020":
                i = StringIds.secondary_number_required;
                break;
            case "001026":
                i = StringIds.primary_num_secondary_num_not_same;
                break;
            case "001027":
                i = StringIds.email_required;
                break;
            case "003007":
                i = StringIds.account_verify_failed_camera_lost;
                break;
            case "003019":
                i = StringIds.duplicate_settings;
                break;
            case "030000":
                i = StringIds.invalid_otp;
                break;
            case "030005":
                i = StringIds.invalid_session_id;
                break;
            case "030009":
                i = StringIds.contact_detail_change_login;
                break;
            case "030011":
                i = StringIds.account_pri_number_reach_quota_limit;
                break;
            case "030012":
                i = StringIds.too_many_otp_attempt;
                break;
            case "030013":
                i = StringIds.quota_limit;
                break;
            case "030014":
                i = StringIds.wrong_primary_mobile_number;
                break;
            default:
                break;
        }
        return i;
    }
}
