/*
 * Writes a CreateNorleRaSleepData into a ResponseWriter: first its __typename under
 * CreateNorleRaSleepData.FIELDS[0], then the SleepData fields into the same writer.
 */
package app.sleep.graphql;

import app.sleep.SleepDataMarshaller;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

public class CreateSleepDataWriter
    implements ResponseFieldMarshaller {

  public final AddSleepDataMutation.CreateNorleRaSleepData fragment;

  public CreateSleepDataWriter(AddSleepDataMutation.CreateNorleRaSleepData fragment) {
    this.fragment = fragment;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(AddSleepDataMutation.CreateNorleRaSleepData.FIELDS[0], fragment.typename);

    // Skipped when the fragment is null, which CreateSleepDataFragments's constructor allows.
    if (fragment.fragments.sleepData != null) {
      new SleepDataMarshaller(fragment.fragments.sleepData).marshal(writer);
    }
  }
}
