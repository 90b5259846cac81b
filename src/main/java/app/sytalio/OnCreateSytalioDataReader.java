/*
 * Adapts the subscription's data mapper to the ResponseReader.ObjectReader callback: when the
 * reader reaches the onCreateNorleRaSytalio object, read passes it to OnCreateSytalioMapper and
 * returns the result.
 */
package app.sytalio;

import com.apollographql.apollo.api.ResponseReader;

/**
 * Reads the onCreateNorleRaSytalio object through the data mapper's object mapper.
 */
public class OnCreateSytalioDataReader implements ResponseReader.ObjectReader {
  public final OnCreateSytalioSubscription.Data.DataMapper dataMapper;

  public OnCreateSytalioDataReader(OnCreateSytalioSubscription.Data.DataMapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  @Override
  public Object read(ResponseReader reader) {
    return dataMapper
      .onCreateSytalioMapper.map(reader);
  }
}
