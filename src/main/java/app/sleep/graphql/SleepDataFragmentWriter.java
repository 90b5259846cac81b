package app.sleep.graphql;

import app.sleep.SleepDataMarshaller;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

public class SleepDataFragmentWriter
    implements ResponseFieldMarshaller {

  public final ControllerChannel.SleepDataFragment fragment;

  public SleepDataFragmentWriter(ControllerChannel.SleepDataFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void marshal(ResponseWriter marshaller) {
    ResponseWriter writer = (ResponseWriter) marshaller;
    writer.writeString(ControllerChannel.SleepDataFragment.FIELDS[0], fragment.typename);

    // Without a SleepData fragment only the typename is written. Otherwise its fields follow into
    // the same writer.
    if (fragment.fragments.sleepData != null) {
      new SleepDataMarshaller(fragment.fragments.sleepData).marshal(writer);
    }
  }
}
