/*
 * Holds a user's login session as a Room entity keyed by sid, with the nested SessionInfo
 * flattened into its columns through Embedded. Gson reads the fields marked Ignore from the
 * response, but Room never stores them, so an instance loaded back from the database has null or 0
 * in them.
 */
package com.jalbebex.sdk.model.vo.response.account;

import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Ignore;

import java.util.List;
import com.google.gson.annotations.SerializedName;


@Entity(primaryKeys = {"sid"})
public class UserSessionInfo {

    @SerializedName("temp_auth_token")
    @Ignore
    private String tempAuthToken;

    @SerializedName("unique_registration_id")
    private String uniqueRegistrationId;

    // Primary key column; as a primitive int it is 0 whenever the response omits sid, so all such
    // rows share key 0.
    @SerializedName("sid")
    private int sid;

    @SerializedName("email")
    private String email;

    // Embedded columns take SessionInfo's field names, so a SessionInfo field named like one here,
    // such as email or name, would clash in this table.
    @SerializedName("userSessionInfo")
    @Embedded
    private SessionInfo userSessionInfo;


    // The same TrustedDevicesInfo type that Room stores as its own entity, but here it is held
    // only in memory.
    @SerializedName("active_user_sessions")
    @Ignore
    private TrustedDevicesInfo[] activeUserSessions;


    // Reads 0 both when the key is absent and after a database load.
    @SerializedName("max_sessions_allowed")
    @Ignore
    private int maxSessionsAllowed;

    @Ignore
    @SerializedName("plan_migration_details")
    private List<PlanDetails> planMigrationDetails;

    @SerializedName("name")
    private String name;

    public TrustedDevicesInfo[] getActiveUserSessions() {
        return activeUserSessions;
    }

    public String getEmail() {
        return email;
    }

    public int getMaxSessionsAllowed() {
        return maxSessionsAllowed;
    }

    public String getName() {
        return name;
    }

    public List<PlanDetails> getPlanMigrationDetails() {
        return planMigrationDetails;
    }

    public int getSid() {
        return sid;
    }

    public String getTempAuthToken() {
        return tempAuthToken;
    }

    public String getUniqueRegistrationId() {
        return uniqueRegistrationId;
    }

    public SessionInfo getUserSessionInfo() {
        return userSessionInfo;
    }

    public void setActiveUserSessions(TrustedDevicesInfo[] activeUserSessions) {
        this.activeUserSessions = activeUserSessions;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMaxSessionsAllowed(int maxSessionsAllowed) {
        this.maxSessionsAllowed = maxSessionsAllowed;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlanMigrationDetails(List<PlanDetails> planMigrationDetails) {
        this.planMigrationDetails = planMigrationDetails;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public void setTempAuthToken(String tempAuthToken) {
        this.tempAuthToken = tempAuthToken;
    }

    public void setUniqueRegistrationId(String uniqueRegistrationId) {
        this.uniqueRegistrationId = uniqueRegistrationId;
    }

    public void setUserSessionInfo(SessionInfo userSessionInfo) {
        this.userSessionInfo = userSessionInfo;
    }
}
