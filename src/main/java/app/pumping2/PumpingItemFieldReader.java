/*
 * Object reader that decodes one list element by delegating to the ItemMapper it wraps;
 * PumpingListMapper creates one per element.
 */
package app.pumping2;

import com.apollographql.apollo.api.ResponseReader;

public class PumpingItemFieldReader implements ResponseReader.ObjectReader {

  public final GetPumpingForUserQuery.PumpingItem.ItemMapper mapper;

  public PumpingItemFieldReader(GetPumpingForUserQuery.PumpingItem.ItemMapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public Object read(ResponseReader fieldReader) {
    return mapper.map(fieldReader);
  }
}
