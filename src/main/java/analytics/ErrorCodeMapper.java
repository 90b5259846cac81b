/*
 * Translates a native return code into the app's error code through a fixed table, and reports
 * every value missing from the table as 1099.
 */
package analytics;

public class ErrorCodeMapper {

    public static int mapErrorCode(int jniReturnCode) {
        int mappedErrorCode;

        // The default label sits among the cases, but Java tries every explicit case first, so the
        // default catches only unlisted values: 42 becomes 1099 while -3 still becomes 1002.
        switch (jniReturnCode) {
            case -3:
                mappedErrorCode = 1002;
                break;
            case -1:
                mappedErrorCode = 1001;
                break;
            default:
                mappedErrorCode = 1099;
                break;
            case 1003:
                mappedErrorCode = 1003;
                break;
            case 1005:
                mappedErrorCode = 1005;
                break;
            case 3000:
                mappedErrorCode = 1006;
                break;
            case 3001:
                mappedErrorCode = 1007;
                break;
            case 3002:
                mappedErrorCode = 1008;
                break;
            case 3011:
                mappedErrorCode = 1009;
                break;
            case 3012:
                mappedErrorCode = 1010;
                break;
            case 3101:
                mappedErrorCode = 1011;
                break;
            // Zero stays zero, so success stays apart from every mapped error.
            case 0:
                mappedErrorCode = 0;
                break;
            // Both 5000 and 1098 become 1098, so the result alone cannot tell which of the two was
            // passed in.
            case 5000:
                mappedErrorCode = 1098;
                break;
            case 1098:
                mappedErrorCode = 1098;
                break;
            case 1097:
                mappedErrorCode = 1097;
                break;

            // Codes 4001 through 4010 pass through unchanged, so 4005 returns 4005.
            case 4001:
            case 4002:
            case 4003:
            case 4004:
            case 4005:
            case 4006:
            case 4007:
            case 4008:
            case 4009:
            case 4010:
                mappedErrorCode = jniReturnCode;
                break;
        }
        return mappedErrorCode;
    }
}
