/*
 * Bridges readObject to the mapper chain: read() runs the owning AddSleepDataDataMapper's
 * dataFieldMapper on the nested reader and returns the CreateNorleRaSleepData it builds.
 */
package app.sleep.graphql;

import com.apollographql.apollo.api.ResponseReader;

public class CreateSleepDataDataReader
  implements ResponseReader.ObjectReader {
  public final AddSleepDataMutation.AddSleepDataData.AddSleepDataDataMapper mapper;

  public CreateSleepDataDataReader(AddSleepDataMutation.AddSleepDataData.AddSleepDataDataMapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public Object read(ResponseReader reader) {
    return mapper.dataFieldMapper.map(reader);
  }
}
