/*
 * Adapter for readObject: read() hands the nested reader to the owning DataMapper's updateMapper
 * and returns whatever that builds.
 */
package app.sleep.graphql;

import com.apollographql.apollo.api.ResponseReader;

public class SleepDataFragmentsReader implements ResponseReader.ObjectReader {
  public final UpdateSleepDataMutation.Data.DataMapper mapper;

  public SleepDataFragmentsReader(UpdateSleepDataMutation.Data.DataMapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public Object read(ResponseReader reader) {
    return mapper.updateMapper.map(reader);
  }
}
