/*
 * Declares the Room queries that store, read, update and clear account data: the user session,
 * registration, settings, preferences, features, trusted devices, contact details, bootstrap URLs
 * and MQTT setup details. Room generates the implementation. LiveData methods run asynchronously
 * and emit again whenever their table changes. Single emits once, and plain return types run
 * synchronously on the calling thread.
 */
package com.jalbebex.sdk.model.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.jalbebex.sdk.model.vo.request.account.Features;
import com.jalbebex.sdk.model.vo.response.BootStrapURLResponse;
import com.jalbebex.sdk.model.vo.response.account.AccountSettingsResponse;
import com.jalbebex.sdk.model.vo.response.account.ContactDetailsResponse;
import com.jalbebex.sdk.model.vo.response.account.MqttSetupDetails;
import com.jalbebex.sdk.model.vo.response.account.RegisterResponse;
import com.jalbebex.sdk.model.vo.response.account.TrustedDevicesInfo;
import com.jalbebex.sdk.model.vo.response.account.UserPreferenceResponse;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;

import java.util.List;
import io.reactivex.Single;


@Dao
public interface AccountDao {

    /**
     * REPLACE means a row whose primary key already exists is deleted and the new one stored, so
     * every insert in this DAO also works as an update.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(UserSessionInfo userSessionInfo);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(RegisterResponse registerResponse);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(AccountSettingsResponse accountSettingsResponse);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(UserPreferenceResponse userPreferenceResponse);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(BootStrapURLResponse bootStrapURLResponse);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(UserSessionInfo[] userSessionInfo);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(TrustedDevicesInfo[] trustedDevicesInfo);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TrustedDevicesInfo trustedDevicesInfo);

    /**
     * Without LIMIT, Room still returns only the first row for a single-object result, and the
     * LiveData holds null while the table is empty.
     */
    @Query("SELECT * FROM UserSessionInfo")
    LiveData<UserSessionInfo> getUserSession();

    @Query("SELECT * FROM UserSessionInfo WHERE id = :id")
    UserSessionInfo getUserSession(String id);

    @Query("SELECT * FROM UserSessionInfo")
    LiveData<UserSessionInfo[]> getAllUserSessions();

    /**
     * Synchronous, so it must run off the main thread unless the database allows main-thread
     * queries; it returns null when no session is stored.
     */
    @Query("SELECT * FROM UserSessionInfo LIMIT 1")
    UserSessionInfo getUserSessionInfo();

    /**
     * Unlike the LiveData versions, an empty table makes this Single fail with Room's
     * EmptyResultSetException instead of emitting null.
     */
    @Query("SELECT * FROM UserSessionInfo LIMIT 1")
    Single<UserSessionInfo> getUserSessionInfoData();

    /**
     * Newest update comes first.
     */
    @Query("SELECT * FROM TrustedDevicesInfo ORDER BY updatedAt DESC")
    LiveData<TrustedDevicesInfo[]> getAllTrustedDevices();

    @Query("DELETE FROM TrustedDevicesInfo")
    void deleteTrustedDevicesInfo();

    /**
     * Room expands the list into the IN clause, so an empty list deletes nothing.
     */
    @Query("DELETE FROM TrustedDevicesInfo WHERE trustedDeviceId IN (:id)")
    void deleteTrustedDevicesInfo(List<String> id);

    @Query("SELECT * FROM RegisterResponse")
    LiveData<RegisterResponse> getRegisterResponse();

    @Query("SELECT * FROM UserPreferenceResponse")
    LiveData<UserPreferenceResponse> getUserPreference();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Features[] features);

    @Query("SELECT * FROM Features")
    LiveData<Features[]> getFeatures();

    @Query("SELECT * FROM AccountSettingsResponse")
    LiveData<AccountSettingsResponse> getAccountSettingsResponse();

    @Query("SELECT * FROM ContactDetailsResponse")
    LiveData<ContactDetailsResponse> getContactDetailsResponse();

    @Query("SELECT * FROM BootStrapURLResponse")
    LiveData<BootStrapURLResponse> getBootStrapURLResponse();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMqttDetails(MqttSetupDetails mqttSetupDetails);

    /**
     * Synchronous read of the stored MQTT details, which is null when none exist.
     */
    @Query("SELECT * FROM MqttSetupDetails")
    MqttSetupDetails getMqttLocalDetails();

    @Query("SELECT * FROM MqttSetupDetails")
    LiveData<MqttSetupDetails> getMqttDetails();

    /**
     * This and the following delete methods clear their whole table, since none has a WHERE
     * clause.
     */
    @Query("DELETE FROM UserSessionInfo")
    void deleteUserSessionInfo();

    @Query("DELETE FROM RegisterResponse")
    void deleteRegisterResponse();

    @Query("DELETE FROM MqttSetupDetails")
    void deleteMqttDetails();

    @Query("DELETE FROM AccountSettingsResponse")
    void deleteAccountSettingsResponse();

    @Query("DELETE FROM ContactDetailsResponse")
    void deleteContactDetailsResponse();

    @Query("DELETE FROM BootStrapURLResponse")
    void deleteBootStrapDetails();

    @Query("DELETE FROM UserPreferenceResponse")
    void deleteUserPreference();

    /**
     * Replaces the tokens on the session whose refreshToken equals oldrefreshToken, and changes
     * nothing if no row matches. Example: a stored refresh token R1 passed as oldrefreshToken is
     * replaced by the new refreshToken R2, after which R1 no longer matches.
     */
    @Query("UPDATE UserSessionInfo SET  authToken = :authToken,"
            + "authTokenExpiresAt =  :authTokenExpiresAt,refreshToken = :refreshToken,"
            + "refreshTokenExpiresAt = :refreshTokenExpiresAt WHERE refreshToken = :oldrefreshToken")
    void updateUserSession(String authToken, String authTokenExpiresAt, String refreshToken,
                           String refreshTokenExpiresAt, String oldrefreshToken);

    @Query("SELECT * FROM BootStrapURLResponse")
    BootStrapURLResponse getBootStrapDetails();

    /**
     * An overload of the token update that finds the row by its current authToken. The token
     * passed must therefore be the one now stored, for example the new one after a rotation above.
     */
    @Query("UPDATE UserSessionInfo SET  snsEndpoint = :snsEndpoint " + "WHERE authToken = :authToken")
    void updateUserSession(String snsEndpoint, String authToken);
}
