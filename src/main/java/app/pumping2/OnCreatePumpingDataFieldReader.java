/*
 * Object reader for the subscription's single payload object; each read goes to the item mapper
 * held by the enclosing data mapper, so that one instance is reused.
 */
package app.pumping2;

import com.apollographql.apollo.api.ResponseReader;

public class OnCreatePumpingDataFieldReader implements ResponseReader.ObjectReader {

  public final OnCreatePumpingSubscription.OnCreatePumpingData.OnCreatePumpingDataMapper mapper;

  public OnCreatePumpingDataFieldReader(OnCreatePumpingSubscription.OnCreatePumpingData.OnCreatePumpingDataMapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public Object read(ResponseReader fieldReader) {
    return mapper.onCreatePumpingFieldMapper.map(fieldReader);
  }
}
