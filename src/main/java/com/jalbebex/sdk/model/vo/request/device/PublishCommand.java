/*
 * Builds a command message for a device registration; setCommand wraps the raw command in a
 * query-style format before storing it.
 */
package com.jalbebex.sdk.model.vo.request.device;

import com.google.gson.annotations.SerializedName;


public class PublishCommand {

    private static final String COMMAND_FORMAT = "action=command&command=%s";

    /**
     * getCommand returns the wrapped text, so feeding it back into setCommand wraps it twice:
     * "reboot" becomes "action=command&command=reboot", then
     * "action=command&command=action=command&command=reboot".
     */
    @SerializedName("command")
    private String command;
    /**
     * Without SerializedName, Gson uses the field name itself as the key.
     */
    private String registrationID;

    public String getCommand() {
        return command;
    }

    public String getRegistrationID() {
        return registrationID;
    }

    public void setCommand(String command) {
        this.command = String.format(COMMAND_FORMAT, command);
    }

    public void setRegistrationID(String registrationID) {
        this.registrationID = registrationID;
    }
}
