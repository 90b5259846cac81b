/*
 * Writes a FeedingData out field by field, using the same FIELDS entries and order that
 * FeedingData.Mapper reads.
 */
package app.fragment;

import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

/**
 * Writes the fields of a {@link FeedingData} to a response writer.
 */
public class FeedingDataMarshaller implements ResponseFieldMarshaller {
  public final FeedingData feedingData;

  public FeedingDataMarshaller(FeedingData feedingData) {
    this.feedingData = feedingData;
  }

  @Override public void marshal(ResponseWriter writer) {
    writer.writeString(FeedingData.FIELDS[0], feedingData.typename);
    writer.writeInt(FeedingData.FIELDS[1], feedingData.epochValue);
    writer.writeString(FeedingData.FIELDS[2], feedingData.profileId);
    writer.writeString(FeedingData.FIELDS[3], feedingData.notes);
    writer.writeString(FeedingData.FIELDS[4], feedingData.quantity);
    writer.writeString(FeedingData.FIELDS[5], feedingData.response);
    writer.writeString(FeedingData.FIELDS[6], feedingData.type);
    writer.writeString(FeedingData.FIELDS[7], feedingData.subType);
    // The three time counts are passed as Integer, so a null reaches the writer as null rather
    // than as 0.
    writer.writeInt(FeedingData.FIELDS[8], feedingData.totalTime);
    writer.writeInt(FeedingData.FIELDS[9], feedingData.totalTimeLeft);
    writer.writeInt(FeedingData.FIELDS[10], feedingData.totalTimeRight);
  }
}
