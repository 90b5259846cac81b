/*
 * Fills an error holder with a code and a message, taking the message from a fixed table of known
 * codes when the caller passes none.
 */
package com.zenvivio.m2m;

public class ErrorObject
{
    public int error_code = 0;
    public String errorMessage = null;

    /**
     * Unlisted codes fall through to a generic text: 42 gives "Error : 42". Codes 3011 and 3012
     * share one description.
     */
    private String describeError(int error)
    {
        if(error==1001)      return "CONN_SERVER_POST_UNKNOWDATA";
        else if(error==1002) return "CONN_SERVER_UNKNOWNROLE";
        else if(error==1003) return "Invalid SID (invalid license key)";
        else if(error==1004) return "CONN_SERVER_NO_VALID_TAT";
        else if(error==1005) return "The host device get disconnected";

        else if(error==3000) return "HTTP post timeout";
        else if(error==3001) return "Client's P2P Connection timeout";
        else if(error==3002) return "Data Exchanging timeout between the host device and P2P Server";
        else if(error==3011) return "the host device is disconnected with STUN server (TAT Server)";
        else if(error==3012) return "the host device is disconnected with STUN server (TAT Server)";

        else if(error==3100) return "DNS query failed (usually happens when there is no available";

        else if(error==-3) return "P2P password verification timeout";
        else if(error==-1) return "Invalid P2P password";
        else if(error==-2) return "m2m user connection full";

        return "Error : "+ error;
    }

    /**
     * Mutates and returns this same instance, so each call overwrites the earlier values. For
     * example, getErrorObject(3000, null) sets error_code to 3000 and errorMessage to "HTTP post
     * timeout", while a non-null message is stored as given.
     */
    public ErrorObject getErrorObject(int errorCode, String errorMessage)
    {
        this.error_code=errorCode;
        if (errorMessage!=null)
            this.errorMessage=errorMessage;
        else
            this.errorMessage=describeError(errorCode);

        return this;
    }
}
