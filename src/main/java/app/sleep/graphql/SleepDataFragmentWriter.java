/*
 * Writes an UpdateSleepDataMutation.UpdateNorleRaSleepData into a ResponseWriter: its __typename
 * under that class's FIELDS[0], then the SleepData fields through SleepDataMarshaller into the
 * same writer.
 */
package app.sleep.graphql;

import app.sleep.SleepDataMarshaller;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

public class SleepDataFragmentWriter
    implements ResponseFieldMarshaller {

  public final UpdateSleepDataMutation.UpdateNorleRaSleepData fragment;

  public SleepDataFragmentWriter(UpdateSleepDataMutation.UpdateNorleRaSleepData fragment) {
    this.fragment = fragment;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(UpdateSleepDataMutation.UpdateNorleRaSleepData.FIELDS[0], fragment.__typename);

    // Only when sleepDataFragments holds a SleepData; otherwise only __typename is written.
    if (fragment.sleepDataFragments.sleepData != null) {
      new SleepDataMarshaller(fragment.sleepDataFragments.sleepData).marshal(writer);
    }
  }
}
