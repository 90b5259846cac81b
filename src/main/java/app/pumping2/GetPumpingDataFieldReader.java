/*
 * Adapts the query's top-level data mapper into an object reader, so reading the nested list
 * object goes to the list mapper that parent mapper holds.
 */
package app.pumping2;

import com.apollographql.apollo.api.ResponseReader;

public class GetPumpingDataFieldReader implements ResponseReader.ObjectReader {

  public final GetPumpingForUserQuery.GetPumpingData.GetPumpingDataMapper mapper;

  public GetPumpingDataFieldReader(GetPumpingForUserQuery.GetPumpingData.GetPumpingDataMapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public Object read(ResponseReader fieldReader) {
    return mapper.pumpingListFieldMapper.map(fieldReader);
  }
}
