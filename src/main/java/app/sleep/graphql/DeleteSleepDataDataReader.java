/*
 * Bridges readObject to the mapper chain: read() runs the owning DeleteSleepDataDataMapper's
 * dataFieldMapper on the nested reader and returns the DeleteNorleRaSleepData it builds.
 */
package app.sleep.graphql;

import com.apollographql.apollo.api.ResponseReader;

public class DeleteSleepDataDataReader
  implements ResponseReader.ObjectReader {
  public final DeleteSleepDataMutation.DeleteSleepDataData.DeleteSleepDataDataMapper mapper;

  public DeleteSleepDataDataReader(DeleteSleepDataMutation.DeleteSleepDataData.DeleteSleepDataDataMapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public Object read(ResponseReader reader) {
    return mapper.dataFieldMapper.map(reader);
  }
}
