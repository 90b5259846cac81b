/*
 * List reader for AddListTemperatureMutation's response: each element is read as one object
 * through a new UnassignedDataFieldReader that calls back into this reader's DataMapper.
 */
package app.health.query;

import com.apollographql.apollo.api.ResponseReader;

public class UnassignedDataMapper implements ResponseReader.ListReader {

  public final  AddListTemperatureMutation.AddListTemperatureData.DataMapper mapper;

  public UnassignedDataMapper(AddListTemperatureMutation.AddListTemperatureData.DataMapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public Object read(ResponseReader.ListItemReader reader) {
    final UnassignedDataFieldReader valueReader =
      new UnassignedDataFieldReader(this);
    // The cast throws ClassCastException if the element mapper returns any type other than
    // BatchAddHealthTracker.
    return (AddListTemperatureMutation.BatchAddHealthTracker) reader.readObject(valueReader);
  }

}
