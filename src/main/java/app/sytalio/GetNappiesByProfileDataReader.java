/*
 * Adapts the query's data mapper to the ResponseReader.ObjectReader callback: when the reader
 * reaches the listNorleRaNappies object, read passes it to the data mapper's list mapper and
 * returns the parsed result.
 */
package app.sytalio;

import com.apollographql.apollo.api.ResponseReader;

/**
 * Reads the listNorleRaNappies object through the data mapper's list mapper.
 */
public class GetNappiesByProfileDataReader implements ResponseReader.ObjectReader {
  public final GetNappiesByProfileQuery.Data.DataMapper dataMapper;

  public GetNappiesByProfileDataReader(GetNappiesByProfileQuery.Data.DataMapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  @Override
  public Object read(ResponseReader reader) {
    return dataMapper
      .listNorleRaNappiesMapper.map(reader);
  }
}
