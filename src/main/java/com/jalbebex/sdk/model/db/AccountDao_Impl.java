/*
 * Stores and reads the SDK's account state in a Room SQLite database. The state covers the
 * signed-in user session, the registration reply, bootstrap service URLs, user preferences,
 * account and contact settings, trusted devices, feature consents and MQTT connection details.
 * Writes go through per-table insertion adapters that bind entity fields to INSERT OR REPLACE
 * statements, or through shared UPDATE and DELETE statements, each run in its own transaction on
 * the database given to the constructor. Reads run once and return an object, return LiveData that
 * re-queries when its table changes, or return an RxJava Single that fails when no row exists.
 * Nested objects are flattened into columns on write and rebuilt on read, and come back null when
 * all of their columns are NULL.
 */
package com.jalbebex.sdk.model.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalbebex.sdk.model.vo.request.account.Features;
import com.jalbebex.sdk.model.vo.response.BootStrapURLResponse;
import com.jalbebex.sdk.model.vo.response.account.AccountSettingsResponse;
import com.jalbebex.sdk.model.vo.response.account.ContactDetailsResponse;
import com.jalbebex.sdk.model.vo.response.account.MqttSetupDetails;
import com.jalbebex.sdk.model.vo.response.account.RegisterResponse;
import com.jalbebex.sdk.model.vo.response.account.SessionInfo;
import com.jalbebex.sdk.model.vo.response.account.TrustedDevicesInfo;
import com.jalbebex.sdk.model.vo.response.account.UserPreferenceResponse;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;

/**
 * Each public method maps to one SQL statement against one table. Renaming or adding a column
 * therefore means editing the INSERT text and placeholder numbers in that table's adapter, plus
 * the by-name column lookups in every read method for the table. The write methods and blocking
 * reads run on the calling thread. The LiveData and Single reads run their queries only when
 * observed or subscribed.
 */
@SuppressWarnings("unchecked")
public final class AccountDao_Impl implements AccountDao {
    /**
     * The database that every statement here is compiled against and every transaction is opened
     * on. Its invalidation tracker drives the LiveData reads, so a write committed through this
     * field is what makes those reads run again.
     */
    private final RoomDatabase __db;

    /**
     * Binds one UserSessionInfo, with its nested SessionInfo flattened into the same row, to a
     * 31-placeholder INSERT OR REPLACE. Both insert(UserSessionInfo) and
     * insertAll(UserSessionInfo[]) go through this adapter, so the two always write identical
     * column layouts.
     */
    private final EntityInsertionAdapter<UserSessionInfo> __insertionAdapterOfUserSessionInfo;

    /**
     * Writes a RegisterResponse as four columns. Three come from the response itself and one from
     * its nested Data object, so getRegisterResponse can rebuild that Data from a single column.
     */
    private final EntityInsertionAdapter<RegisterResponse> __insertionAdapterOfRegisterResponse;

    /**
     * Writes a BootStrapURLResponse as twenty text columns, one per stored string. No conversion
     * is done; each field is either its text or NULL.
     */
    private final EntityInsertionAdapter<BootStrapURLResponse> __insertionAdapterOfBootStrapURLResponse;

    /**
     * Writes a UserPreferenceResponse as its status plus the four flags of its nested
     * UserPreference. The flags are stored as integers 1 or 0, and as NULL when the nested object
     * is absent.
     */
    private final EntityInsertionAdapter<UserPreferenceResponse> __insertionAdapterOfUserPreferenceResponse;

    /**
     * Writes an AccountSettingsResponse: an id passed through nullif, then three pairs of contact
     * value and verified flag from the nested ContactDetails.
     */
    private final EntityInsertionAdapter<AccountSettingsResponse> __insertionAdapterOfAccountSettingsResponse;

    /**
     * Writes one TrustedDevicesInfo row of nine columns. Used by both insert(TrustedDevicesInfo)
     * and insertAll(TrustedDevicesInfo[]).
     */
    private final EntityInsertionAdapter<TrustedDevicesInfo> __insertionAdapterOfTrustedDevicesInfo;

    /**
     * Writes Features rows of four columns: the feature name, a three-state consent flag and two
     * numeric timestamps.
     */
    private final EntityInsertionAdapter<Features> __insertionAdapterOfFeatures;

    /**
     * Writes the single MqttSetupDetails row. The id goes through nullif, and the subscribe topics
     * are turned into one string by StringMapConverter before binding.
     */
    private final EntityInsertionAdapter<MqttSetupDetails> __insertionAdapterOfMqttSetupDetails;

    /**
     * Shared UPDATE that replaces both tokens and their expiry strings on the row found by its
     * current refresh token. Acquired and released on each call of the five-argument
     * updateUserSession.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateUserSession;

    /**
     * Shared UPDATE that changes only snsEndpoint on rows matched by auth token. Used by the
     * two-argument updateUserSession overload.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateUserSession_1;

    /**
     * Shared DELETE with no WHERE clause that empties UserSessionInfo. Like the other delete
     * fields below, it takes no arguments, so the compiled statement is reused as is on every
     * call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteUserSessionInfo;

    /**
     * Shared statement that clears RegisterResponse. After it commits, getRegisterResponse
     * observers receive null.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteRegisterResponse;

    /**
     * Shared statement that clears BootStrapURLResponse. Both the blocking and the LiveData
     * bootstrap reads then see an empty table and yield null.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteBootStrapDetails;

    /**
     * Shared statement that clears UserPreferenceResponse. getUserPreference observers then
     * receive null.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteUserPreference;

    /**
     * Shared statement that clears ContactDetailsResponse, the table that
     * getContactDetailsResponse reads.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteContactDetailsResponse;

    /**
     * Shared statement that clears AccountSettingsResponse. Rows written by
     * insert(AccountSettingsResponse) are removed together, whatever their ids.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAccountSettingsResponse;

    /**
     * Shared statement that clears all of TrustedDevicesInfo. The list-based
     * deleteTrustedDevicesInfo builds its own statement instead, because its placeholder count
     * varies per call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteTrustedDevicesInfo;

    /**
     * Shared statement that clears MqttSetupDetails. Both getMqttDetails and getMqttLocalDetails
     * then yield null.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteMqttDetails;

    /**
     * Creates every adapter and shared statement against the given database and keeps them for the
     * life of this object. Each createQuery only supplies SQL text, which the library compiles
     * when the statement is first acquired, so building them here costs no database work.
     */
    public AccountDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUserSessionInfo = new EntityInsertionAdapter<UserSessionInfo>(__db) {
            @Override
            public String createQuery() {
                // The column order fixes the placeholder numbers used in bind below: sid is 1, the
                // three top-level strings are 2 to 4, and the 27 SessionInfo fields fill 5 to 31.
                // With OR REPLACE, a row whose primary or unique key matches an existing one
                // deletes that row and writes this one, so saving a session again overwrites
                // instead of failing.
                return "INSERT OR REPLACE INTO `UserSessionInfo` (`sid`,`email`,`name`,`uniqueRegistrationId`,`id`,`userId`,`authToken`,`refreshToken`,`authTokenExpiresAt`,`refreshTokenExpiresAt`,`lastLoggedinIP`,`lastLoggedinDate`,`userAgent`,`applicationId`,`clientId`,`scopes`,`createdAt`,`updatedAt`,`appName`,`deviceCode`,`softwareVersion`,`notificationType`,`registrationId`,`snsEndpoint`,`certType`,`appUniqueId`,`baiduUserId`,`baiduChannelId`,`notificationEnabled`,`isSharedDevice`,`isVoiceNotificationEnabled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserSessionInfo value) {
                // sid is a primitive int, so it is always bound as a number. A new object with sid
                // 0 is stored with 0; nothing here asks SQLite to choose a key, unlike the nullif
                // columns in the settings and MQTT adapters.
                stmt.bindLong(1, value.getSid());
                // The string binder takes only non-null values, so every nullable string field
                // here follows the same pattern: bind NULL when the getter returns null, else bind
                // the text at that field's fixed index.
                if (value.getEmail() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getEmail());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getUniqueRegistrationId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUniqueRegistrationId());
                }
                // The nested SessionInfo is flattened into columns 5 to 31 of the same row. When
                // it is null, the else branch below binds all 27 of those columns to NULL. That is
                // exactly the state the read methods test for before returning a null SessionInfo.
                final SessionInfo _tmpUserSessionInfo = value.getUserSessionInfo();
                if (_tmpUserSessionInfo != null) {
                    // Index 5 is the session id column. getUserSession(String) later filters on
                    // this value, so a SessionInfo with a null id can never be found by that
                    // lookup.
                    if (_tmpUserSessionInfo.getId() == null) {
                        stmt.bindNull(5);
                    } else {
                        stmt.bindString(5, _tmpUserSessionInfo.getId());
                    }
                    if (_tmpUserSessionInfo.getUserId() == null) {
                        stmt.bindNull(6);
                    } else {
                        stmt.bindString(6, _tmpUserSessionInfo.getUserId());
                    }
                    if (_tmpUserSessionInfo.getAuthToken() == null) {
                        stmt.bindNull(7);
                    } else {
                        stmt.bindString(7, _tmpUserSessionInfo.getAuthToken());
                    }
                    // The refresh token stored at index 8 is the value the five-argument
                    // updateUserSession matches on. A session saved without one cannot be updated
                    // by that method.
                    if (_tmpUserSessionInfo.getRefreshToken() == null) {
                        stmt.bindNull(8);
                    } else {
                        stmt.bindString(8, _tmpUserSessionInfo.getRefreshToken());
                    }
                    if (_tmpUserSessionInfo.getAuthTokenExpiresAt() == null) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindString(9, _tmpUserSessionInfo.getAuthTokenExpiresAt());
                    }
                    if (_tmpUserSessionInfo.getRefreshTokenExpiresAt() == null) {
                        stmt.bindNull(10);
                    } else {
                        stmt.bindString(10, _tmpUserSessionInfo.getRefreshTokenExpiresAt());
                    }
                    if (_tmpUserSessionInfo.getLastLoggedinIP() == null) {
                        stmt.bindNull(11);
                    } else {
                        stmt.bindString(11, _tmpUserSessionInfo.getLastLoggedinIP());
                    }
                    if (_tmpUserSessionInfo.getLastLoggedinDate() == null) {
                        stmt.bindNull(12);
                    } else {
                        stmt.bindString(12, _tmpUserSessionInfo.getLastLoggedinDate());
                    }
                    if (_tmpUserSessionInfo.getUserAgent() == null) {
                        stmt.bindNull(13);
                    } else {
                        stmt.bindString(13, _tmpUserSessionInfo.getUserAgent());
                    }
                    if (_tmpUserSessionInfo.getApplicationId() == null) {
                        stmt.bindNull(14);
                    } else {
                        stmt.bindString(14, _tmpUserSessionInfo.getApplicationId());
                    }
                    if (_tmpUserSessionInfo.getClientId() == null) {
                        stmt.bindNull(15);
                    } else {
                        stmt.bindString(15, _tmpUserSessionInfo.getClientId());
                    }
                    if (_tmpUserSessionInfo.getScopes() == null) {
                        stmt.bindNull(16);
                    } else {
                        stmt.bindString(16, _tmpUserSessionInfo.getScopes());
                    }
                    // createdAt and updatedAt are primitive longs, so a present SessionInfo always
                    // writes numbers here. As a result, a stored SessionInfo is never all-NULL,
                    // and it reads back as an object even when every string field in it was null.
                    stmt.bindLong(17, _tmpUserSessionInfo.getCreatedAt());
                    stmt.bindLong(18, _tmpUserSessionInfo.getUpdatedAt());
                    if (_tmpUserSessionInfo.getAppName() == null) {
                        stmt.bindNull(19);
                    } else {
                        stmt.bindString(19, _tmpUserSessionInfo.getAppName());
                    }
                    if (_tmpUserSessionInfo.getDeviceCode() == null) {
                        stmt.bindNull(20);
                    } else {
                        stmt.bindString(20, _tmpUserSessionInfo.getDeviceCode());
                    }
                    if (_tmpUserSessionInfo.getSoftwareVersion() == null) {
                        stmt.bindNull(21);
                    } else {
                        stmt.bindString(21, _tmpUserSessionInfo.getSoftwareVersion());
                    }
                    if (_tmpUserSessionInfo.getNotificationType() == null) {
                        stmt.bindNull(22);
                    } else {
                        stmt.bindString(22, _tmpUserSessionInfo.getNotificationType());
                    }
                    if (_tmpUserSessionInfo.getRegistrationId() == null) {
                        stmt.bindNull(23);
                    } else {
                        stmt.bindString(23, _tmpUserSessionInfo.getRegistrationId());
                    }
                    if (_tmpUserSessionInfo.getSnsEndpoint() == null) {
                        stmt.bindNull(24);
                    } else {
                        stmt.bindString(24, _tmpUserSessionInfo.getSnsEndpoint());
                    }
                    // certType is a primitive int and is bound directly. With the two long
                    // timestamps, this is a third column that is never NULL while SessionInfo
                    // exists.
                    stmt.bindLong(25, _tmpUserSessionInfo.getCertType());
                    if (_tmpUserSessionInfo.getAppUniqueId() == null) {
                        stmt.bindNull(26);
                    } else {
                        stmt.bindString(26, _tmpUserSessionInfo.getAppUniqueId());
                    }
                    if (_tmpUserSessionInfo.getBaiduUserId() == null) {
                        stmt.bindNull(27);
                    } else {
                        stmt.bindString(27, _tmpUserSessionInfo.getBaiduUserId());
                    }
                    if (_tmpUserSessionInfo.getBaiduChannelId() == null) {
                        stmt.bindNull(28);
                    } else {
                        stmt.bindString(28, _tmpUserSessionInfo.getBaiduChannelId());
                    }
                    // notificationEnabled is a nullable Boolean kept in three states: true binds
                    // 1, false binds 0 and null binds NULL. The readers map those back to true,
                    // false and null, so an unset preference stays distinct from a disabled one.
                    final Integer _tmp;
                    if (_tmpUserSessionInfo.getNotificationEnabled() == null) {
                        _tmp = null;
                    } else {
                        _tmp = _tmpUserSessionInfo.getNotificationEnabled() ? 1 : 0;
                    }
                    if (_tmp == null) {
                        stmt.bindNull(29);
                    } else {
                        stmt.bindLong(29, _tmp);
                    }
                    // isSharedDevice and isVoiceNotificationEnabled are primitive booleans, stored
                    // as 1 or 0 with no NULL case while SessionInfo is present.
                    final int _tmp_1 = _tmpUserSessionInfo.isSharedDevice() ? 1 : 0;
                    stmt.bindLong(30, _tmp_1);
                    final int _tmp_2 = _tmpUserSessionInfo.isVoiceNotificationEnabled() ? 1 : 0;
                    stmt.bindLong(31, _tmp_2);
                } else {
                    // For an absent SessionInfo, all 27 flattened columns are set to NULL,
                    // including the numeric ones that a present SessionInfo always fills. The row
                    // then matches the all-NULL test in every reader, and the session reads back
                    // with a null SessionInfo.
                    stmt.bindNull(5);
                    stmt.bindNull(6);
                    stmt.bindNull(7);
                    stmt.bindNull(8);
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                    stmt.bindNull(17);
                    stmt.bindNull(18);
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                    stmt.bindNull(24);
                    stmt.bindNull(25);
                    stmt.bindNull(26);
                    stmt.bindNull(27);
                    stmt.bindNull(28);
                    stmt.bindNull(29);
                    stmt.bindNull(30);
                    stmt.bindNull(31);
                }
            }
        };
        this.__insertionAdapterOfRegisterResponse = new EntityInsertionAdapter<RegisterResponse>(__db) {
            @Override
            public String createQuery() {
                // Four columns: status, message and mUniRegId come from the response, and
                // uniqueRegistrationId comes from its nested Data. OR REPLACE overwrites a row
                // with the same key instead of failing.
                return "INSERT OR REPLACE INTO `RegisterResponse` (`status`,`message`,`mUniRegId`,`uniqueRegistrationId`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RegisterResponse value) {
                // status is a nullable Integer, so a missing status is stored as NULL rather than
                // 0, and getRegisterResponse restores it as null.
                if (value.getStatus() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getStatus());
                }
                if (value.getMessage() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getMessage());
                }
                // The value from getUniRegId is stored in the mUniRegId column, and
                // getRegisterResponse reads it back with setUniRegId. This is a separate column
                // from the Data's uniqueRegistrationId.
                if (value.getUniRegId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUniRegId());
                }

                // Data contributes one column. A null Data and a Data whose uniqueRegistrationId
                // is null therefore store the same NULL, and getRegisterResponse returns a null
                // Data in both cases.
                final RegisterResponse.Data _tmpData = value.getData();
                if (_tmpData != null) {
                    if (_tmpData.getUniqueRegistrationId() == null) {
                        stmt.bindNull(4);
                    } else {
                        stmt.bindString(4, _tmpData.getUniqueRegistrationId());
                    }
                } else {
                    stmt.bindNull(4);
                }
            }
        };
        this.__insertionAdapterOfBootStrapURLResponse = new EntityInsertionAdapter<BootStrapURLResponse>(__db) {
            @Override
            public String createQuery() {
                // Twenty text columns with m-prefixed names. Every field is a nullable String, so
                // each bind below sends either the text or NULL, with no type conversion.
                return "INSERT OR REPLACE INTO `BootStrapURLResponse` (`mID`,`mCreatedAt`,`mUpdateAt`,`mCreatedBy`,`mUpdatedBy`,`mName`,`mEmail`,`mDiscriminator`,`mIdentityURL`,`mBootStrapURL`,`mApiURL`,`mCSURL`,`mStunURL`,`mMqttURL`,`mWowzaURL`,`mUploadURL`,`mNtpURL`,`mPingURL`,`mTalkBackURL`,`mOtaURL`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BootStrapURLResponse value) {
                // Placeholder numbers follow the column list in createQuery exactly. Adding a
                // column means inserting it in both places and renumbering every later index, or
                // values will land in the wrong columns.
                if (value.getID() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getID());
                }
                if (value.getCreatedAt() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCreatedAt());
                }
                if (value.getUpdateAt() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUpdateAt());
                }
                if (value.getCreatedBy() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCreatedBy());
                }
                if (value.getUpdatedBy() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUpdatedBy());
                }
                if (value.getName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getName());
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getEmail());
                }
                if (value.getDiscriminator() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getDiscriminator());
                }
                // The URL fields from index 9 onward are stored as plain text. Neither this
                // adapter nor the bootstrap readers validate or rewrite them.
                if (value.getIdentityURL() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getIdentityURL());
                }
                if (value.getBootStrapURL() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getBootStrapURL());
                }
                if (value.getApiURL() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getApiURL());
                }
                if (value.getCSURL() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getCSURL());
                }
                if (value.getStunURL() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getStunURL());
                }
                if (value.getMqttURL() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getMqttURL());
                }
                if (value.getWowzaURL() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getWowzaURL());
                }
                if (value.getUploadURL() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getUploadURL());
                }
                if (value.getNtpURL() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getNtpURL());
                }
                if (value.getPingURL() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getPingURL());
                }
                if (value.getTalkBackURL() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getTalkBackURL());
                }
                if (value.getOtaURL() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getOtaURL());
                }
            }
        };
        this.__insertionAdapterOfUserPreferenceResponse = new EntityInsertionAdapter<UserPreferenceResponse>(__db) {
            @Override
            public String createQuery() {
                // Five columns: the status code and the four flags of the nested UserPreference,
                // each flag stored as an integer.
                return "INSERT OR REPLACE INTO `UserPreferenceResponse` (`mStatus`,`isOtaEnabled`,`isPrimaryNumberVerified`,`isSecondaryNumberVerified`,`isEmailVerified`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserPreferenceResponse value) {
                // A null status is stored as NULL and read back as null by getUserPreference, not
                // as 0.
                if (value.getStatus() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getStatus());
                }

                // When UserPreference exists, the four flags are primitive booleans written as 1
                // or 0. When it does not, all four columns are NULL. getUserPreference turns the
                // all-NULL case back into a null UserPreference, so an absent object and one with
                // every flag false stay distinct.
                final UserPreferenceResponse.UserPreference _tmpUserPreference = value.getUserPreference();
                if (_tmpUserPreference != null) {
                    final int _tmp = _tmpUserPreference.isOtaEnabled() ? 1 : 0;
                    stmt.bindLong(2, _tmp);
                    final int _tmp_1 = _tmpUserPreference.isPrimaryNumberVerified() ? 1 : 0;
                    stmt.bindLong(3, _tmp_1);
                    final int _tmp_2 = _tmpUserPreference.isSecondaryNumberVerified() ? 1 : 0;
                    stmt.bindLong(4, _tmp_2);
                    final int _tmp_3 = _tmpUserPreference.isEmailVerified() ? 1 : 0;
                    stmt.bindLong(5, _tmp_3);
                } else {
                    stmt.bindNull(2);
                    stmt.bindNull(3);
                    stmt.bindNull(4);
                    stmt.bindNull(5);
                }
            }
        };
        this.__insertionAdapterOfAccountSettingsResponse = new EntityInsertionAdapter<AccountSettingsResponse>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL before the row is inserted. An entity
                // never given an id is therefore stored with a NULL id, which SQLite replaces with
                // a new row id when that column is an INTEGER PRIMARY KEY. Any other id is stored
                // as given and, with OR REPLACE, overwrites the row that already has it. The
                // remaining six columns are three value-and-verified pairs.
                return "INSERT OR REPLACE INTO `AccountSettingsResponse` (`mID`,`number_mContactValue`,`number_isVerified`,`secondarynumber_mContactValue`,`secondarynumber_isVerified`,`email_mContactValue`,`email_isVerified`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AccountSettingsResponse value) {
                // The id is always bound as a number, and the SQL decides what 0 means. For
                // example, id 0 becomes NULL through nullif, while id 7 is written as 7 and
                // replaces an existing row 7.
                stmt.bindLong(1, value.getID());

                // Two levels of nesting are flattened here: ContactDetails holds three
                // ContactDetailsValue objects, each stored as a pair of columns. A null value
                // object binds its own pair as NULL. A null ContactDetails binds all six columns
                // as NULL in the else branch at the end.
                final AccountSettingsResponse.ContactDetails _tmpContactDetails = value.getContactDetails();
                if (_tmpContactDetails != null) {
                    // The primary number uses placeholders 2 and 3, matching number_mContactValue
                    // and number_isVerified in the column list.
                    final AccountSettingsResponse.ContactDetailsValue _tmpPrimaryNumberValue = _tmpContactDetails.getPrimaryNumberValue();
                    if (_tmpPrimaryNumberValue != null) {
                        if (_tmpPrimaryNumberValue.getContactValue() == null) {
                            stmt.bindNull(2);
                        } else {
                            stmt.bindString(2, _tmpPrimaryNumberValue.getContactValue());
                        }
                        // isVerified is a primitive boolean, so a present value object always
                        // writes 0 or 1. A pair is all-NULL only when the value object itself was
                        // null, which is the test getAccountSettingsResponse uses to restore it as
                        // null.
                        final int _tmp = _tmpPrimaryNumberValue.isVerified() ? 1 : 0;
                        stmt.bindLong(3, _tmp);
                    } else {
                        stmt.bindNull(2);
                        stmt.bindNull(3);
                    }
                    // The secondary number uses placeholders 4 and 5, the secondarynumber_
                    // columns. getAccountSettingsResponse reads these through its _1 index
                    // variables.
                    final AccountSettingsResponse.ContactDetailsValue _tmpSecondaryNumberValue = _tmpContactDetails.getSecondaryNumberValue();
                    if (_tmpSecondaryNumberValue != null) {
                        if (_tmpSecondaryNumberValue.getContactValue() == null) {
                            stmt.bindNull(4);
                        } else {
                            stmt.bindString(4, _tmpSecondaryNumberValue.getContactValue());
                        }
                        final int _tmp_1 = _tmpSecondaryNumberValue.isVerified() ? 1 : 0;
                        stmt.bindLong(5, _tmp_1);
                    } else {
                        stmt.bindNull(4);
                        stmt.bindNull(5);
                    }
                    // The email uses placeholders 6 and 7, the email_ columns.
                    // getAccountSettingsResponse reads these through its _2 index variables.
                    final AccountSettingsResponse.ContactDetailsValue _tmpEmailValue = _tmpContactDetails.getEmailValue();
                    if (_tmpEmailValue != null) {
                        if (_tmpEmailValue.getContactValue() == null) {
                            stmt.bindNull(6);
                        } else {
                            stmt.bindString(6, _tmpEmailValue.getContactValue());
                        }
                        final int _tmp_2 = _tmpEmailValue.isVerified() ? 1 : 0;
                        stmt.bindLong(7, _tmp_2);
                    } else {
                        stmt.bindNull(6);
                        stmt.bindNull(7);
                    }
                } else {
                    // With no ContactDetails at all, every contact column is NULL. The reader then
                    // sees all six NULL and returns the settings with null ContactDetails.
                    stmt.bindNull(2);
                    stmt.bindNull(3);
                    stmt.bindNull(4);
                    stmt.bindNull(5);
                    stmt.bindNull(6);
                    stmt.bindNull(7);
                }
            }
        };
        this.__insertionAdapterOfTrustedDevicesInfo = new EntityInsertionAdapter<TrustedDevicesInfo>(__db) {
            @Override
            public String createQuery() {
                // Nine columns. trustedDeviceId is the value the list-based
                // deleteTrustedDevicesInfo matches on, and updatedAt is the key
                // getAllTrustedDevices sorts by, newest first.
                return "INSERT OR REPLACE INTO `TrustedDevicesInfo` (`trustedDeviceId`,`updatedAt`,`deviceName`,`updatedDate`,`isMobile`,`mSnsEndPoint`,`mLocation`,`appName`,`userId`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TrustedDevicesInfo value) {
                // A device with a null trustedDeviceId is stored with NULL there. The list-based
                // delete cannot remove it, since an IN test never matches NULL.
                if (value.getTrustedDeviceId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getTrustedDeviceId());
                }
                // updatedAt is a primitive long and always written as a number, so every row takes
                // part in the descending sort. For example, devices saved with 200 and 100 are
                // listed as 200 then 100.
                stmt.bindLong(2, value.getUpdatedAt());
                if (value.getDeviceName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDeviceName());
                }
                if (value.getUpdatedDate() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUpdatedDate());
                }
                // isMobile is stored as 1 or 0. The reader turns any non-zero value back into
                // true.
                final int _tmp = value.isMobile() ? 1 : 0;
                stmt.bindLong(5, _tmp);
                if (value.getSnsEndPoint() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getSnsEndPoint());
                }
                if (value.getLocation() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getLocation());
                }
                if (value.getAppName() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getAppName());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getUserId());
                }
            }
        };
        this.__insertionAdapterOfFeatures = new EntityInsertionAdapter<Features>(__db) {
            @Override
            public String createQuery() {
                // Feature rows hold the feature name, a consent flag and two timestamps. OR
                // REPLACE lets a later save of the same key overwrite an earlier one.
                return "INSERT OR REPLACE INTO `Features` (`feature`,`consent`,`createdAt`,`updatedAt`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Features value) {
                if (value.getFeature() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getFeature());
                }

                // consent is a nullable Boolean stored in three states: true as 1, false as 0 and
                // null as NULL. getFeatures maps these back unchanged, so a feature with no
                // recorded consent reads back as null, not false.
                final Boolean _tmpConsent = value.isConsent();
                final Integer _tmp;
                if (_tmpConsent == null) {
                    _tmp = null;
                } else {
                    _tmp = _tmpConsent ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp);
                }
                // The two timestamps are primitive longs and are always bound, even when they hold
                // 0.
                stmt.bindLong(3, value.getCreatedAt());
                stmt.bindLong(4, value.getUpdatedAt());
            }
        };
        this.__insertionAdapterOfMqttSetupDetails = new EntityInsertionAdapter<MqttSetupDetails>(__db) {
            @Override
            public String createQuery() {
                // Same nullif rule as the account settings insert: an id of 0 is stored as NULL,
                // so the database picks the key when the id column is an INTEGER PRIMARY KEY. A
                // non-zero id replaces the row that has it.
                return "INSERT OR REPLACE INTO `MqttSetupDetails` (`id`,`subscribeTopics`,`mqttServerUri`,`caCrt`,`clientP12`,`password`,`publishTopics`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MqttSetupDetails value) {
                // A MqttSetupDetails not yet given an id carries 0 here, which the SQL above turns
                // into NULL.
                stmt.bindLong(1, value.getId());
                // The subscribe topics value is turned into one string by
                // StringMapConverter.fromStringMap before binding. getMqttDetails and
                // getMqttLocalDetails apply StringMapConverter.fromString on the way back. If the
                // converter returns null, the column is stored as NULL.
                final String _tmp = StringMapConverter.fromStringMap(value.getSubscribeTopics());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                // The server URI, certificate, client keystore text, password and publish topics
                // are stored as text exactly as given, each as NULL when absent.
                if (value.getMqttServerUri() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getMqttServerUri());
                }
                if (value.getCaCrt() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCaCrt());
                }
                if (value.getClientP12() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getClientP12());
                }
                if (value.getPassword() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getPassword());
                }
                if (value.getPublishTopics() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPublishTopics());
                }
            }
        };
        this.__preparedStmtOfUpdateUserSession = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Changes the tokens of the row whose refreshToken equals the fifth argument,
                // which is the refresh token currently stored. The row gets the new auth token and
                // expiry in placeholders 1 and 2 and the new refresh token and expiry in 3 and 4.
                // If no row holds that token, nothing changes and no error is raised.
                final String _query = "UPDATE UserSessionInfo SET  authToken = ?,authTokenExpiresAt =  ?,refreshToken = ?,refreshTokenExpiresAt = ? WHERE refreshToken = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateUserSession_1 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Sets snsEndpoint on rows whose authToken equals the second argument. The match
                // uses the auth token currently stored, so after a token change this must be
                // called with the new token.
                final String _query = "UPDATE UserSessionInfo SET  snsEndpoint = ? WHERE authToken = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteUserSessionInfo = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause: every row of the table is removed. The same holds for each
                // delete statement below, one per table.
                final String _query = "DELETE FROM UserSessionInfo";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteRegisterResponse = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM RegisterResponse";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteBootStrapDetails = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM BootStrapURLResponse";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteUserPreference = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM UserPreferenceResponse";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteContactDetailsResponse = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Empties ContactDetailsResponse. Its observers then receive null from
                // getContactDetailsResponse.
                final String _query = "DELETE FROM ContactDetailsResponse";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAccountSettingsResponse = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM AccountSettingsResponse";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteTrustedDevicesInfo = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM TrustedDevicesInfo";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteMqttDetails = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM MqttSetupDetails";
                return _query;
            }
        };
    }

    /**
     * Writes one session in a transaction. The check first rejects a call from inside a suspending
     * Room transaction, then the insert runs and is committed only if it returns normally. If it
     * throws, endTransaction in the finally block rolls back and the exception reaches the caller.
     * The call blocks the calling thread until the write is done.
     */
    @Override
    public void insert(UserSessionInfo userSessionInfo) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter acquires its shared compiled INSERT, binds the entity through bind
            // above, executes it and hands the statement back.
            __insertionAdapterOfUserSessionInfo.insert(userSessionInfo);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Inserts each array element through the same adapter within one transaction, so either all
     * rows are written or, if any insert throws, none are. A later element whose key matches an
     * earlier one replaces it, because every insert is OR REPLACE. An empty array commits an empty
     * transaction.
     */
    @Override
    public void insertAll(UserSessionInfo[] userSessionInfos) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfUserSessionInfo.insert(userSessionInfos);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Writes one registration reply in its own transaction. A row with the same key is replaced,
     * and getRegisterResponse observers re-read after the commit.
     */
    @Override
    public void insert(RegisterResponse registerResponse) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfRegisterResponse.insert(registerResponse);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Writes the bootstrap URL row in a transaction. After the commit, getBootStrapDetails sees it
     * and getBootStrapURLResponse observers are refreshed.
     */
    @Override
    public void insert(BootStrapURLResponse bootStrapURLResponse) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfBootStrapURLResponse.insert(bootStrapURLResponse);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Writes one preference row in a transaction. A null status and a null UserPreference are
     * stored as NULLs, as the adapter describes.
     */
    @Override
    public void insert(UserPreferenceResponse userPreferenceResponse) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfUserPreferenceResponse.insert(userPreferenceResponse);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Writes one settings row in a transaction. An id of 0 is stored as NULL through nullif, and a
     * non-zero id replaces the row that already has it.
     */
    @Override
    public void insert(AccountSettingsResponse accountSettingsResponse) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfAccountSettingsResponse.insert(accountSettingsResponse);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Writes one trusted device in a transaction. getAllTrustedDevices observers re-run and see it
     * in updatedAt order.
     */
    @Override
    public void insert(TrustedDevicesInfo trustedDevicesInfo) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfTrustedDevicesInfo.insert(trustedDevicesInfo);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Writes a batch of trusted devices in one transaction, so a failure partway through leaves
     * none of them stored. Elements with a repeated key end up as the last one written.
     */
    @Override
    public void insertAll(TrustedDevicesInfo[] trustedDevicesInfos) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfTrustedDevicesInfo.insert(trustedDevicesInfos);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Writes every feature row in one transaction. Despite taking an array, this is the only
     * Features write here, so a single feature must be wrapped in a one-element array.
     */
    @Override
    public void insert(Features[] features) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfFeatures.insert(features);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Writes the MQTT connection row in a transaction. Observers of getMqttDetails are refreshed
     * after the commit.
     */
    @Override
    public void insertMqttDetails(MqttSetupDetails mqttSetupDetails) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfMqttSetupDetails.insert(mqttSetupDetails);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Rotates the tokens of the stored session. The statement is acquired and bound before the
     * transaction begins, and released after endTransaction in the finally block, so the shared
     * compiled statement is handed back even when the update throws. A null refreshToken_ binds
     * NULL, and since NULL = NULL is not true in SQL, a null old token updates no row.
     */
    @Override
    public void updateUserSession(String authToken, String authTokenExpiresAt, String refreshToken,
                                  String refreshTokenExpiresAt, String refreshToken_) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserSession.acquire();
        // Each index is set explicitly to match the placeholders in the UPDATE text: 1 to 4 are
        // the new values and 5 is the lookup key. Reordering the parameters without changing these
        // numbers would write values into the wrong columns.
        int _argIndex = 1;
        if (authToken == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, authToken);
        }
        _argIndex = 2;
        if (authTokenExpiresAt == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, authTokenExpiresAt);
        }
        _argIndex = 3;
        if (refreshToken == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, refreshToken);
        }
        _argIndex = 4;
        if (refreshTokenExpiresAt == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, refreshTokenExpiresAt);
        }
        _argIndex = 5;
        if (refreshToken_ == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, refreshToken_);
        }
        // The single UPDATE runs inside a transaction so it commits atomically. LiveData readers
        // of UserSessionInfo, such as getUserSession, re-query once it commits.
        __db.beginTransaction();
        try {
            // The affected-row count is discarded, so the caller cannot tell whether any row
            // matched the old refresh token.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateUserSession.release(_stmt);
        }
    }

    /**
     * Overload that changes only snsEndpoint, finding the row by auth token. A null authToken
     * matches no row. It uses the same acquire, bind, transaction and release order as the token
     * update above.
     */
    @Override
    public void updateUserSession(String snsEndpoint, String authToken) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserSession_1.acquire();
        int _argIndex = 1;
        // A null endpoint is written as NULL, clearing the stored value on the matched rows.
        if (snsEndpoint == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, snsEndpoint);
        }
        _argIndex = 2;
        if (authToken == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, authToken);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateUserSession_1.release(_stmt);
        }
    }

    /**
     * Empties UserSessionInfo in one transaction. Afterwards getUserSession and getUserSessionInfo
     * yield null, getAllUserSessions yields an empty array, and getUserSessionInfoData fails with
     * EmptyResultSetException.
     */
    @Override
    public void deleteUserSessionInfo() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserSessionInfo.acquire();
        __db.beginTransaction();
        try {
            // Runs the table-wide DELETE. The count of removed rows is not returned, and an
            // already empty table is not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteUserSessionInfo.release(_stmt);
        }
    }

    /**
     * Empties RegisterResponse in a transaction, then returns the shared statement in the finally
     * block. Observers of getRegisterResponse then receive null.
     */
    @Override
    public void deleteRegisterResponse() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRegisterResponse.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteRegisterResponse.release(_stmt);
        }
    }

    /**
     * Empties BootStrapURLResponse. After the commit, getBootStrapDetails returns null and
     * getBootStrapURLResponse emits null.
     */
    @Override
    public void deleteBootStrapDetails() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBootStrapDetails.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteBootStrapDetails.release(_stmt);
        }
    }

    /**
     * Empties UserPreferenceResponse in a transaction. getUserPreference then emits null.
     */
    @Override
    public void deleteUserPreference() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserPreference.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteUserPreference.release(_stmt);
        }
    }

    /**
     * Empties ContactDetailsResponse in a transaction. getContactDetailsResponse then emits null.
     */
    @Override
    public void deleteContactDetailsResponse() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteContactDetailsResponse.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteContactDetailsResponse.release(_stmt);
        }
    }

    /**
     * Empties AccountSettingsResponse in a transaction. Later inserts with id 0 still get a
     * database-chosen id through nullif.
     */
    @Override
    public void deleteAccountSettingsResponse() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAccountSettingsResponse.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAccountSettingsResponse.release(_stmt);
        }
    }

    /**
     * Removes every trusted device. The overload below removes only selected ids.
     */
    @Override
    public void deleteTrustedDevicesInfo() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTrustedDevicesInfo.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteTrustedDevicesInfo.release(_stmt);
        }
    }

    /**
     * Removes the stored MQTT connection details. Both MQTT readers then yield null.
     */
    @Override
    public void deleteMqttDetails() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMqttDetails.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteMqttDetails.release(_stmt);
        }
    }

    /**
     * Builds the SQL at call time, because the number of placeholders depends on the list size.
     * For three ids the text becomes DELETE FROM TrustedDevicesInfo WHERE trustedDeviceId IN
     * (?,?,?). A fresh statement is compiled on each call instead of a shared one. A null list
     * throws when its size is read.
     */
    @Override
    public void deleteTrustedDevicesInfo(List<String> ids) {
        __db.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM TrustedDevicesInfo WHERE trustedDeviceId IN (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled directly on the database, because a shared statement would need a fixed
        // placeholder count.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Binds the ids in list order from index 1, so the nth element fills the nth placeholder.
        // A null element binds NULL, which never matches in an IN list, so only non-null ids can
        // delete rows.
        for (String _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The delete runs in its own transaction and commits only if it returns normally.
        // getAllTrustedDevices observers re-run after the commit.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns LiveData over every UserSessionInfo row. The query does not run here. The callable
     * runs when the LiveData becomes active, and again whenever a committed write touches
     * UserSessionInfo. The false argument means the query is not wrapped in a transaction.
     */
    @Override
    public LiveData<UserSessionInfo[]> getAllUserSessions() {
        final String _sql = "SELECT * FROM UserSessionInfo";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"UserSessionInfo"}, false, new Callable<UserSessionInfo[]>() {
            // The pooled query object is reused on every re-run of this callable. It goes back to
            // the pool only when the callable itself is garbage-collected and finalize runs, which
            // is why call() closes the cursor but never releases the query.
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public UserSessionInfo[] call() throws Exception {
                // Runs on the thread the LiveData uses for its refresh, not the caller's. The
                // cursor stays open only for the duration of this call.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indices are looked up by name once per run, so the mapping below does
                    // not depend on the table's column order. A column missing from the table
                    // throws here and fails the refresh.
                    final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfUniqueRegistrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueRegistrationId");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfAuthToken = CursorUtil.getColumnIndexOrThrow(_cursor, "authToken");
                    final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
                    final int _cursorIndexOfAuthTokenExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "authTokenExpiresAt");
                    final int _cursorIndexOfRefreshTokenExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshTokenExpiresAt");
                    final int _cursorIndexOfLastLoggedinIP = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoggedinIP");
                    final int _cursorIndexOfLastLoggedinDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoggedinDate");
                    final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "userAgent");
                    final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
                    final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
                    final int _cursorIndexOfScopes = CursorUtil.getColumnIndexOrThrow(_cursor, "scopes");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
                    final int _cursorIndexOfDeviceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceCode");
                    final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVersion");
                    final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationType");
                    final int _cursorIndexOfRegistrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationId");
                    final int _cursorIndexOfSnsEndpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "snsEndpoint");
                    final int _cursorIndexOfCertType = CursorUtil.getColumnIndexOrThrow(_cursor, "certType");
                    final int _cursorIndexOfAppUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "appUniqueId");
                    final int _cursorIndexOfBaiduUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "baiduUserId");
                    final int _cursorIndexOfBaiduChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "baiduChannelId");
                    final int _cursorIndexOfNotificationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationEnabled");
                    final int _cursorIndexOfIsSharedDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "isSharedDevice");
                    final int _cursorIndexOfIsVoiceNotificationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isVoiceNotificationEnabled");
                    // The array is sized from the row count before iterating and filled in cursor
                    // order, so _index ends equal to the length. An empty table yields a
                    // zero-length array, never null.
                    final UserSessionInfo[] _result = new UserSessionInfo[_cursor.getCount()];
                    int _index = 0;
                    while (_cursor.moveToNext()) {
                        final UserSessionInfo _item;
                        final SessionInfo _tmpUserSessionInfo;
                        // SessionInfo is rebuilt as null only when all 27 of its columns are NULL,
                        // which is how the insert adapter stores a null SessionInfo. If even one
                        // is non-NULL, for example createdAt holding 0, a SessionInfo is created,
                        // and every absent string inside it is set to null.
                        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfAuthToken) && _cursor.isNull(_cursorIndexOfRefreshToken) && _cursor.isNull(_cursorIndexOfAuthTokenExpiresAt) && _cursor.isNull(_cursorIndexOfRefreshTokenExpiresAt) && _cursor.isNull(_cursorIndexOfLastLoggedinIP) && _cursor.isNull(_cursorIndexOfLastLoggedinDate) && _cursor.isNull(_cursorIndexOfUserAgent) && _cursor.isNull(_cursorIndexOfApplicationId) && _cursor.isNull(_cursorIndexOfClientId) && _cursor.isNull(_cursorIndexOfScopes) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfAppName) && _cursor.isNull(_cursorIndexOfDeviceCode) && _cursor.isNull(_cursorIndexOfSoftwareVersion) && _cursor.isNull(_cursorIndexOfNotificationType) && _cursor.isNull(_cursorIndexOfRegistrationId) && _cursor.isNull(_cursorIndexOfSnsEndpoint) && _cursor.isNull(_cursorIndexOfCertType) && _cursor.isNull(_cursorIndexOfAppUniqueId) && _cursor.isNull(_cursorIndexOfBaiduUserId) && _cursor.isNull(_cursorIndexOfBaiduChannelId) && _cursor.isNull(_cursorIndexOfNotificationEnabled) && _cursor.isNull(_cursorIndexOfIsSharedDevice) && _cursor.isNull(_cursorIndexOfIsVoiceNotificationEnabled)) {
                            _tmpUserSessionInfo = null;
                        } else {
                            _tmpUserSessionInfo = new SessionInfo();
                            final String _tmpId;
                            // Each nullable string is checked with isNull first, so a NULL column
                            // becomes a Java null rather than depending on what the cursor returns
                            // for getString on NULL.
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getString(_cursorIndexOfId);
                            }
                            _tmpUserSessionInfo.setId(_tmpId);
                            final String _tmpUserId;
                            if (_cursor.isNull(_cursorIndexOfUserId)) {
                                _tmpUserId = null;
                            } else {
                                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                            }
                            _tmpUserSessionInfo.setUserId(_tmpUserId);
                            final String _tmpAuthToken;
                            if (_cursor.isNull(_cursorIndexOfAuthToken)) {
                                _tmpAuthToken = null;
                            } else {
                                _tmpAuthToken = _cursor.getString(_cursorIndexOfAuthToken);
                            }
                            _tmpUserSessionInfo.setAuthToken(_tmpAuthToken);
                            final String _tmpRefreshToken;
                            if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
                                _tmpRefreshToken = null;
                            } else {
                                _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
                            }
                            _tmpUserSessionInfo.setRefreshToken(_tmpRefreshToken);
                            final String _tmpAuthTokenExpiresAt;
                            if (_cursor.isNull(_cursorIndexOfAuthTokenExpiresAt)) {
                                _tmpAuthTokenExpiresAt = null;
                            } else {
                                _tmpAuthTokenExpiresAt = _cursor.getString(_cursorIndexOfAuthTokenExpiresAt);
                            }
                            _tmpUserSessionInfo.setAuthTokenExpiresAt(_tmpAuthTokenExpiresAt);
                            final String _tmpRefreshTokenExpiresAt;
                            if (_cursor.isNull(_cursorIndexOfRefreshTokenExpiresAt)) {
                                _tmpRefreshTokenExpiresAt = null;
                            } else {
                                _tmpRefreshTokenExpiresAt = _cursor.getString(_cursorIndexOfRefreshTokenExpiresAt);
                            }
                            _tmpUserSessionInfo.setRefreshTokenExpiresAt(_tmpRefreshTokenExpiresAt);
                            final String _tmpLastLoggedinIP;
                            if (_cursor.isNull(_cursorIndexOfLastLoggedinIP)) {
                                _tmpLastLoggedinIP = null;
                            } else {
                                _tmpLastLoggedinIP = _cursor.getString(_cursorIndexOfLastLoggedinIP);
                            }
                            _tmpUserSessionInfo.setLastLoggedinIP(_tmpLastLoggedinIP);
                            final String _tmpLastLoggedinDate;
                            if (_cursor.isNull(_cursorIndexOfLastLoggedinDate)) {
                                _tmpLastLoggedinDate = null;
                            } else {
                                _tmpLastLoggedinDate = _cursor.getString(_cursorIndexOfLastLoggedinDate);
                            }
                            _tmpUserSessionInfo.setLastLoggedinDate(_tmpLastLoggedinDate);
                            final String _tmpUserAgent;
                            if (_cursor.isNull(_cursorIndexOfUserAgent)) {
                                _tmpUserAgent = null;
                            } else {
                                _tmpUserAgent = _cursor.getString(_cursorIndexOfUserAgent);
                            }
                            _tmpUserSessionInfo.setUserAgent(_tmpUserAgent);
                            final String _tmpApplicationId;
                            if (_cursor.isNull(_cursorIndexOfApplicationId)) {
                                _tmpApplicationId = null;
                            } else {
                                _tmpApplicationId = _cursor.getString(_cursorIndexOfApplicationId);
                            }
                            _tmpUserSessionInfo.setApplicationId(_tmpApplicationId);
                            final String _tmpClientId;
                            if (_cursor.isNull(_cursorIndexOfClientId)) {
                                _tmpClientId = null;
                            } else {
                                _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
                            }
                            _tmpUserSessionInfo.setClientId(_tmpClientId);
                            final String _tmpScopes;
                            if (_cursor.isNull(_cursorIndexOfScopes)) {
                                _tmpScopes = null;
                            } else {
                                _tmpScopes = _cursor.getString(_cursorIndexOfScopes);
                            }
                            _tmpUserSessionInfo.setScopes(_tmpScopes);
                            // createdAt and updatedAt are read as plain longs with no NULL check,
                            // because they are primitive fields on SessionInfo.
                            _tmpUserSessionInfo.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
                            _tmpUserSessionInfo.setUpdatedAt(_cursor.getLong(_cursorIndexOfUpdatedAt));
                            final String _tmpAppName;
                            if (_cursor.isNull(_cursorIndexOfAppName)) {
                                _tmpAppName = null;
                            } else {
                                _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                            }
                            _tmpUserSessionInfo.setAppName(_tmpAppName);
                            final String _tmpDeviceCode;
                            if (_cursor.isNull(_cursorIndexOfDeviceCode)) {
                                _tmpDeviceCode = null;
                            } else {
                                _tmpDeviceCode = _cursor.getString(_cursorIndexOfDeviceCode);
                            }
                            _tmpUserSessionInfo.setDeviceCode(_tmpDeviceCode);
                            final String _tmpSoftwareVersion;
                            if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
                                _tmpSoftwareVersion = null;
                            } else {
                                _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
                            }
                            _tmpUserSessionInfo.setSoftwareVersion(_tmpSoftwareVersion);
                            final String _tmpNotificationType;
                            if (_cursor.isNull(_cursorIndexOfNotificationType)) {
                                _tmpNotificationType = null;
                            } else {
                                _tmpNotificationType = _cursor.getString(_cursorIndexOfNotificationType);
                            }
                            _tmpUserSessionInfo.setNotificationType(_tmpNotificationType);
                            final String _tmpRegistrationId;
                            if (_cursor.isNull(_cursorIndexOfRegistrationId)) {
                                _tmpRegistrationId = null;
                            } else {
                                _tmpRegistrationId = _cursor.getString(_cursorIndexOfRegistrationId);
                            }
                            _tmpUserSessionInfo.setRegistrationId(_tmpRegistrationId);
                            final String _tmpSnsEndpoint;
                            if (_cursor.isNull(_cursorIndexOfSnsEndpoint)) {
                                _tmpSnsEndpoint = null;
                            } else {
                                _tmpSnsEndpoint = _cursor.getString(_cursorIndexOfSnsEndpoint);
                            }
                            _tmpUserSessionInfo.setSnsEndpoint(_tmpSnsEndpoint);
                            // certType is read as an int without a NULL check, matching the
                            // primitive the insert adapter binds.
                            _tmpUserSessionInfo.setCertType(_cursor.getInt(_cursorIndexOfCertType));
                            final String _tmpAppUniqueId;
                            if (_cursor.isNull(_cursorIndexOfAppUniqueId)) {
                                _tmpAppUniqueId = null;
                            } else {
                                _tmpAppUniqueId = _cursor.getString(_cursorIndexOfAppUniqueId);
                            }
                            _tmpUserSessionInfo.setAppUniqueId(_tmpAppUniqueId);
                            final String _tmpBaiduUserId;
                            if (_cursor.isNull(_cursorIndexOfBaiduUserId)) {
                                _tmpBaiduUserId = null;
                            } else {
                                _tmpBaiduUserId = _cursor.getString(_cursorIndexOfBaiduUserId);
                            }
                            _tmpUserSessionInfo.setBaiduUserId(_tmpBaiduUserId);
                            final String _tmpBaiduChannelId;
                            if (_cursor.isNull(_cursorIndexOfBaiduChannelId)) {
                                _tmpBaiduChannelId = null;
                            } else {
                                _tmpBaiduChannelId = _cursor.getString(_cursorIndexOfBaiduChannelId);
                            }
                            _tmpUserSessionInfo.setBaiduChannelId(_tmpBaiduChannelId);
                            // notificationEnabled is decoded in two steps. NULL becomes a null
                            // Integer and then a null Boolean; otherwise any non-zero value
                            // becomes true. Stored 1 gives true, 0 gives false and NULL gives
                            // null.
                            final Integer _tmp;
                            if (_cursor.isNull(_cursorIndexOfNotificationEnabled)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getInt(_cursorIndexOfNotificationEnabled);
                            }
                            final Boolean _tmpNotificationEnabled;
                            if (_tmp == null) {
                                _tmpNotificationEnabled = null;
                            } else {
                                _tmpNotificationEnabled = _tmp != 0;
                            }
                            _tmpUserSessionInfo.setNotificationEnabled(_tmpNotificationEnabled);
                            // The two primitive flags treat any non-zero integer as true. For
                            // example, a stored 1 sets isSharedDevice to true and a stored 0 sets
                            // it to false.
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSharedDevice);
                            _tmpUserSessionInfo.setSharedDevice(_tmp_1 != 0);
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(_cursorIndexOfIsVoiceNotificationEnabled);
                            _tmpUserSessionInfo.setVoiceNotificationEnabled(_tmp_2 != 0);
                        }
                        // The outer UserSessionInfo is created for every row, even when its nested
                        // SessionInfo is null. sid is read as an int, and the three top-level
                        // strings follow the usual NULL check.
                        _item = new UserSessionInfo();
                        final int _tmpSid;
                        _tmpSid = _cursor.getInt(_cursorIndexOfSid);
                        _item.setSid(_tmpSid);
                        final String _tmpEmail;
                        if (_cursor.isNull(_cursorIndexOfEmail)) {
                            _tmpEmail = null;
                        } else {
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        }
                        _item.setEmail(_tmpEmail);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setName(_tmpName);
                        final String _tmpUniqueRegistrationId;
                        if (_cursor.isNull(_cursorIndexOfUniqueRegistrationId)) {
                            _tmpUniqueRegistrationId = null;
                        } else {
                            _tmpUniqueRegistrationId = _cursor.getString(_cursorIndexOfUniqueRegistrationId);
                        }
                        _item.setUniqueRegistrationId(_tmpUniqueRegistrationId);
                        // The nested object is attached last, so a row with an all-NULL session
                        // block yields a UserSessionInfo whose getUserSessionInfo is null.
                        _item.setUserSessionInfo(_tmpUserSessionInfo);
                        _result[_index] = _item;
                        _index++;
                    }
                    return _result;
                } finally {
                    // Closing the cursor in finally frees it even when mapping throws. The query
                    // object is not released here because the next refresh reuses it.
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Single-row LiveData over the same table. It maps only the first row the cursor returns,
     * ignores the rest, and emits null when the table is empty. With no ORDER BY, the first row is
     * whichever SQLite returns first. It re-runs after every committed write to UserSessionInfo,
     * including both updateUserSession overloads.
     */
    @Override
    public LiveData<UserSessionInfo> getUserSession() {
        final String _sql = "SELECT * FROM UserSessionInfo";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"UserSessionInfo"}, false, new Callable<UserSessionInfo>() {
            // As in getAllUserSessions, the query object is released only when this callable is
            // garbage-collected, because each refresh runs the same query again.
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public UserSessionInfo call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Same by-name lookups as the array reader, so both readers keep working if
                    // the table's column order changes, as long as the names stay the same.
                    final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfUniqueRegistrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueRegistrationId");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfAuthToken = CursorUtil.getColumnIndexOrThrow(_cursor, "authToken");
                    final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
                    final int _cursorIndexOfAuthTokenExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "authTokenExpiresAt");
                    final int _cursorIndexOfRefreshTokenExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshTokenExpiresAt");
                    final int _cursorIndexOfLastLoggedinIP = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoggedinIP");
                    final int _cursorIndexOfLastLoggedinDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoggedinDate");
                    final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "userAgent");
                    final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
                    final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
                    final int _cursorIndexOfScopes = CursorUtil.getColumnIndexOrThrow(_cursor, "scopes");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
                    final int _cursorIndexOfDeviceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceCode");
                    final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVersion");
                    final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationType");
                    final int _cursorIndexOfRegistrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationId");
                    final int _cursorIndexOfSnsEndpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "snsEndpoint");
                    final int _cursorIndexOfCertType = CursorUtil.getColumnIndexOrThrow(_cursor, "certType");
                    final int _cursorIndexOfAppUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "appUniqueId");
                    final int _cursorIndexOfBaiduUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "baiduUserId");
                    final int _cursorIndexOfBaiduChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "baiduChannelId");
                    final int _cursorIndexOfNotificationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationEnabled");
                    final int _cursorIndexOfIsSharedDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "isSharedDevice");
                    final int _cursorIndexOfIsVoiceNotificationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isVoiceNotificationEnabled");
                    final UserSessionInfo _result;
                    // moveToFirst returns false on an empty table, and the result is then null.
                    // Observers must therefore handle a null value, for example after
                    // deleteUserSessionInfo.
                    if (_cursor.moveToFirst()) {
                        final SessionInfo _tmpUserSessionInfo;
                        // The same all-NULL test as the array reader decides between a null
                        // SessionInfo and one filled from the columns.
                        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfAuthToken) && _cursor.isNull(_cursorIndexOfRefreshToken) && _cursor.isNull(_cursorIndexOfAuthTokenExpiresAt) && _cursor.isNull(_cursorIndexOfRefreshTokenExpiresAt) && _cursor.isNull(_cursorIndexOfLastLoggedinIP) && _cursor.isNull(_cursorIndexOfLastLoggedinDate) && _cursor.isNull(_cursorIndexOfUserAgent) && _cursor.isNull(_cursorIndexOfApplicationId) && _cursor.isNull(_cursorIndexOfClientId) && _cursor.isNull(_cursorIndexOfScopes) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfAppName) && _cursor.isNull(_cursorIndexOfDeviceCode) && _cursor.isNull(_cursorIndexOfSoftwareVersion) && _cursor.isNull(_cursorIndexOfNotificationType) && _cursor.isNull(_cursorIndexOfRegistrationId) && _cursor.isNull(_cursorIndexOfSnsEndpoint) && _cursor.isNull(_cursorIndexOfCertType) && _cursor.isNull(_cursorIndexOfAppUniqueId) && _cursor.isNull(_cursorIndexOfBaiduUserId) && _cursor.isNull(_cursorIndexOfBaiduChannelId) && _cursor.isNull(_cursorIndexOfNotificationEnabled) && _cursor.isNull(_cursorIndexOfIsSharedDevice) && _cursor.isNull(_cursorIndexOfIsVoiceNotificationEnabled)) {
                            _tmpUserSessionInfo = null;
                        } else {
                            _tmpUserSessionInfo = new SessionInfo();
                            final String _tmpId;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getString(_cursorIndexOfId);
                            }
                            _tmpUserSessionInfo.setId(_tmpId);
                            final String _tmpUserId;
                            if (_cursor.isNull(_cursorIndexOfUserId)) {
                                _tmpUserId = null;
                            } else {
                                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                            }
                            _tmpUserSessionInfo.setUserId(_tmpUserId);
                            final String _tmpAuthToken;
                            if (_cursor.isNull(_cursorIndexOfAuthToken)) {
                                _tmpAuthToken = null;
                            } else {
                                _tmpAuthToken = _cursor.getString(_cursorIndexOfAuthToken);
                            }
                            _tmpUserSessionInfo.setAuthToken(_tmpAuthToken);
                            final String _tmpRefreshToken;
                            if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
                                _tmpRefreshToken = null;
                            } else {
                                _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
                            }
                            _tmpUserSessionInfo.setRefreshToken(_tmpRefreshToken);
                            final String _tmpAuthTokenExpiresAt;
                            if (_cursor.isNull(_cursorIndexOfAuthTokenExpiresAt)) {
                                _tmpAuthTokenExpiresAt = null;
                            } else {
                                _tmpAuthTokenExpiresAt = _cursor.getString(_cursorIndexOfAuthTokenExpiresAt);
                            }
                            _tmpUserSessionInfo.setAuthTokenExpiresAt(_tmpAuthTokenExpiresAt);
                            final String _tmpRefreshTokenExpiresAt;
                            if (_cursor.isNull(_cursorIndexOfRefreshTokenExpiresAt)) {
                                _tmpRefreshTokenExpiresAt = null;
                            } else {
                                _tmpRefreshTokenExpiresAt = _cursor.getString(_cursorIndexOfRefreshTokenExpiresAt);
                            }
                            _tmpUserSessionInfo.setRefreshTokenExpiresAt(_tmpRefreshTokenExpiresAt);
                            final String _tmpLastLoggedinIP;
                            if (_cursor.isNull(_cursorIndexOfLastLoggedinIP)) {
                                _tmpLastLoggedinIP = null;
                            } else {
                                _tmpLastLoggedinIP = _cursor.getString(_cursorIndexOfLastLoggedinIP);
                            }
                            _tmpUserSessionInfo.setLastLoggedinIP(_tmpLastLoggedinIP);
                            final String _tmpLastLoggedinDate;
                            if (_cursor.isNull(_cursorIndexOfLastLoggedinDate)) {
                                _tmpLastLoggedinDate = null;
                            } else {
                                _tmpLastLoggedinDate = _cursor.getString(_cursorIndexOfLastLoggedinDate);
                            }
                            _tmpUserSessionInfo.setLastLoggedinDate(_tmpLastLoggedinDate);
                            final String _tmpUserAgent;
                            if (_cursor.isNull(_cursorIndexOfUserAgent)) {
                                _tmpUserAgent = null;
                            } else {
                                _tmpUserAgent = _cursor.getString(_cursorIndexOfUserAgent);
                            }
                            _tmpUserSessionInfo.setUserAgent(_tmpUserAgent);
                            final String _tmpApplicationId;
                            if (_cursor.isNull(_cursorIndexOfApplicationId)) {
                                _tmpApplicationId = null;
                            } else {
                                _tmpApplicationId = _cursor.getString(_cursorIndexOfApplicationId);
                            }
                            _tmpUserSessionInfo.setApplicationId(_tmpApplicationId);
                            final String _tmpClientId;
                            if (_cursor.isNull(_cursorIndexOfClientId)) {
                                _tmpClientId = null;
                            } else {
                                _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
                            }
                            _tmpUserSessionInfo.setClientId(_tmpClientId);
                            final String _tmpScopes;
                            if (_cursor.isNull(_cursorIndexOfScopes)) {
                                _tmpScopes = null;
                            } else {
                                _tmpScopes = _cursor.getString(_cursorIndexOfScopes);
                            }
                            _tmpUserSessionInfo.setScopes(_tmpScopes);
                            _tmpUserSessionInfo.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
                            _tmpUserSessionInfo.setUpdatedAt(_cursor.getLong(_cursorIndexOfUpdatedAt));
                            final String _tmpAppName;
                            if (_cursor.isNull(_cursorIndexOfAppName)) {
                                _tmpAppName = null;
                            } else {
                                _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                            }
                            _tmpUserSessionInfo.setAppName(_tmpAppName);
                            final String _tmpDeviceCode;
                            if (_cursor.isNull(_cursorIndexOfDeviceCode)) {
                                _tmpDeviceCode = null;
                            } else {
                                _tmpDeviceCode = _cursor.getString(_cursorIndexOfDeviceCode);
                            }
                            _tmpUserSessionInfo.setDeviceCode(_tmpDeviceCode);
                            final String _tmpSoftwareVersion;
                            if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
                                _tmpSoftwareVersion = null;
                            } else {
                                _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
                            }
                            _tmpUserSessionInfo.setSoftwareVersion(_tmpSoftwareVersion);
                            final String _tmpNotificationType;
                            if (_cursor.isNull(_cursorIndexOfNotificationType)) {
                                _tmpNotificationType = null;
                            } else {
                                _tmpNotificationType = _cursor.getString(_cursorIndexOfNotificationType);
                            }
                            _tmpUserSessionInfo.setNotificationType(_tmpNotificationType);
                            final String _tmpRegistrationId;
                            if (_cursor.isNull(_cursorIndexOfRegistrationId)) {
                                _tmpRegistrationId = null;
                            } else {
                                _tmpRegistrationId = _cursor.getString(_cursorIndexOfRegistrationId);
                            }
                            _tmpUserSessionInfo.setRegistrationId(_tmpRegistrationId);
                            final String _tmpSnsEndpoint;
                            if (_cursor.isNull(_cursorIndexOfSnsEndpoint)) {
                                _tmpSnsEndpoint = null;
                            } else {
                                _tmpSnsEndpoint = _cursor.getString(_cursorIndexOfSnsEndpoint);
                            }
                            _tmpUserSessionInfo.setSnsEndpoint(_tmpSnsEndpoint);
                            _tmpUserSessionInfo.setCertType(_cursor.getInt(_cursorIndexOfCertType));
                            final String _tmpAppUniqueId;
                            if (_cursor.isNull(_cursorIndexOfAppUniqueId)) {
                                _tmpAppUniqueId = null;
                            } else {
                                _tmpAppUniqueId = _cursor.getString(_cursorIndexOfAppUniqueId);
                            }
                            _tmpUserSessionInfo.setAppUniqueId(_tmpAppUniqueId);
                            final String _tmpBaiduUserId;
                            if (_cursor.isNull(_cursorIndexOfBaiduUserId)) {
                                _tmpBaiduUserId = null;
                            } else {
                                _tmpBaiduUserId = _cursor.getString(_cursorIndexOfBaiduUserId);
                            }
                            _tmpUserSessionInfo.setBaiduUserId(_tmpBaiduUserId);
                            final String _tmpBaiduChannelId;
                            if (_cursor.isNull(_cursorIndexOfBaiduChannelId)) {
                                _tmpBaiduChannelId = null;
                            } else {
                                _tmpBaiduChannelId = _cursor.getString(_cursorIndexOfBaiduChannelId);
                            }
                            _tmpUserSessionInfo.setBaiduChannelId(_tmpBaiduChannelId);
                            final Integer _tmp;
                            if (_cursor.isNull(_cursorIndexOfNotificationEnabled)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getInt(_cursorIndexOfNotificationEnabled);
                            }
                            final Boolean _tmpNotificationEnabled;
                            if (_tmp == null) {
                                _tmpNotificationEnabled = null;
                            } else {
                                _tmpNotificationEnabled = _tmp != 0;
                            }
                            // notificationEnabled keeps its three states here as well: NULL gives
                            // null, 0 gives false and any other value gives true.
                            _tmpUserSessionInfo.setNotificationEnabled(_tmpNotificationEnabled);
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSharedDevice);
                            _tmpUserSessionInfo.setSharedDevice(_tmp_1 != 0);
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(_cursorIndexOfIsVoiceNotificationEnabled);
                            _tmpUserSessionInfo.setVoiceNotificationEnabled(_tmp_2 != 0);
                        }
                        // Built only when a first row exists. The nested SessionInfo, possibly
                        // null, is attached after the top-level fields are set.
                        _result = new UserSessionInfo();
                        final int _tmpSid;
                        _tmpSid = _cursor.getInt(_cursorIndexOfSid);
                        _result.setSid(_tmpSid);
                        final String _tmpEmail;
                        if (_cursor.isNull(_cursorIndexOfEmail)) {
                            _tmpEmail = null;
                        } else {
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        }
                        _result.setEmail(_tmpEmail);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _result.setName(_tmpName);
                        final String _tmpUniqueRegistrationId;
                        if (_cursor.isNull(_cursorIndexOfUniqueRegistrationId)) {
                            _tmpUniqueRegistrationId = null;
                        } else {
                            _tmpUniqueRegistrationId = _cursor.getString(_cursorIndexOfUniqueRegistrationId);
                        }
                        _result.setUniqueRegistrationId(_tmpUniqueRegistrationId);
                        _result.setUserSessionInfo(_tmpUserSessionInfo);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Blocking lookup of the session whose nested id column equals the argument. Because the id
     * lives inside SessionInfo, rows stored with a null SessionInfo never match. A null argument
     * binds NULL, and id = NULL matches no row, so the result is null. If more than one row
     * matches, only the first is mapped.
     */
    @Override
    public UserSessionInfo getUserSession(String id) {
        final String _sql = "SELECT * FROM UserSessionInfo WHERE id = ?";
        // Acquires a pooled query with room for one argument, matching the single placeholder in
        // the WHERE clause.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // The check runs after binding and before the query. It rejects use inside a suspending
        // Room transaction, which this blocking read cannot join.
        __db.assertNotSuspendingTransaction();
        // Runs on the caller's thread and blocks it until the cursor is ready.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfUniqueRegistrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueRegistrationId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfAuthToken = CursorUtil.getColumnIndexOrThrow(_cursor, "authToken");
            final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
            final int _cursorIndexOfAuthTokenExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "authTokenExpiresAt");
            final int _cursorIndexOfRefreshTokenExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshTokenExpiresAt");
            final int _cursorIndexOfLastLoggedinIP = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoggedinIP");
            final int _cursorIndexOfLastLoggedinDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoggedinDate");
            final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "userAgent");
            final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
            final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
            final int _cursorIndexOfScopes = CursorUtil.getColumnIndexOrThrow(_cursor, "scopes");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
            final int _cursorIndexOfDeviceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceCode");
            final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVersion");
            final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationType");
            final int _cursorIndexOfRegistrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationId");
            final int _cursorIndexOfSnsEndpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "snsEndpoint");
            final int _cursorIndexOfCertType = CursorUtil.getColumnIndexOrThrow(_cursor, "certType");
            final int _cursorIndexOfAppUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "appUniqueId");
            final int _cursorIndexOfBaiduUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "baiduUserId");
            final int _cursorIndexOfBaiduChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "baiduChannelId");
            final int _cursorIndexOfNotificationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationEnabled");
            final int _cursorIndexOfIsSharedDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "isSharedDevice");
            final int _cursorIndexOfIsVoiceNotificationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isVoiceNotificationEnabled");
            final UserSessionInfo _result;
            if (_cursor.moveToFirst()) {
                final SessionInfo _tmpUserSessionInfo;
                // Same all-NULL rule for SessionInfo. Any row found by id has a non-NULL id
                // column, so this branch never yields null here.
                if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfAuthToken) && _cursor.isNull(_cursorIndexOfRefreshToken) && _cursor.isNull(_cursorIndexOfAuthTokenExpiresAt) && _cursor.isNull(_cursorIndexOfRefreshTokenExpiresAt) && _cursor.isNull(_cursorIndexOfLastLoggedinIP) && _cursor.isNull(_cursorIndexOfLastLoggedinDate) && _cursor.isNull(_cursorIndexOfUserAgent) && _cursor.isNull(_cursorIndexOfApplicationId) && _cursor.isNull(_cursorIndexOfClientId) && _cursor.isNull(_cursorIndexOfScopes) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfAppName) && _cursor.isNull(_cursorIndexOfDeviceCode) && _cursor.isNull(_cursorIndexOfSoftwareVersion) && _cursor.isNull(_cursorIndexOfNotificationType) && _cursor.isNull(_cursorIndexOfRegistrationId) && _cursor.isNull(_cursorIndexOfSnsEndpoint) && _cursor.isNull(_cursorIndexOfCertType) && _cursor.isNull(_cursorIndexOfAppUniqueId) && _cursor.isNull(_cursorIndexOfBaiduUserId) && _cursor.isNull(_cursorIndexOfBaiduChannelId) && _cursor.isNull(_cursorIndexOfNotificationEnabled) && _cursor.isNull(_cursorIndexOfIsSharedDevice) && _cursor.isNull(_cursorIndexOfIsVoiceNotificationEnabled)) {
                    _tmpUserSessionInfo = null;
                } else {
                    _tmpUserSessionInfo = new SessionInfo();
                    final String _tmpId;
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                    }
                    _tmpUserSessionInfo.setId(_tmpId);
                    final String _tmpUserId;
                    if (_cursor.isNull(_cursorIndexOfUserId)) {
                        _tmpUserId = null;
                    } else {
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                    }
                    _tmpUserSessionInfo.setUserId(_tmpUserId);
                    final String _tmpAuthToken;
                    if (_cursor.isNull(_cursorIndexOfAuthToken)) {
                        _tmpAuthToken = null;
                    } else {
                        _tmpAuthToken = _cursor.getString(_cursorIndexOfAuthToken);
                    }
                    _tmpUserSessionInfo.setAuthToken(_tmpAuthToken);
                    final String _tmpRefreshToken;
                    if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
                        _tmpRefreshToken = null;
                    } else {
                        _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
                    }
                    _tmpUserSessionInfo.setRefreshToken(_tmpRefreshToken);
                    final String _tmpAuthTokenExpiresAt;
                    if (_cursor.isNull(_cursorIndexOfAuthTokenExpiresAt)) {
                        _tmpAuthTokenExpiresAt = null;
                    } else {
                        _tmpAuthTokenExpiresAt = _cursor.getString(_cursorIndexOfAuthTokenExpiresAt);
                    }
                    _tmpUserSessionInfo.setAuthTokenExpiresAt(_tmpAuthTokenExpiresAt);
                    final String _tmpRefreshTokenExpiresAt;
                    if (_cursor.isNull(_cursorIndexOfRefreshTokenExpiresAt)) {
                        _tmpRefreshTokenExpiresAt = null;
                    } else {
                        _tmpRefreshTokenExpiresAt = _cursor.getString(_cursorIndexOfRefreshTokenExpiresAt);
                    }
                    _tmpUserSessionInfo.setRefreshTokenExpiresAt(_tmpRefreshTokenExpiresAt);
                    final String _tmpLastLoggedinIP;
                    if (_cursor.isNull(_cursorIndexOfLastLoggedinIP)) {
                        _tmpLastLoggedinIP = null;
                    } else {
                        _tmpLastLoggedinIP = _cursor.getString(_cursorIndexOfLastLoggedinIP);
                    }
                    _tmpUserSessionInfo.setLastLoggedinIP(_tmpLastLoggedinIP);
                    final String _tmpLastLoggedinDate;
                    if (_cursor.isNull(_cursorIndexOfLastLoggedinDate)) {
                        _tmpLastLoggedinDate = null;
                    } else {
                        _tmpLastLoggedinDate = _cursor.getString(_cursorIndexOfLastLoggedinDate);
                    }
                    _tmpUserSessionInfo.setLastLoggedinDate(_tmpLastLoggedinDate);
                    final String _tmpUserAgent;
                    if (_cursor.isNull(_cursorIndexOfUserAgent)) {
                        _tmpUserAgent = null;
                    } else {
                        _tmpUserAgent = _cursor.getString(_cursorIndexOfUserAgent);
                    }
                    _tmpUserSessionInfo.setUserAgent(_tmpUserAgent);
                    final String _tmpApplicationId;
                    if (_cursor.isNull(_cursorIndexOfApplicationId)) {
                        _tmpApplicationId = null;
                    } else {
                        _tmpApplicationId = _cursor.getString(_cursorIndexOfApplicationId);
                    }
                    _tmpUserSessionInfo.setApplicationId(_tmpApplicationId);
                    final String _tmpClientId;
                    if (_cursor.isNull(_cursorIndexOfClientId)) {
                        _tmpClientId = null;
                    } else {
                        _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
                    }
                    _tmpUserSessionInfo.setClientId(_tmpClientId);
                    final String _tmpScopes;
                    if (_cursor.isNull(_cursorIndexOfScopes)) {
                        _tmpScopes = null;
                    } else {
                        _tmpScopes = _cursor.getString(_cursorIndexOfScopes);
                    }
                    _tmpUserSessionInfo.setScopes(_tmpScopes);
                    // The timestamps are read into temporaries first, but the values match the
                    // other readers: plain longs with no NULL handling.
                    final long _tmpCreatedAt;
                    _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                    _tmpUserSessionInfo.setCreatedAt(_tmpCreatedAt);
                    final long _tmpUpdatedAt;
                    _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                    _tmpUserSessionInfo.setUpdatedAt(_tmpUpdatedAt);
                    final String _tmpAppName;
                    if (_cursor.isNull(_cursorIndexOfAppName)) {
                        _tmpAppName = null;
                    } else {
                        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                    }
                    _tmpUserSessionInfo.setAppName(_tmpAppName);
                    final String _tmpDeviceCode;
                    if (_cursor.isNull(_cursorIndexOfDeviceCode)) {
                        _tmpDeviceCode = null;
                    } else {
                        _tmpDeviceCode = _cursor.getString(_cursorIndexOfDeviceCode);
                    }
                    _tmpUserSessionInfo.setDeviceCode(_tmpDeviceCode);
                    final String _tmpSoftwareVersion;
                    if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
                        _tmpSoftwareVersion = null;
                    } else {
                        _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
                    }
                    _tmpUserSessionInfo.setSoftwareVersion(_tmpSoftwareVersion);
                    final String _tmpNotificationType;
                    if (_cursor.isNull(_cursorIndexOfNotificationType)) {
                        _tmpNotificationType = null;
                    } else {
                        _tmpNotificationType = _cursor.getString(_cursorIndexOfNotificationType);
                    }
                    _tmpUserSessionInfo.setNotificationType(_tmpNotificationType);
                    final String _tmpRegistrationId;
                    if (_cursor.isNull(_cursorIndexOfRegistrationId)) {
                        _tmpRegistrationId = null;
                    } else {
                        _tmpRegistrationId = _cursor.getString(_cursorIndexOfRegistrationId);
                    }
                    _tmpUserSessionInfo.setRegistrationId(_tmpRegistrationId);
                    final String _tmpSnsEndpoint;
                    if (_cursor.isNull(_cursorIndexOfSnsEndpoint)) {
                        _tmpSnsEndpoint = null;
                    } else {
                        _tmpSnsEndpoint = _cursor.getString(_cursorIndexOfSnsEndpoint);
                    }
                    _tmpUserSessionInfo.setSnsEndpoint(_tmpSnsEndpoint);
                    _tmpUserSessionInfo.setCertType(_cursor.getInt(_cursorIndexOfCertType));
                    final String _tmpAppUniqueId;
                    if (_cursor.isNull(_cursorIndexOfAppUniqueId)) {
                        _tmpAppUniqueId = null;
                    } else {
                        _tmpAppUniqueId = _cursor.getString(_cursorIndexOfAppUniqueId);
                    }
                    _tmpUserSessionInfo.setAppUniqueId(_tmpAppUniqueId);
                    final String _tmpBaiduUserId;
                    if (_cursor.isNull(_cursorIndexOfBaiduUserId)) {
                        _tmpBaiduUserId = null;
                    } else {
                        _tmpBaiduUserId = _cursor.getString(_cursorIndexOfBaiduUserId);
                    }
                    _tmpUserSessionInfo.setBaiduUserId(_tmpBaiduUserId);
                    final String _tmpBaiduChannelId;
                    if (_cursor.isNull(_cursorIndexOfBaiduChannelId)) {
                        _tmpBaiduChannelId = null;
                    } else {
                        _tmpBaiduChannelId = _cursor.getString(_cursorIndexOfBaiduChannelId);
                    }
                    _tmpUserSessionInfo.setBaiduChannelId(_tmpBaiduChannelId);
                    final Integer _tmp;
                    if (_cursor.isNull(_cursorIndexOfNotificationEnabled)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getInt(_cursorIndexOfNotificationEnabled);
                    }
                    final Boolean _tmpNotificationEnabled;
                    if (_tmp == null) {
                        _tmpNotificationEnabled = null;
                    } else {
                        _tmpNotificationEnabled = _tmp != 0;
                    }
                    _tmpUserSessionInfo.setNotificationEnabled(_tmpNotificationEnabled);
                    // The shared-device and voice flags become true for any non-zero stored value.
                    final int _tmpIsSharedDevice;
                    _tmpIsSharedDevice = _cursor.getInt(_cursorIndexOfIsSharedDevice);
                    _tmpUserSessionInfo.setSharedDevice(_tmpIsSharedDevice != 0);
                    final int _tmpIsVoiceNotificationEnabled;
                    _tmpIsVoiceNotificationEnabled = _cursor.getInt(_cursorIndexOfIsVoiceNotificationEnabled);
                    _tmpUserSessionInfo.setVoiceNotificationEnabled(_tmpIsVoiceNotificationEnabled != 0);
                }
                // The matched row becomes a fresh UserSessionInfo. Nothing is cached, so each call
                // returns a new object.
                _result = new UserSessionInfo();
                final int _tmpSid;
                _tmpSid = _cursor.getInt(_cursorIndexOfSid);
                _result.setSid(_tmpSid);
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                _result.setEmail(_tmpEmail);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _result.setName(_tmpName);
                final String _tmpUniqueRegistrationId;
                if (_cursor.isNull(_cursorIndexOfUniqueRegistrationId)) {
                    _tmpUniqueRegistrationId = null;
                } else {
                    _tmpUniqueRegistrationId = _cursor.getString(_cursorIndexOfUniqueRegistrationId);
                }
                _result.setUniqueRegistrationId(_tmpUniqueRegistrationId);
                _result.setUserSessionInfo(_tmpUserSessionInfo);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released as soon as the mapping ends,
            // because a one-shot read never runs the query again.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Emits the first RegisterResponse row, or null when the table is empty. It re-runs after each
     * committed insert or deleteRegisterResponse.
     */
    @Override
    public LiveData<RegisterResponse> getRegisterResponse() {
        final String _sql = "SELECT * FROM RegisterResponse";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"RegisterResponse"}, false, new Callable<RegisterResponse>() {
            // The query object lives as long as the callable and is released only by finalize,
            // because every refresh reuses it.
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public RegisterResponse call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
                    // The mUniRegId column holds the response's own id. The uniqueRegistrationId
                    // column below belongs to the nested Data.
                    final int _cursorIndexOfUniRegId = CursorUtil.getColumnIndexOrThrow(_cursor, "mUniRegId");
                    final int _cursorIndexOfUniqueRegistrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueRegistrationId");
                    final RegisterResponse _result;
                    if (_cursor.moveToFirst()) {
                        final RegisterResponse.Data _tmpData;
                        // Data is created only when its single column is non-NULL. Inside this
                        // branch the inner isNull check is therefore false, and the stored string
                        // is always read.
                        if (!(_cursor.isNull(_cursorIndexOfUniqueRegistrationId))) {
                            _tmpData = new RegisterResponse.Data();
                            final String _tmpUniqueRegistrationId;
                            if (_cursor.isNull(_cursorIndexOfUniqueRegistrationId)) {
                                _tmpUniqueRegistrationId = null;
                            } else {
                                _tmpUniqueRegistrationId = _cursor.getString(_cursorIndexOfUniqueRegistrationId);
                            }
                            _tmpData.setUniqueRegistrationId(_tmpUniqueRegistrationId);
                        } else {
                            _tmpData = null;
                        }
                        _result = new RegisterResponse();
                        // A NULL status becomes a null Integer rather than 0, preserving what the
                        // adapter stored.
                        final Integer _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        }
                        _result.setStatus(_tmpStatus);
                        final String _tmpMessage;
                        if (_cursor.isNull(_cursorIndexOfMessage)) {
                            _tmpMessage = null;
                        } else {
                            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                        }
                        _result.setMessage(_tmpMessage);
                        final String _tmpMUniRegId;
                        if (_cursor.isNull(_cursorIndexOfUniRegId)) {
                            _tmpMUniRegId = null;
                        } else {
                            _tmpMUniRegId = _cursor.getString(_cursorIndexOfUniRegId);
                        }
                        _result.setUniRegId(_tmpMUniRegId);
                        // Data is attached last and may be null. A response saved with a Data
                        // whose id was null also comes back with a null Data.
                        _result.setData(_tmpData);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Blocking read of the stored bootstrap URLs; getBootStrapURLResponse is the observable
     * counterpart. It returns null when the table is empty and maps only the first row otherwise.
     * Unlike the LiveData version, it releases the pooled query as soon as the cursor closes,
     * because the query is not run again.
     */
    @Override
    public BootStrapURLResponse getBootStrapDetails() {
        final String _sql = "SELECT * FROM BootStrapURLResponse";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Rejects a call from inside a suspending Room transaction before the blocking query
        // starts.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The stored column names carry an m prefix. Each lookup uses the exact name from the
            // adapter's INSERT, so renaming a field's column means changing both.
            final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "mID");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mCreatedAt");
            final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mUpdateAt");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "mCreatedBy");
            final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "mUpdatedBy");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "mName");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "mEmail");
            final int _cursorIndexOfDiscriminator = CursorUtil.getColumnIndexOrThrow(_cursor, "mDiscriminator");
            final int _cursorIndexOfIdentityURL = CursorUtil.getColumnIndexOrThrow(_cursor, "mIdentityURL");
            final int _cursorIndexOfBootStrapURL = CursorUtil.getColumnIndexOrThrow(_cursor, "mBootStrapURL");
            final int _cursorIndexOfApiURL = CursorUtil.getColumnIndexOrThrow(_cursor, "mApiURL");
            final int _cursorIndexOfCSURL = CursorUtil.getColumnIndexOrThrow(_cursor, "mCSURL");
            final int _cursorIndexOfStunURL = CursorUtil.getColumnIndexOrThrow(_cursor, "mStunURL");
            final int _cursorIndexOfMqttURL = CursorUtil.getColumnIndexOrThrow(_cursor, "mMqttURL");
            final int _cursorIndexOfWowzaURL = CursorUtil.getColumnIndexOrThrow(_cursor, "mWowzaURL");
            final int _cursorIndexOfUploadURL = CursorUtil.getColumnIndexOrThrow(_cursor, "mUploadURL");
            final int _cursorIndexOfNtpURL = CursorUtil.getColumnIndexOrThrow(_cursor, "mNtpURL");
            final int _cursorIndexOfPingURL = CursorUtil.getColumnIndexOrThrow(_cursor, "mPingURL");
            final int _cursorIndexOfTalkBackURL = CursorUtil.getColumnIndexOrThrow(_cursor, "mTalkBackURL");
            final int _cursorIndexOfOtaURL = CursorUtil.getColumnIndexOrThrow(_cursor, "mOtaURL");
            final BootStrapURLResponse _result;
            // There is no nested object here, so each column maps straight to one setter, and a
            // NULL column becomes a null string.
            if (_cursor.moveToFirst()) {
                _result = new BootStrapURLResponse();
                final String _tmpID;
                if (_cursor.isNull(_cursorIndexOfID)) {
                    _tmpID = null;
                } else {
                    _tmpID = _cursor.getString(_cursorIndexOfID);
                }
                _result.setID(_tmpID);
                final String _tmpCreatedAt;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmpCreatedAt = null;
                } else {
                    _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                }
                _result.setCreatedAt(_tmpCreatedAt);
                final String _tmpUpdateAt;
                if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
                    _tmpUpdateAt = null;
                } else {
                    _tmpUpdateAt = _cursor.getString(_cursorIndexOfUpdateAt);
                }
                _result.setUpdateAt(_tmpUpdateAt);
                final String _tmpCreatedBy;
                if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
                    _tmpCreatedBy = null;
                } else {
                    _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
                }
                _result.setCreatedBy(_tmpCreatedBy);
                final String _tmpUpdatedBy;
                if (_cursor.isNull(_cursorIndexOfUpdatedBy)) {
                    _tmpUpdatedBy = null;
                } else {
                    _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
                }
                _result.setUpdatedBy(_tmpUpdatedBy);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _result.setName(_tmpName);
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                _result.setEmail(_tmpEmail);
                final String _tmpDiscriminator;
                if (_cursor.isNull(_cursorIndexOfDiscriminator)) {
                    _tmpDiscriminator = null;
                } else {
                    _tmpDiscriminator = _cursor.getString(_cursorIndexOfDiscriminator);
                }
                _result.setDiscriminator(_tmpDiscriminator);
                final String _tmpIdentityURL;
                if (_cursor.isNull(_cursorIndexOfIdentityURL)) {
                    _tmpIdentityURL = null;
                } else {
                    _tmpIdentityURL = _cursor.getString(_cursorIndexOfIdentityURL);
                }
                _result.setIdentityURL(_tmpIdentityURL);
                final String _tmpBootStrapURL;
                if (_cursor.isNull(_cursorIndexOfBootStrapURL)) {
                    _tmpBootStrapURL = null;
                } else {
                    _tmpBootStrapURL = _cursor.getString(_cursorIndexOfBootStrapURL);
                }
                _result.setBootStrapURL(_tmpBootStrapURL);
                final String _tmpApiURL;
                if (_cursor.isNull(_cursorIndexOfApiURL)) {
                    _tmpApiURL = null;
                } else {
                    _tmpApiURL = _cursor.getString(_cursorIndexOfApiURL);
                }
                _result.setApiURL(_tmpApiURL);
                final String _tmpCSURL;
                if (_cursor.isNull(_cursorIndexOfCSURL)) {
                    _tmpCSURL = null;
                } else {
                    _tmpCSURL = _cursor.getString(_cursorIndexOfCSURL);
                }
                _result.setCSURL(_tmpCSURL);
                final String _tmpStunURL;
                if (_cursor.isNull(_cursorIndexOfStunURL)) {
                    _tmpStunURL = null;
                } else {
                    _tmpStunURL = _cursor.getString(_cursorIndexOfStunURL);
                }
                _result.setStunURL(_tmpStunURL);
                final String _tmpMqttURL;
                if (_cursor.isNull(_cursorIndexOfMqttURL)) {
                    _tmpMqttURL = null;
                } else {
                    _tmpMqttURL = _cursor.getString(_cursorIndexOfMqttURL);
                }
                _result.setMqttURL(_tmpMqttURL);
                final String _tmpWowzaURL;
                if (_cursor.isNull(_cursorIndexOfWowzaURL)) {
                    _tmpWowzaURL = null;
                } else {
                    _tmpWowzaURL = _cursor.getString(_cursorIndexOfWowzaURL);
                }
                _result.setWowzaURL(_tmpWowzaURL);
                final String _tmpUploadURL;
                if (_cursor.isNull(_cursorIndexOfUploadURL)) {
                    _tmpUploadURL = null;
                } else {
                    _tmpUploadURL = _cursor.getString(_cursorIndexOfUploadURL);
                }
                _result.setUploadURL(_tmpUploadURL);
                final String _tmpNtpURL;
                if (_cursor.isNull(_cursorIndexOfNtpURL)) {
                    _tmpNtpURL = null;
                } else {
                    _tmpNtpURL = _cursor.getString(_cursorIndexOfNtpURL);
                }
                _result.setNtpURL(_tmpNtpURL);
                final String _tmpPingURL;
                if (_cursor.isNull(_cursorIndexOfPingURL)) {
                    _tmpPingURL = null;
                } else {
                    _tmpPingURL = _cursor.getString(_cursorIndexOfPingURL);
                }
                _result.setPingURL(_tmpPingURL);
                final String _tmpTalkBackURL;
                if (_cursor.isNull(_cursorIndexOfTalkBackURL)) {
                    _tmpTalkBackURL = null;
                } else {
                    _tmpTalkBackURL = _cursor.getString(_cursorIndexOfTalkBackURL);
                }
                _result.setTalkBackURL(_tmpTalkBackURL);
                final String _tmpOtaURL;
                if (_cursor.isNull(_cursorIndexOfOtaURL)) {
                    _tmpOtaURL = null;
                } else {
                    _tmpOtaURL = _cursor.getString(_cursorIndexOfOtaURL);
                }
                _result.setOtaURL(_tmpOtaURL);
            } else {
                _result = null;
            }
            // The result is a new object on every call, and later writes to the table do not
            // change it.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Observable form of getBootStrapDetails. It re-reads after each committed change to
     * BootStrapURLResponse, so after an insert or deleteBootStrapDetails, observers receive the
     * new first row or null.
     */
    @Override
    public LiveData<BootStrapURLResponse> getBootStrapURLResponse() {
        final String _sql = "SELECT * FROM BootStrapURLResponse";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"BootStrapURLResponse"}, false, new Callable<BootStrapURLResponse>() {
            // Releases the pooled query only when the callable is collected, since refreshes keep
            // using it.
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public BootStrapURLResponse call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "mID");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mCreatedAt");
                    final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mUpdateAt");
                    final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "mCreatedBy");
                    final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "mUpdatedBy");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "mName");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "mEmail");
                    final int _cursorIndexOfDiscriminator = CursorUtil.getColumnIndexOrThrow(_cursor, "mDiscriminator");
                    final int _cursorIndexOfIdentityURL = CursorUtil.getColumnIndexOrThrow(_cursor, "mIdentityURL");
                    final int _cursorIndexOfBootStrapURL = CursorUtil.getColumnIndexOrThrow(_cursor, "mBootStrapURL");
                    final int _cursorIndexOfApiURL = CursorUtil.getColumnIndexOrThrow(_cursor, "mApiURL");
                    final int _cursorIndexOfCSURL = CursorUtil.getColumnIndexOrThrow(_cursor, "mCSURL");
                    final int _cursorIndexOfStunURL = CursorUtil.getColumnIndexOrThrow(_cursor, "mStunURL");
                    final int _cursorIndexOfMqttURL = CursorUtil.getColumnIndexOrThrow(_cursor, "mMqttURL");
                    final int _cursorIndexOfWowzaURL = CursorUtil.getColumnIndexOrThrow(_cursor, "mWowzaURL");
                    final int _cursorIndexOfUploadURL = CursorUtil.getColumnIndexOrThrow(_cursor, "mUploadURL");
                    final int _cursorIndexOfNtpURL = CursorUtil.getColumnIndexOrThrow(_cursor, "mNtpURL");
                    final int _cursorIndexOfPingURL = CursorUtil.getColumnIndexOrThrow(_cursor, "mPingURL");
                    final int _cursorIndexOfTalkBackURL = CursorUtil.getColumnIndexOrThrow(_cursor, "mTalkBackURL");
                    final int _cursorIndexOfOtaURL = CursorUtil.getColumnIndexOrThrow(_cursor, "mOtaURL");
                    final BootStrapURLResponse _result;
                    // On an empty table the emitted value is null, which observers must handle.
                    if (_cursor.moveToFirst()) {
                        _result = new BootStrapURLResponse();
                        final String _tmpID;
                        if (_cursor.isNull(_cursorIndexOfID)) {
                            _tmpID = null;
                        } else {
                            _tmpID = _cursor.getString(_cursorIndexOfID);
                        }
                        _result.setID(_tmpID);
                        final String _tmpCreatedAt;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmpCreatedAt = null;
                        } else {
                            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                        }
                        _result.setCreatedAt(_tmpCreatedAt);
                        final String _tmpUpdateAt;
                        if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
                            _tmpUpdateAt = null;
                        } else {
                            _tmpUpdateAt = _cursor.getString(_cursorIndexOfUpdateAt);
                        }
                        _result.setUpdateAt(_tmpUpdateAt);
                        final String _tmpCreatedBy;
                        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
                            _tmpCreatedBy = null;
                        } else {
                            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
                        }
                        _result.setCreatedBy(_tmpCreatedBy);
                        final String _tmpUpdatedBy;
                        if (_cursor.isNull(_cursorIndexOfUpdatedBy)) {
                            _tmpUpdatedBy = null;
                        } else {
                            _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
                        }
                        _result.setUpdatedBy(_tmpUpdatedBy);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _result.setName(_tmpName);
                        final String _tmpEmail;
                        if (_cursor.isNull(_cursorIndexOfEmail)) {
                            _tmpEmail = null;
                        } else {
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        }
                        _result.setEmail(_tmpEmail);
                        final String _tmpDiscriminator;
                        if (_cursor.isNull(_cursorIndexOfDiscriminator)) {
                            _tmpDiscriminator = null;
                        } else {
                            _tmpDiscriminator = _cursor.getString(_cursorIndexOfDiscriminator);
                        }
                        _result.setDiscriminator(_tmpDiscriminator);
                        final String _tmpIdentityURL;
                        if (_cursor.isNull(_cursorIndexOfIdentityURL)) {
                            _tmpIdentityURL = null;
                        } else {
                            _tmpIdentityURL = _cursor.getString(_cursorIndexOfIdentityURL);
                        }
                        _result.setIdentityURL(_tmpIdentityURL);
                        final String _tmpBootStrapURL;
                        if (_cursor.isNull(_cursorIndexOfBootStrapURL)) {
                            _tmpBootStrapURL = null;
                        } else {
                            _tmpBootStrapURL = _cursor.getString(_cursorIndexOfBootStrapURL);
                        }
                        _result.setBootStrapURL(_tmpBootStrapURL);
                        final String _tmpApiURL;
                        if (_cursor.isNull(_cursorIndexOfApiURL)) {
                            _tmpApiURL = null;
                        } else {
                            _tmpApiURL = _cursor.getString(_cursorIndexOfApiURL);
                        }
                        _result.setApiURL(_tmpApiURL);
                        final String _tmpCSURL;
                        if (_cursor.isNull(_cursorIndexOfCSURL)) {
                            _tmpCSURL = null;
                        } else {
                            _tmpCSURL = _cursor.getString(_cursorIndexOfCSURL);
                        }
                        _result.setCSURL(_tmpCSURL);
                        final String _tmpStunURL;
                        if (_cursor.isNull(_cursorIndexOfStunURL)) {
                            _tmpStunURL = null;
                        } else {
                            _tmpStunURL = _cursor.getString(_cursorIndexOfStunURL);
                        }
                        _result.setStunURL(_tmpStunURL);
                        final String _tmpMqttURL;
                        if (_cursor.isNull(_cursorIndexOfMqttURL)) {
                            _tmpMqttURL = null;
                        } else {
                            _tmpMqttURL = _cursor.getString(_cursorIndexOfMqttURL);
                        }
                        _result.setMqttURL(_tmpMqttURL);
                        final String _tmpWowzaURL;
                        if (_cursor.isNull(_cursorIndexOfWowzaURL)) {
                            _tmpWowzaURL = null;
                        } else {
                            _tmpWowzaURL = _cursor.getString(_cursorIndexOfWowzaURL);
                        }
                        _result.setWowzaURL(_tmpWowzaURL);
                        final String _tmpUploadURL;
                        if (_cursor.isNull(_cursorIndexOfUploadURL)) {
                            _tmpUploadURL = null;
                        } else {
                            _tmpUploadURL = _cursor.getString(_cursorIndexOfUploadURL);
                        }
                        _result.setUploadURL(_tmpUploadURL);
                        final String _tmpNtpURL;
                        if (_cursor.isNull(_cursorIndexOfNtpURL)) {
                            _tmpNtpURL = null;
                        } else {
                            _tmpNtpURL = _cursor.getString(_cursorIndexOfNtpURL);
                        }
                        _result.setNtpURL(_tmpNtpURL);
                        final String _tmpPingURL;
                        if (_cursor.isNull(_cursorIndexOfPingURL)) {
                            _tmpPingURL = null;
                        } else {
                            _tmpPingURL = _cursor.getString(_cursorIndexOfPingURL);
                        }
                        _result.setPingURL(_tmpPingURL);
                        final String _tmpTalkBackURL;
                        if (_cursor.isNull(_cursorIndexOfTalkBackURL)) {
                            _tmpTalkBackURL = null;
                        } else {
                            _tmpTalkBackURL = _cursor.getString(_cursorIndexOfTalkBackURL);
                        }
                        _result.setTalkBackURL(_tmpTalkBackURL);
                        final String _tmpOtaURL;
                        if (_cursor.isNull(_cursorIndexOfOtaURL)) {
                            _tmpOtaURL = null;
                        } else {
                            _tmpOtaURL = _cursor.getString(_cursorIndexOfOtaURL);
                        }
                        _result.setOtaURL(_tmpOtaURL);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Emits the first UserPreferenceResponse row, or null when none exists, and re-runs after each
     * committed change to that table.
     */
    @Override
    public LiveData<UserPreferenceResponse> getUserPreference() {
        final String _sql = "SELECT * FROM UserPreferenceResponse";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"UserPreferenceResponse"}, false, new Callable<UserPreferenceResponse>() {
            // The query object is kept for repeated refreshes and released only when the callable
            // is finalized.
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public UserPreferenceResponse call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "mStatus");
                    final int _cursorIndexOfIsOtaEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isOtaEnabled");
                    final int _cursorIndexOfIsPrimaryNumberVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimaryNumberVerified");
                    final int _cursorIndexOfIsSecondaryNumberVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isSecondaryNumberVerified");
                    final int _cursorIndexOfIsEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailVerified");
                    final UserPreferenceResponse _result;
                    if (_cursor.moveToFirst()) {
                        final UserPreferenceResponse.UserPreference _tmpUserPreference;
                        final int _tmp;
                        final int _tmp_1;
                        final int _tmp_2;
                        final int _tmp_3;
                        // UserPreference is null only when all four flag columns are NULL,
                        // matching how the adapter stores a null UserPreference. Otherwise each
                        // flag is true for any non-zero stored value, for example 1 gives true and
                        // 0 gives false.
                        if (_cursor.isNull(_cursorIndexOfIsOtaEnabled) && _cursor.isNull(_cursorIndexOfIsPrimaryNumberVerified) && _cursor.isNull(_cursorIndexOfIsSecondaryNumberVerified) && _cursor.isNull(_cursorIndexOfIsEmailVerified)) {
                            _tmpUserPreference = null;
                        } else {
                            _tmpUserPreference = new UserPreferenceResponse.UserPreference();
                            _tmp = _cursor.getInt(_cursorIndexOfIsOtaEnabled);
                            _tmpUserPreference.setOtaEnabled(_tmp != 0);
                            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrimaryNumberVerified);
                            _tmpUserPreference.setPrimaryNumberVerified(_tmp_1 != 0);
                            _tmp_2 = _cursor.getInt(_cursorIndexOfIsSecondaryNumberVerified);
                            _tmpUserPreference.setSecondaryNumberVerified(_tmp_2 != 0);
                            _tmp_3 = _cursor.getInt(_cursorIndexOfIsEmailVerified);
                            _tmpUserPreference.setEmailVerified(_tmp_3 != 0);
                        }
                        _result = new UserPreferenceResponse();
                        // The status stays nullable: NULL gives null, and any stored number is
                        // returned as is.
                        final Integer _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        }
                        _result.setStatus(_tmpStatus);
                        _result.setUserPreference(_tmpUserPreference);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Reads ContactDetailsResponse, whose three contact pairs use the number_, email_ and
     * sec_number_ column prefixes. The numbered index variables follow that order, so _1 is the
     * email and _2 the secondary number here, the reverse of getAccountSettingsResponse. It emits
     * the first row, or null for an empty table.
     */
    @Override
    public LiveData<ContactDetailsResponse> getContactDetailsResponse() {
        final String _sql = "SELECT * FROM ContactDetailsResponse";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"ContactDetailsResponse"}, false, new Callable<ContactDetailsResponse>() {
            // Keeps the pooled query for repeated refreshes and releases it only when the callable
            // is finalized.
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public ContactDetailsResponse call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "mID");
                    final int _cursorIndexOfContactValue = CursorUtil.getColumnIndexOrThrow(_cursor, "number_mContactValue");
                    final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "number_isVerified");
                    final int _cursorIndexOfContactValue_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "email_mContactValue");
                    final int _cursorIndexOfIsVerified_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "email_isVerified");
                    final int _cursorIndexOfContactValue_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sec_number_mContactValue");
                    final int _cursorIndexOfIsVerified_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sec_number_isVerified");
                    final ContactDetailsResponse _result;
                    if (_cursor.moveToFirst()) {
                        final ContactDetailsResponse.ContactDetails _tmpContactDetails;
                        final ContactDetailsResponse.ContactDetailsValue _tmpPrimaryNumberValue;
                        final ContactDetailsResponse.ContactDetailsValue _tmpEmailValue;
                        final ContactDetailsResponse.ContactDetailsValue _tmpSecondaryNumberValue;
                        final String _tmpContactValue;
                        final int _tmp;
                        final boolean _tmpIsVerified;
                        final String _tmpContactValue_1;
                        final int _tmp_1;
                        final boolean _tmpIsVerified_1;
                        final String _tmpContactValue_2;
                        final int _tmp_2;
                        final boolean _tmpIsVerified_2;
                        // ContactDetails is null only when all six contact columns are NULL.
                        // Otherwise each of its three values is null on its own when both columns
                        // of its pair are NULL. For example, a row with only the email pair set
                        // yields ContactDetails holding just an email value.
                        if (_cursor.isNull(_cursorIndexOfContactValue) && _cursor.isNull(_cursorIndexOfIsVerified) && _cursor.isNull(_cursorIndexOfContactValue_1) && _cursor.isNull(_cursorIndexOfIsVerified_1) && _cursor.isNull(_cursorIndexOfContactValue_2) && _cursor.isNull(_cursorIndexOfIsVerified_2)) {
                            _tmpContactDetails = null;
                        } else {
                            if (_cursor.isNull(_cursorIndexOfContactValue) && _cursor.isNull(_cursorIndexOfIsVerified)) {
                                _tmpPrimaryNumberValue = null;
                            } else {
                                _tmpPrimaryNumberValue = new ContactDetailsResponse.ContactDetailsValue();
                                if (_cursor.isNull(_cursorIndexOfContactValue)) {
                                    _tmpContactValue = null;
                                } else {
                                    _tmpContactValue = _cursor.getString(_cursorIndexOfContactValue);
                                }
                                _tmpPrimaryNumberValue.setContactValue(_tmpContactValue);
                                // verified is read without a NULL check because it is a primitive
                                // boolean, and any non-zero value means true.
                                _tmp = _cursor.getInt(_cursorIndexOfIsVerified);
                                _tmpIsVerified = _tmp != 0;
                                _tmpPrimaryNumberValue.setVerified(_tmpIsVerified);
                            }
                            if (_cursor.isNull(_cursorIndexOfContactValue_1) && _cursor.isNull(_cursorIndexOfIsVerified_1)) {
                                _tmpEmailValue = null;
                            } else {
                                _tmpEmailValue = new ContactDetailsResponse.ContactDetailsValue();
                                if (_cursor.isNull(_cursorIndexOfContactValue_1)) {
                                    _tmpContactValue_1 = null;
                                } else {
                                    _tmpContactValue_1 = _cursor.getString(_cursorIndexOfContactValue_1);
                                }
                                _tmpEmailValue.setContactValue(_tmpContactValue_1);
                                _tmp_1 = _cursor.getInt(_cursorIndexOfIsVerified_1);
                                _tmpIsVerified_1 = _tmp_1 != 0;
                                _tmpEmailValue.setVerified(_tmpIsVerified_1);
                            }
                            if (_cursor.isNull(_cursorIndexOfContactValue_2) && _cursor.isNull(_cursorIndexOfIsVerified_2)) {
                                _tmpSecondaryNumberValue = null;
                            } else {
                                _tmpSecondaryNumberValue = new ContactDetailsResponse.ContactDetailsValue();
                                if (_cursor.isNull(_cursorIndexOfContactValue_2)) {
                                    _tmpContactValue_2 = null;
                                } else {
                                    _tmpContactValue_2 = _cursor.getString(_cursorIndexOfContactValue_2);
                                }
                                _tmpSecondaryNumberValue.setContactValue(_tmpContactValue_2);
                                _tmp_2 = _cursor.getInt(_cursorIndexOfIsVerified_2);
                                _tmpIsVerified_2 = _tmp_2 != 0;
                                _tmpSecondaryNumberValue.setVerified(_tmpIsVerified_2);
                            }
                            // The container is created only after all three values are built, and
                            // any of them may be null when set.
                            _tmpContactDetails = new ContactDetailsResponse.ContactDetails();
                            _tmpContactDetails.setPrimaryNumberValue(_tmpPrimaryNumberValue);
                            _tmpContactDetails.setEmailValue(_tmpEmailValue);
                            _tmpContactDetails.setSecondaryNumberValue(_tmpSecondaryNumberValue);
                        }
                        _result = new ContactDetailsResponse();
                        final int _tmpID;
                        // mID is read as an int and set on the outer response next to the possibly
                        // null contact details.
                        _tmpID = _cursor.getInt(_cursorIndexOfID);
                        _result.setID(_tmpID);
                        _result.setContactDetails(_tmpContactDetails);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Reads the columns the AccountSettingsResponse adapter writes and emits the first row, or
     * null. Here the index suffix _1 is the secondary number and _2 the email, matching the
     * secondarynumber_ and email_ columns. Check the prefixes when changing this or
     * getContactDetailsResponse, because their suffixes are swapped.
     */
    @Override
    public LiveData<AccountSettingsResponse> getAccountSettingsResponse() {
        final String _sql = "SELECT * FROM AccountSettingsResponse";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"AccountSettingsResponse"}, false, new Callable<AccountSettingsResponse>() {
            // The query is reused across refreshes and released only when the callable is
            // finalized.
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public AccountSettingsResponse call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "mID");
                    final int _cursorIndexOfContactValue = CursorUtil.getColumnIndexOrThrow(_cursor, "number_mContactValue");
                    final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "number_isVerified");
                    final int _cursorIndexOfContactValue_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "secondarynumber_mContactValue");
                    final int _cursorIndexOfIsVerified_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "secondarynumber_isVerified");
                    final int _cursorIndexOfContactValue_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "email_mContactValue");
                    final int _cursorIndexOfIsVerified_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "email_isVerified");
                    final AccountSettingsResponse _result;
                    if (_cursor.moveToFirst()) {
                        final AccountSettingsResponse.ContactDetails _tmpContactDetails;
                        final AccountSettingsResponse.ContactDetailsValue _tmpPrimaryNumberValue;
                        final AccountSettingsResponse.ContactDetailsValue _tmpEmailValue;
                        final AccountSettingsResponse.ContactDetailsValue _tmpSecondaryNumberValue;
                        final String _tmpContactValue;
                        final int _tmp;
                        final boolean _tmpIsVerified;
                        final String _tmpContactValue_1;
                        final int _tmp_1;
                        final boolean _tmpIsVerified_1;
                        final String _tmpContactValue_2;
                        final int _tmp_2;
                        final boolean _tmpIsVerified_2;
                        // The adapter writes isVerified as 0 or 1 whenever a value object exists,
                        // so a pair is all-NULL only when that value was null on insert. Null
                        // values and present ones therefore survive a write and read unchanged.
                        if (_cursor.isNull(_cursorIndexOfContactValue) && _cursor.isNull(_cursorIndexOfIsVerified) && _cursor.isNull(_cursorIndexOfContactValue_1) && _cursor.isNull(_cursorIndexOfIsVerified_1) && _cursor.isNull(_cursorIndexOfContactValue_2) && _cursor.isNull(_cursorIndexOfIsVerified_2)) {
                            _tmpContactDetails = null;
                        } else {
                            if (_cursor.isNull(_cursorIndexOfContactValue) && _cursor.isNull(_cursorIndexOfIsVerified)) {
                                _tmpPrimaryNumberValue = null;
                            } else {
                                _tmpPrimaryNumberValue = new AccountSettingsResponse.ContactDetailsValue();
                                if (_cursor.isNull(_cursorIndexOfContactValue)) {
                                    _tmpContactValue = null;
                                } else {
                                    _tmpContactValue = _cursor.getString(_cursorIndexOfContactValue);
                                }
                                _tmpPrimaryNumberValue.setContactValue(_tmpContactValue);
                                _tmp = _cursor.getInt(_cursorIndexOfIsVerified);
                                _tmpIsVerified = _tmp != 0;
                                _tmpPrimaryNumberValue.setVerified(_tmpIsVerified);
                            }
                            // The secondary number pair is tested separately from the other two,
                            // so a stored secondary number can come back while the primary is
                            // null.
                            if (_cursor.isNull(_cursorIndexOfContactValue_1) && _cursor.isNull(_cursorIndexOfIsVerified_1)) {
                                _tmpSecondaryNumberValue = null;
                            } else {
                                _tmpSecondaryNumberValue = new AccountSettingsResponse.ContactDetailsValue();
                                if (_cursor.isNull(_cursorIndexOfContactValue_1)) {
                                    _tmpContactValue_1 = null;
                                } else {
                                    _tmpContactValue_1 = _cursor.getString(_cursorIndexOfContactValue_1);
                                }
                                _tmpSecondaryNumberValue.setContactValue(_tmpContactValue_1);
                                _tmp_1 = _cursor.getInt(_cursorIndexOfIsVerified_1);
                                _tmpIsVerified_1 = _tmp_1 != 0;
                                _tmpSecondaryNumberValue.setVerified(_tmpIsVerified_1);
                            }
                            if (_cursor.isNull(_cursorIndexOfContactValue_2) && _cursor.isNull(_cursorIndexOfIsVerified_2)) {
                                _tmpEmailValue = null;
                            } else {
                                _tmpEmailValue = new AccountSettingsResponse.ContactDetailsValue();
                                if (_cursor.isNull(_cursorIndexOfContactValue_2)) {
                                    _tmpContactValue_2 = null;
                                } else {
                                    _tmpContactValue_2 = _cursor.getString(_cursorIndexOfContactValue_2);
                                }
                                _tmpEmailValue.setContactValue(_tmpContactValue_2);
                                _tmp_2 = _cursor.getInt(_cursorIndexOfIsVerified_2);
                                _tmpIsVerified_2 = _tmp_2 != 0;
                                _tmpEmailValue.setVerified(_tmpIsVerified_2);
                            }
                            // The setters are called in primary, secondary, email order. Each
                            // value may be null on its own.
                            _tmpContactDetails = new AccountSettingsResponse.ContactDetails();
                            _tmpContactDetails.setPrimaryNumberValue(_tmpPrimaryNumberValue);
                            _tmpContactDetails.setSecondaryNumberValue(_tmpSecondaryNumberValue);
                            _tmpContactDetails.setEmailValue(_tmpEmailValue);
                        }
                        _result = new AccountSettingsResponse();
                        final int _tmpID;
                        // The id stored on insert, which may be one SQLite chose in place of 0, is
                        // read back here as an int.
                        _tmpID = _cursor.getInt(_cursorIndexOfID);
                        _result.setID(_tmpID);
                        _result.setContactDetails(_tmpContactDetails);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Emits every trusted device, newest updatedAt first: rows with updatedAt 300, 100 and 200
     * arrive as 300, 200, 100. Rows with equal updatedAt come in no guaranteed order. It re-runs
     * after any committed write to TrustedDevicesInfo, including the list-based delete.
     */
    @Override
    public LiveData<TrustedDevicesInfo[]> getAllTrustedDevices() {
        final String _sql = "SELECT * FROM TrustedDevicesInfo ORDER BY updatedAt DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"TrustedDevicesInfo"}, false, new Callable<TrustedDevicesInfo[]>() {
            // The query is kept for repeated refreshes and released only when the callable is
            // finalized.
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public TrustedDevicesInfo[] call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfTrustedDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedDeviceId");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
                    final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
                    final int _cursorIndexOfIsMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "isMobile");
                    final int _cursorIndexOfSnsEndPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "mSnsEndPoint");
                    final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "mLocation");
                    final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    // Sized from the row count before the loop. An empty table gives a zero-length
                    // array, and the array order is the descending updatedAt order of the query.
                    final TrustedDevicesInfo[] _result = new TrustedDevicesInfo[_cursor.getCount()];
                    int _index = 0;
                    while (_cursor.moveToNext()) {
                        final TrustedDevicesInfo _item;
                        _item = new TrustedDevicesInfo();
                        final String _tmpTrustedDeviceId;
                        if (_cursor.isNull(_cursorIndexOfTrustedDeviceId)) {
                            _tmpTrustedDeviceId = null;
                        } else {
                            _tmpTrustedDeviceId = _cursor.getString(_cursorIndexOfTrustedDeviceId);
                        }
                        _item.setTrustedDeviceId(_tmpTrustedDeviceId);
                        final long _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        _item.setUpdatedAt(_tmpUpdatedAt);
                        final String _tmpDeviceName;
                        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
                            _tmpDeviceName = null;
                        } else {
                            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
                        }
                        _item.setDeviceName(_tmpDeviceName);
                        final String _tmpUpdatedDate;
                        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
                            _tmpUpdatedDate = null;
                        } else {
                            _tmpUpdatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
                        }
                        _item.setUpdatedDate(_tmpUpdatedDate);
                        final int _tmpIsMobile;
                        // isMobile becomes true for any non-zero stored value, matching the 1 or 0
                        // the adapter writes.
                        _tmpIsMobile = _cursor.getInt(_cursorIndexOfIsMobile);
                        _item.setMobile(_tmpIsMobile != 0);
                        final String _tmpSnsEndPoint;
                        if (_cursor.isNull(_cursorIndexOfSnsEndPoint)) {
                            _tmpSnsEndPoint = null;
                        } else {
                            _tmpSnsEndPoint = _cursor.getString(_cursorIndexOfSnsEndPoint);
                        }
                        _item.setSnsEndPoint(_tmpSnsEndPoint);
                        final String _tmpLocation;
                        if (_cursor.isNull(_cursorIndexOfLocation)) {
                            _tmpLocation = null;
                        } else {
                            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                        }
                        _item.setLocation(_tmpLocation);
                        final String _tmpAppName;
                        if (_cursor.isNull(_cursorIndexOfAppName)) {
                            _tmpAppName = null;
                        } else {
                            _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                        }
                        _item.setAppName(_tmpAppName);
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        // Every string column is mapped with an isNull check first, so absent
                        // fields come back as null rather than empty strings.
                        _item.setUserId(_tmpUserId);
                        _result[_index] = _item;
                        _index++;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Emits all feature consent rows as an array, in whatever order SQLite returns them, since the
     * query has no ORDER BY. An empty table gives a zero-length array. It re-runs after every
     * committed insert(Features[]).
     */
    @Override
    public LiveData<Features[]> getFeatures() {
        final String _sql = "SELECT * FROM Features";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"Features"}, false, new Callable<Features[]>() {
            // Keeps the pooled query across refreshes and releases it only when the callable is
            // finalized.
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public Features[] call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfFeature = CursorUtil.getColumnIndexOrThrow(_cursor, "feature");
                    final int _cursorIndexOfConsent = CursorUtil.getColumnIndexOrThrow(_cursor, "consent");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final Features[] _result = new Features[_cursor.getCount()];
                    int _index = 0;
                    while (_cursor.moveToNext()) {
                        final Features _item;
                        _item = new Features();
                        final String _tmpFeature;
                        if (_cursor.isNull(_cursorIndexOfFeature)) {
                            _tmpFeature = null;
                        } else {
                            _tmpFeature = _cursor.getString(_cursorIndexOfFeature);
                        }
                        _item.setFeature(_tmpFeature);
                        // Consent keeps its three states: NULL gives null, 0 gives false and any
                        // other value gives true. A feature with no recorded consent therefore
                        // stays distinct from one that was refused.
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfConsent)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfConsent);
                        }
                        final Boolean _tmpConsent;
                        if (_tmp == null) {
                            _tmpConsent = null;
                        } else {
                            _tmpConsent = _tmp != 0;
                        }
                        _item.setConsent(_tmpConsent);
                        final long _tmpCreatedAt;
                        // Both timestamps are read as longs without NULL checks, matching the
                        // primitives the adapter binds.
                        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        _item.setCreatedAt(_tmpCreatedAt);
                        final long _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        _item.setUpdatedAt(_tmpUpdatedAt);
                        _result[_index] = _item;
                        _index++;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Emits the first MqttSetupDetails row, or null when none exists, and re-runs after each
     * committed insertMqttDetails or deleteMqttDetails.
     */
    @Override
    public LiveData<MqttSetupDetails> getMqttDetails() {
        final String _sql = "SELECT * FROM MqttSetupDetails";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"MqttSetupDetails"}, false, new Callable<MqttSetupDetails>() {
            // The query object lives as long as this callable and is released by finalize, since
            // each refresh reuses it.
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public MqttSetupDetails call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSubscribeTopics = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribeTopics");
                    final int _cursorIndexOfMqttServerUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mqttServerUri");
                    final int _cursorIndexOfCaCrt = CursorUtil.getColumnIndexOrThrow(_cursor, "caCrt");
                    final int _cursorIndexOfClientP12 = CursorUtil.getColumnIndexOrThrow(_cursor, "clientP12");
                    final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
                    final int _cursorIndexOfPublishTopics = CursorUtil.getColumnIndexOrThrow(_cursor, "publishTopics");
                    final MqttSetupDetails _result;
                    if (_cursor.moveToFirst()) {
                        _result = new MqttSetupDetails();
                        final int _tmpId;
                        // The id is read as an int. For a row inserted with id 0, this is the
                        // value the nullif rule led the database to store.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _result.setId(_tmpId);
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfSubscribeTopics)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfSubscribeTopics);
                        }
                        // StringMapConverter.fromString rebuilds the topics value from its stored
                        // string. A NULL column is passed to it as null.
                        _result.setSubscribeTopics(StringMapConverter.fromString(_tmp));
                        final String _tmpMqttServerUri;
                        if (_cursor.isNull(_cursorIndexOfMqttServerUri)) {
                            _tmpMqttServerUri = null;
                        } else {
                            _tmpMqttServerUri = _cursor.getString(_cursorIndexOfMqttServerUri);
                        }
                        _result.setMqttServerUri(_tmpMqttServerUri);
                        final String _tmpCaCrt;
                        if (_cursor.isNull(_cursorIndexOfCaCrt)) {
                            _tmpCaCrt = null;
                        } else {
                            _tmpCaCrt = _cursor.getString(_cursorIndexOfCaCrt);
                        }
                        _result.setCaCrt(_tmpCaCrt);
                        final String _tmpClientP12;
                        if (_cursor.isNull(_cursorIndexOfClientP12)) {
                            _tmpClientP12 = null;
                        } else {
                            _tmpClientP12 = _cursor.getString(_cursorIndexOfClientP12);
                        }
                        _result.setClientP12(_tmpClientP12);
                        final String _tmpPassword;
                        if (_cursor.isNull(_cursorIndexOfPassword)) {
                            _tmpPassword = null;
                        } else {
                            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                        }
                        _result.setPassword(_tmpPassword);
                        final String _tmpPublishTopics;
                        if (_cursor.isNull(_cursorIndexOfPublishTopics)) {
                            _tmpPublishTopics = null;
                        } else {
                            _tmpPublishTopics = _cursor.getString(_cursorIndexOfPublishTopics);
                        }
                        _result.setPublishTopics(_tmpPublishTopics);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Returns a Single that reads one session row when subscribed, and again on each new
     * subscription. Unlike the LiveData reads, it does not watch the table, so each subscription
     * sees the table as it is at that moment. An empty table fails the Single with
     * EmptyResultSetException instead of emitting null, since an RxJava Single cannot emit null.
     */
    @Override
    public Single<UserSessionInfo> getUserSessionInfoData() {
        // LIMIT 1 keeps the cursor to at most one row. Which row that is, with no ORDER BY,
        // depends on SQLite's scan order.
        final String _sql = "SELECT * FROM UserSessionInfo LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<UserSessionInfo>() {
            // The query is released only when the callable is garbage-collected, because every
            // subscription runs the same callable again.
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public UserSessionInfo call() throws Exception {
                // Runs on whichever scheduler the Single is subscribed on, not necessarily the
                // thread that called this method.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfUniqueRegistrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueRegistrationId");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfAuthToken = CursorUtil.getColumnIndexOrThrow(_cursor, "authToken");
                    final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
                    final int _cursorIndexOfAuthTokenExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "authTokenExpiresAt");
                    final int _cursorIndexOfRefreshTokenExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshTokenExpiresAt");
                    final int _cursorIndexOfLastLoggedinIP = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoggedinIP");
                    final int _cursorIndexOfLastLoggedinDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoggedinDate");
                    final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "userAgent");
                    final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
                    final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
                    final int _cursorIndexOfScopes = CursorUtil.getColumnIndexOrThrow(_cursor, "scopes");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
                    final int _cursorIndexOfDeviceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceCode");
                    final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVersion");
                    final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationType");
                    final int _cursorIndexOfRegistrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationId");
                    final int _cursorIndexOfSnsEndpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "snsEndpoint");
                    final int _cursorIndexOfCertType = CursorUtil.getColumnIndexOrThrow(_cursor, "certType");
                    final int _cursorIndexOfAppUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "appUniqueId");
                    final int _cursorIndexOfBaiduUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "baiduUserId");
                    final int _cursorIndexOfBaiduChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "baiduChannelId");
                    final int _cursorIndexOfNotificationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationEnabled");
                    final int _cursorIndexOfIsSharedDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "isSharedDevice");
                    final int _cursorIndexOfIsVoiceNotificationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isVoiceNotificationEnabled");
                    final UserSessionInfo _result;
                    if (_cursor.moveToFirst()) {
                        final SessionInfo _tmpUserSessionInfo;
                        // The nested session is rebuilt with the same all-NULL rule as the other
                        // session readers.
                        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfAuthToken) && _cursor.isNull(_cursorIndexOfRefreshToken) && _cursor.isNull(_cursorIndexOfAuthTokenExpiresAt) && _cursor.isNull(_cursorIndexOfRefreshTokenExpiresAt) && _cursor.isNull(_cursorIndexOfLastLoggedinIP) && _cursor.isNull(_cursorIndexOfLastLoggedinDate) && _cursor.isNull(_cursorIndexOfUserAgent) && _cursor.isNull(_cursorIndexOfApplicationId) && _cursor.isNull(_cursorIndexOfClientId) && _cursor.isNull(_cursorIndexOfScopes) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfAppName) && _cursor.isNull(_cursorIndexOfDeviceCode) && _cursor.isNull(_cursorIndexOfSoftwareVersion) && _cursor.isNull(_cursorIndexOfNotificationType) && _cursor.isNull(_cursorIndexOfRegistrationId) && _cursor.isNull(_cursorIndexOfSnsEndpoint) && _cursor.isNull(_cursorIndexOfCertType) && _cursor.isNull(_cursorIndexOfAppUniqueId) && _cursor.isNull(_cursorIndexOfBaiduUserId) && _cursor.isNull(_cursorIndexOfBaiduChannelId) && _cursor.isNull(_cursorIndexOfNotificationEnabled) && _cursor.isNull(_cursorIndexOfIsSharedDevice) && _cursor.isNull(_cursorIndexOfIsVoiceNotificationEnabled)) {
                            _tmpUserSessionInfo = null;
                        } else {
                            _tmpUserSessionInfo = new SessionInfo();
                            final String _tmpId;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getString(_cursorIndexOfId);
                            }
                            _tmpUserSessionInfo.setId(_tmpId);
                            final String _tmpUserId;
                            if (_cursor.isNull(_cursorIndexOfUserId)) {
                                _tmpUserId = null;
                            } else {
                                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                            }
                            _tmpUserSessionInfo.setUserId(_tmpUserId);
                            final String _tmpAuthToken;
                            if (_cursor.isNull(_cursorIndexOfAuthToken)) {
                                _tmpAuthToken = null;
                            } else {
                                _tmpAuthToken = _cursor.getString(_cursorIndexOfAuthToken);
                            }
                            _tmpUserSessionInfo.setAuthToken(_tmpAuthToken);
                            final String _tmpRefreshToken;
                            if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
                                _tmpRefreshToken = null;
                            } else {
                                _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
                            }
                            _tmpUserSessionInfo.setRefreshToken(_tmpRefreshToken);
                            final String _tmpAuthTokenExpiresAt;
                            if (_cursor.isNull(_cursorIndexOfAuthTokenExpiresAt)) {
                                _tmpAuthTokenExpiresAt = null;
                            } else {
                                _tmpAuthTokenExpiresAt = _cursor.getString(_cursorIndexOfAuthTokenExpiresAt);
                            }
                            _tmpUserSessionInfo.setAuthTokenExpiresAt(_tmpAuthTokenExpiresAt);
                            final String _tmpRefreshTokenExpiresAt;
                            if (_cursor.isNull(_cursorIndexOfRefreshTokenExpiresAt)) {
                                _tmpRefreshTokenExpiresAt = null;
                            } else {
                                _tmpRefreshTokenExpiresAt = _cursor.getString(_cursorIndexOfRefreshTokenExpiresAt);
                            }
                            _tmpUserSessionInfo.setRefreshTokenExpiresAt(_tmpRefreshTokenExpiresAt);
                            final String _tmpLastLoggedinIP;
                            if (_cursor.isNull(_cursorIndexOfLastLoggedinIP)) {
                                _tmpLastLoggedinIP = null;
                            } else {
                                _tmpLastLoggedinIP = _cursor.getString(_cursorIndexOfLastLoggedinIP);
                            }
                            _tmpUserSessionInfo.setLastLoggedinIP(_tmpLastLoggedinIP);
                            final String _tmpLastLoggedinDate;
                            if (_cursor.isNull(_cursorIndexOfLastLoggedinDate)) {
                                _tmpLastLoggedinDate = null;
                            } else {
                                _tmpLastLoggedinDate = _cursor.getString(_cursorIndexOfLastLoggedinDate);
                            }
                            _tmpUserSessionInfo.setLastLoggedinDate(_tmpLastLoggedinDate);
                            final String _tmpUserAgent;
                            if (_cursor.isNull(_cursorIndexOfUserAgent)) {
                                _tmpUserAgent = null;
                            } else {
                                _tmpUserAgent = _cursor.getString(_cursorIndexOfUserAgent);
                            }
                            _tmpUserSessionInfo.setUserAgent(_tmpUserAgent);
                            final String _tmpApplicationId;
                            if (_cursor.isNull(_cursorIndexOfApplicationId)) {
                                _tmpApplicationId = null;
                            } else {
                                _tmpApplicationId = _cursor.getString(_cursorIndexOfApplicationId);
                            }
                            _tmpUserSessionInfo.setApplicationId(_tmpApplicationId);
                            final String _tmpClientId;
                            if (_cursor.isNull(_cursorIndexOfClientId)) {
                                _tmpClientId = null;
                            } else {
                                _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
                            }
                            _tmpUserSessionInfo.setClientId(_tmpClientId);
                            final String _tmpScopes;
                            if (_cursor.isNull(_cursorIndexOfScopes)) {
                                _tmpScopes = null;
                            } else {
                                _tmpScopes = _cursor.getString(_cursorIndexOfScopes);
                            }
                            _tmpUserSessionInfo.setScopes(_tmpScopes);
                            final long _tmpCreatedAt;
                            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                            _tmpUserSessionInfo.setCreatedAt(_tmpCreatedAt);
                            final long _tmpUpdatedAt;
                            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                            _tmpUserSessionInfo.setUpdatedAt(_tmpUpdatedAt);
                            final String _tmpAppName;
                            if (_cursor.isNull(_cursorIndexOfAppName)) {
                                _tmpAppName = null;
                            } else {
                                _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                            }
                            _tmpUserSessionInfo.setAppName(_tmpAppName);
                            final String _tmpDeviceCode;
                            if (_cursor.isNull(_cursorIndexOfDeviceCode)) {
                                _tmpDeviceCode = null;
                            } else {
                                _tmpDeviceCode = _cursor.getString(_cursorIndexOfDeviceCode);
                            }
                            _tmpUserSessionInfo.setDeviceCode(_tmpDeviceCode);
                            final String _tmpSoftwareVersion;
                            if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
                                _tmpSoftwareVersion = null;
                            } else {
                                _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
                            }
                            _tmpUserSessionInfo.setSoftwareVersion(_tmpSoftwareVersion);
                            final String _tmpNotificationType;
                            if (_cursor.isNull(_cursorIndexOfNotificationType)) {
                                _tmpNotificationType = null;
                            } else {
                                _tmpNotificationType = _cursor.getString(_cursorIndexOfNotificationType);
                            }
                            _tmpUserSessionInfo.setNotificationType(_tmpNotificationType);
                            final String _tmpRegistrationId;
                            if (_cursor.isNull(_cursorIndexOfRegistrationId)) {
                                _tmpRegistrationId = null;
                            } else {
                                _tmpRegistrationId = _cursor.getString(_cursorIndexOfRegistrationId);
                            }
                            _tmpUserSessionInfo.setRegistrationId(_tmpRegistrationId);
                            final String _tmpSnsEndpoint;
                            if (_cursor.isNull(_cursorIndexOfSnsEndpoint)) {
                                _tmpSnsEndpoint = null;
                            } else {
                                _tmpSnsEndpoint = _cursor.getString(_cursorIndexOfSnsEndpoint);
                            }
                            _tmpUserSessionInfo.setSnsEndpoint(_tmpSnsEndpoint);
                            _tmpUserSessionInfo.setCertType(_cursor.getInt(_cursorIndexOfCertType));
                            final String _tmpAppUniqueId;
                            if (_cursor.isNull(_cursorIndexOfAppUniqueId)) {
                                _tmpAppUniqueId = null;
                            } else {
                                _tmpAppUniqueId = _cursor.getString(_cursorIndexOfAppUniqueId);
                            }
                            _tmpUserSessionInfo.setAppUniqueId(_tmpAppUniqueId);
                            final String _tmpBaiduUserId;
                            if (_cursor.isNull(_cursorIndexOfBaiduUserId)) {
                                _tmpBaiduUserId = null;
                            } else {
                                _tmpBaiduUserId = _cursor.getString(_cursorIndexOfBaiduUserId);
                            }
                            _tmpUserSessionInfo.setBaiduUserId(_tmpBaiduUserId);
                            final String _tmpBaiduChannelId;
                            if (_cursor.isNull(_cursorIndexOfBaiduChannelId)) {
                                _tmpBaiduChannelId = null;
                            } else {
                                _tmpBaiduChannelId = _cursor.getString(_cursorIndexOfBaiduChannelId);
                            }
                            _tmpUserSessionInfo.setBaiduChannelId(_tmpBaiduChannelId);
                            final Integer _tmp;
                            if (_cursor.isNull(_cursorIndexOfNotificationEnabled)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getInt(_cursorIndexOfNotificationEnabled);
                            }
                            final Boolean _tmpNotificationEnabled;
                            if (_tmp == null) {
                                _tmpNotificationEnabled = null;
                            } else {
                                _tmpNotificationEnabled = _tmp != 0;
                            }
                            _tmpUserSessionInfo.setNotificationEnabled(_tmpNotificationEnabled);
                            final int _tmpIsSharedDevice;
                            _tmpIsSharedDevice = _cursor.getInt(_cursorIndexOfIsSharedDevice);
                            _tmpUserSessionInfo.setSharedDevice(_tmpIsSharedDevice != 0);
                            final int _tmpIsVoiceNotificationEnabled;
                            _tmpIsVoiceNotificationEnabled = _cursor.getInt(_cursorIndexOfIsVoiceNotificationEnabled);
                            _tmpUserSessionInfo.setVoiceNotificationEnabled(_tmpIsVoiceNotificationEnabled != 0);
                        }
                        _result = new UserSessionInfo();
                        final int _tmpSid;
                        _tmpSid = _cursor.getInt(_cursorIndexOfSid);
                        _result.setSid(_tmpSid);
                        final String _tmpEmail;
                        if (_cursor.isNull(_cursorIndexOfEmail)) {
                            _tmpEmail = null;
                        } else {
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        }
                        _result.setEmail(_tmpEmail);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _result.setName(_tmpName);
                        final String _tmpUniqueRegistrationId;
                        if (_cursor.isNull(_cursorIndexOfUniqueRegistrationId)) {
                            _tmpUniqueRegistrationId = null;
                        } else {
                            _tmpUniqueRegistrationId = _cursor.getString(_cursorIndexOfUniqueRegistrationId);
                        }
                        _result.setUniqueRegistrationId(_tmpUniqueRegistrationId);
                        _result.setUserSessionInfo(_tmpUserSessionInfo);
                    } else {
                        _result = null;
                    }
                    // A missing row turns into an error for the subscriber, carrying the SQL text
                    // in the message, so callers must handle onError rather than check for null.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here. The query object stays for later
                    // subscriptions until finalize releases it.
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Blocking counterpart of getUserSessionInfoData. It runs the same LIMIT 1 query but returns
     * null for an empty table instead of throwing, and releases the pooled query right after
     * closing the cursor.
     */
    @Override
    public UserSessionInfo getUserSessionInfo() {
        final String _sql = "SELECT * FROM UserSessionInfo LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Rejects a call from inside a suspending Room transaction before the blocking query runs.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfUniqueRegistrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueRegistrationId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfAuthToken = CursorUtil.getColumnIndexOrThrow(_cursor, "authToken");
            final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
            final int _cursorIndexOfAuthTokenExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "authTokenExpiresAt");
            final int _cursorIndexOfRefreshTokenExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshTokenExpiresAt");
            final int _cursorIndexOfLastLoggedinIP = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoggedinIP");
            final int _cursorIndexOfLastLoggedinDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoggedinDate");
            final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "userAgent");
            final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
            final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
            final int _cursorIndexOfScopes = CursorUtil.getColumnIndexOrThrow(_cursor, "scopes");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
            final int _cursorIndexOfDeviceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceCode");
            final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVersion");
            final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationType");
            final int _cursorIndexOfRegistrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationId");
            final int _cursorIndexOfSnsEndpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "snsEndpoint");
            final int _cursorIndexOfCertType = CursorUtil.getColumnIndexOrThrow(_cursor, "certType");
            final int _cursorIndexOfAppUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "appUniqueId");
            final int _cursorIndexOfBaiduUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "baiduUserId");
            final int _cursorIndexOfBaiduChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "baiduChannelId");
            final int _cursorIndexOfNotificationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationEnabled");
            final int _cursorIndexOfIsSharedDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "isSharedDevice");
            final int _cursorIndexOfIsVoiceNotificationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isVoiceNotificationEnabled");
            final UserSessionInfo _result;
            if (_cursor.moveToFirst()) {
                final SessionInfo _tmpUserSessionInfo;
                // Same rebuild rule: a null SessionInfo comes back only when its 27 columns are
                // all NULL.
                if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfAuthToken) && _cursor.isNull(_cursorIndexOfRefreshToken) && _cursor.isNull(_cursorIndexOfAuthTokenExpiresAt) && _cursor.isNull(_cursorIndexOfRefreshTokenExpiresAt) && _cursor.isNull(_cursorIndexOfLastLoggedinIP) && _cursor.isNull(_cursorIndexOfLastLoggedinDate) && _cursor.isNull(_cursorIndexOfUserAgent) && _cursor.isNull(_cursorIndexOfApplicationId) && _cursor.isNull(_cursorIndexOfClientId) && _cursor.isNull(_cursorIndexOfScopes) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfAppName) && _cursor.isNull(_cursorIndexOfDeviceCode) && _cursor.isNull(_cursorIndexOfSoftwareVersion) && _cursor.isNull(_cursorIndexOfNotificationType) && _cursor.isNull(_cursorIndexOfRegistrationId) && _cursor.isNull(_cursorIndexOfSnsEndpoint) && _cursor.isNull(_cursorIndexOfCertType) && _cursor.isNull(_cursorIndexOfAppUniqueId) && _cursor.isNull(_cursorIndexOfBaiduUserId) && _cursor.isNull(_cursorIndexOfBaiduChannelId) && _cursor.isNull(_cursorIndexOfNotificationEnabled) && _cursor.isNull(_cursorIndexOfIsSharedDevice) && _cursor.isNull(_cursorIndexOfIsVoiceNotificationEnabled)) {
                    _tmpUserSessionInfo = null;
                } else {
                    _tmpUserSessionInfo = new SessionInfo();
                    final String _tmpId;
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                    }
                    _tmpUserSessionInfo.setId(_tmpId);
                    final String _tmpUserId;
                    if (_cursor.isNull(_cursorIndexOfUserId)) {
                        _tmpUserId = null;
                    } else {
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                    }
                    _tmpUserSessionInfo.setUserId(_tmpUserId);
                    final String _tmpAuthToken;
                    if (_cursor.isNull(_cursorIndexOfAuthToken)) {
                        _tmpAuthToken = null;
                    } else {
                        _tmpAuthToken = _cursor.getString(_cursorIndexOfAuthToken);
                    }
                    _tmpUserSessionInfo.setAuthToken(_tmpAuthToken);
                    final String _tmpRefreshToken;
                    if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
                        _tmpRefreshToken = null;
                    } else {
                        _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
                    }
                    _tmpUserSessionInfo.setRefreshToken(_tmpRefreshToken);
                    final String _tmpAuthTokenExpiresAt;
                    if (_cursor.isNull(_cursorIndexOfAuthTokenExpiresAt)) {
                        _tmpAuthTokenExpiresAt = null;
                    } else {
                        _tmpAuthTokenExpiresAt = _cursor.getString(_cursorIndexOfAuthTokenExpiresAt);
                    }
                    _tmpUserSessionInfo.setAuthTokenExpiresAt(_tmpAuthTokenExpiresAt);
                    final String _tmpRefreshTokenExpiresAt;
                    if (_cursor.isNull(_cursorIndexOfRefreshTokenExpiresAt)) {
                        _tmpRefreshTokenExpiresAt = null;
                    } else {
                        _tmpRefreshTokenExpiresAt = _cursor.getString(_cursorIndexOfRefreshTokenExpiresAt);
                    }
                    _tmpUserSessionInfo.setRefreshTokenExpiresAt(_tmpRefreshTokenExpiresAt);
                    final String _tmpLastLoggedinIP;
                    if (_cursor.isNull(_cursorIndexOfLastLoggedinIP)) {
                        _tmpLastLoggedinIP = null;
                    } else {
                        _tmpLastLoggedinIP = _cursor.getString(_cursorIndexOfLastLoggedinIP);
                    }
                    _tmpUserSessionInfo.setLastLoggedinIP(_tmpLastLoggedinIP);
                    final String _tmpLastLoggedinDate;
                    if (_cursor.isNull(_cursorIndexOfLastLoggedinDate)) {
                        _tmpLastLoggedinDate = null;
                    } else {
                        _tmpLastLoggedinDate = _cursor.getString(_cursorIndexOfLastLoggedinDate);
                    }
                    _tmpUserSessionInfo.setLastLoggedinDate(_tmpLastLoggedinDate);
                    final String _tmpUserAgent;
                    if (_cursor.isNull(_cursorIndexOfUserAgent)) {
                        _tmpUserAgent = null;
                    } else {
                        _tmpUserAgent = _cursor.getString(_cursorIndexOfUserAgent);
                    }
                    _tmpUserSessionInfo.setUserAgent(_tmpUserAgent);
                    final String _tmpApplicationId;
                    if (_cursor.isNull(_cursorIndexOfApplicationId)) {
                        _tmpApplicationId = null;
                    } else {
                        _tmpApplicationId = _cursor.getString(_cursorIndexOfApplicationId);
                    }
                    _tmpUserSessionInfo.setApplicationId(_tmpApplicationId);
                    final String _tmpClientId;
                    if (_cursor.isNull(_cursorIndexOfClientId)) {
                        _tmpClientId = null;
                    } else {
                        _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
                    }
                    _tmpUserSessionInfo.setClientId(_tmpClientId);
                    final String _tmpScopes;
                    if (_cursor.isNull(_cursorIndexOfScopes)) {
                        _tmpScopes = null;
                    } else {
                        _tmpScopes = _cursor.getString(_cursorIndexOfScopes);
                    }
                    _tmpUserSessionInfo.setScopes(_tmpScopes);
                    final long _tmpCreatedAt;
                    _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                    _tmpUserSessionInfo.setCreatedAt(_tmpCreatedAt);
                    final long _tmpUpdatedAt;
                    _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                    _tmpUserSessionInfo.setUpdatedAt(_tmpUpdatedAt);
                    final String _tmpAppName;
                    if (_cursor.isNull(_cursorIndexOfAppName)) {
                        _tmpAppName = null;
                    } else {
                        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                    }
                    _tmpUserSessionInfo.setAppName(_tmpAppName);
                    final String _tmpDeviceCode;
                    if (_cursor.isNull(_cursorIndexOfDeviceCode)) {
                        _tmpDeviceCode = null;
                    } else {
                        _tmpDeviceCode = _cursor.getString(_cursorIndexOfDeviceCode);
                    }
                    _tmpUserSessionInfo.setDeviceCode(_tmpDeviceCode);
                    final String _tmpSoftwareVersion;
                    if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
                        _tmpSoftwareVersion = null;
                    } else {
                        _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
                    }
                    _tmpUserSessionInfo.setSoftwareVersion(_tmpSoftwareVersion);
                    final String _tmpNotificationType;
                    if (_cursor.isNull(_cursorIndexOfNotificationType)) {
                        _tmpNotificationType = null;
                    } else {
                        _tmpNotificationType = _cursor.getString(_cursorIndexOfNotificationType);
                    }
                    _tmpUserSessionInfo.setNotificationType(_tmpNotificationType);
                    final String _tmpRegistrationId;
                    if (_cursor.isNull(_cursorIndexOfRegistrationId)) {
                        _tmpRegistrationId = null;
                    } else {
                        _tmpRegistrationId = _cursor.getString(_cursorIndexOfRegistrationId);
                    }
                    _tmpUserSessionInfo.setRegistrationId(_tmpRegistrationId);
                    final String _tmpSnsEndpoint;
                    if (_cursor.isNull(_cursorIndexOfSnsEndpoint)) {
                        _tmpSnsEndpoint = null;
                    } else {
                        _tmpSnsEndpoint = _cursor.getString(_cursorIndexOfSnsEndpoint);
                    }
                    _tmpUserSessionInfo.setSnsEndpoint(_tmpSnsEndpoint);
                    _tmpUserSessionInfo.setCertType(_cursor.getInt(_cursorIndexOfCertType));
                    final String _tmpAppUniqueId;
                    if (_cursor.isNull(_cursorIndexOfAppUniqueId)) {
                        _tmpAppUniqueId = null;
                    } else {
                        _tmpAppUniqueId = _cursor.getString(_cursorIndexOfAppUniqueId);
                    }
                    _tmpUserSessionInfo.setAppUniqueId(_tmpAppUniqueId);
                    final String _tmpBaiduUserId;
                    if (_cursor.isNull(_cursorIndexOfBaiduUserId)) {
                        _tmpBaiduUserId = null;
                    } else {
                        _tmpBaiduUserId = _cursor.getString(_cursorIndexOfBaiduUserId);
                    }
                    _tmpUserSessionInfo.setBaiduUserId(_tmpBaiduUserId);
                    final String _tmpBaiduChannelId;
                    if (_cursor.isNull(_cursorIndexOfBaiduChannelId)) {
                        _tmpBaiduChannelId = null;
                    } else {
                        _tmpBaiduChannelId = _cursor.getString(_cursorIndexOfBaiduChannelId);
                    }
                    _tmpUserSessionInfo.setBaiduChannelId(_tmpBaiduChannelId);
                    final Integer _tmp;
                    if (_cursor.isNull(_cursorIndexOfNotificationEnabled)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getInt(_cursorIndexOfNotificationEnabled);
                    }
                    final Boolean _tmpNotificationEnabled;
                    if (_tmp == null) {
                        _tmpNotificationEnabled = null;
                    } else {
                        _tmpNotificationEnabled = _tmp != 0;
                    }
                    _tmpUserSessionInfo.setNotificationEnabled(_tmpNotificationEnabled);
                    final int _tmpIsSharedDevice;
                    _tmpIsSharedDevice = _cursor.getInt(_cursorIndexOfIsSharedDevice);
                    _tmpUserSessionInfo.setSharedDevice(_tmpIsSharedDevice != 0);
                    final int _tmpIsVoiceNotificationEnabled;
                    _tmpIsVoiceNotificationEnabled = _cursor.getInt(_cursorIndexOfIsVoiceNotificationEnabled);
                    _tmpUserSessionInfo.setVoiceNotificationEnabled(_tmpIsVoiceNotificationEnabled != 0);
                }
                _result = new UserSessionInfo();
                final int _tmpSid;
                _tmpSid = _cursor.getInt(_cursorIndexOfSid);
                _result.setSid(_tmpSid);
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                _result.setEmail(_tmpEmail);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _result.setName(_tmpName);
                final String _tmpUniqueRegistrationId;
                if (_cursor.isNull(_cursorIndexOfUniqueRegistrationId)) {
                    _tmpUniqueRegistrationId = null;
                } else {
                    _tmpUniqueRegistrationId = _cursor.getString(_cursorIndexOfUniqueRegistrationId);
                }
                _result.setUniqueRegistrationId(_tmpUniqueRegistrationId);
                _result.setUserSessionInfo(_tmpUserSessionInfo);
            } else {
                _result = null;
            }
            // The caller gets null for an empty table, or a new UserSessionInfo built from the
            // single row.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Blocking counterpart of getMqttDetails. It returns the first stored row, or null for an
     * empty table, and releases the pooled query as soon as the cursor is closed.
     */
    @Override
    public MqttSetupDetails getMqttLocalDetails() {
        final String _sql = "SELECT * FROM MqttSetupDetails";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The check guards this blocking read against use inside a suspending Room transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSubscribeTopics = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribeTopics");
            final int _cursorIndexOfMqttServerUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mqttServerUri");
            final int _cursorIndexOfCaCrt = CursorUtil.getColumnIndexOrThrow(_cursor, "caCrt");
            final int _cursorIndexOfClientP12 = CursorUtil.getColumnIndexOrThrow(_cursor, "clientP12");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
            final int _cursorIndexOfPublishTopics = CursorUtil.getColumnIndexOrThrow(_cursor, "publishTopics");
            final MqttSetupDetails _result;
            if (_cursor.moveToFirst()) {
                _result = new MqttSetupDetails();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfSubscribeTopics)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfSubscribeTopics);
                }
                // As in getMqttDetails, the stored string goes through
                // StringMapConverter.fromString, and a NULL column is passed on as null.
                _result.setSubscribeTopics(StringMapConverter.fromString(_tmp));
                final String _tmpMqttServerUri;
                if (_cursor.isNull(_cursorIndexOfMqttServerUri)) {
                    _tmpMqttServerUri = null;
                } else {
                    _tmpMqttServerUri = _cursor.getString(_cursorIndexOfMqttServerUri);
                }
                _result.setMqttServerUri(_tmpMqttServerUri);
                final String _tmpCaCrt;
                if (_cursor.isNull(_cursorIndexOfCaCrt)) {
                    _tmpCaCrt = null;
                } else {
                    _tmpCaCrt = _cursor.getString(_cursorIndexOfCaCrt);
                }
                _result.setCaCrt(_tmpCaCrt);
                final String _tmpClientP12;
                if (_cursor.isNull(_cursorIndexOfClientP12)) {
                    _tmpClientP12 = null;
                } else {
                    _tmpClientP12 = _cursor.getString(_cursorIndexOfClientP12);
                }
                _result.setClientP12(_tmpClientP12);
                final String _tmpPassword;
                if (_cursor.isNull(_cursorIndexOfPassword)) {
                    _tmpPassword = null;
                } else {
                    _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                }
                _result.setPassword(_tmpPassword);
                final String _tmpPublishTopics;
                if (_cursor.isNull(_cursorIndexOfPublishTopics)) {
                    _tmpPublishTopics = null;
                } else {
                    _tmpPublishTopics = _cursor.getString(_cursorIndexOfPublishTopics);
                }
                _result.setPublishTopics(_tmpPublishTopics);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reports the type converters this DAO needs the database to supply. The list is empty, and
     * StringMapConverter is called statically in this class rather than looked up through the
     * database.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
