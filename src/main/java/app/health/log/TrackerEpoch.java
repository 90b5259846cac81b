/*
 * Apollo input value pairing an epoch value with a profile id; TrackerEpochWriter writes it as the
 * fields "epochValue" and "profileId".
 */
package app.health.log;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputType;


public final class TrackerEpoch implements InputType {

    public final int epochValue;
    public final String profileId;

    public TrackerEpoch(int epochValue, String profileId) {
        this.epochValue = epochValue;
        this.profileId = profileId;
    }

    @Override
    public InputFieldMarshaller marshaller() {
        return new TrackerEpochWriter(this);
    }

    /**
     * Mutable builder whose fields are set directly. epochValue stays 0 if never set, and build()
     * rejects only a null profileId.
     */
    public static final class TrackerEpochBuilder {
        public int epochValue;
        public String profileId;

        public TrackerEpoch build() {
            com.apollographql.apollo.api.internal.Utils.checkNotNull(this.profileId, "profileId == null");
            return new TrackerEpoch(this.epochValue, this.profileId);
        }
    }
}
