package app.sleep.graphql;

import com.apollographql.apollo.api.ResponseReader;

/**
 * Adapter that lets the shared mapper's sleepDataMapper serve as a reader callback.
 */
public class SleepDataFragmentsReader implements ResponseReader.ObjectReader {
  public final ControllerChannel.Data.SleepDataFragmentsMapper mapper;

  public SleepDataFragmentsReader(ControllerChannel.Data.SleepDataFragmentsMapper sleepDataFragmentsReader) {
    this.mapper = sleepDataFragmentsReader;
  }

  @Override
  public Object read(ResponseReader reader) {
    return mapper.sleepDataMapper.map(reader);
  }
}
