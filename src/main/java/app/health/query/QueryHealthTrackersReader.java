/*
 * Adapts the data mapper's nested trackers mapper to the ObjectReader interface, so the response
 * reader can call back into it when it reaches that nested object.
 */
package app.health.query;

import com.apollographql.apollo.api.ResponseReader;

// Reads the queryHealthTrackersByProfileIdTypeIndex object with the data mapper's nested mapper.
public class QueryHealthTrackersReader implements ResponseReader.ObjectReader {

   public final GetHealthDataForProfileQuery.Data.DataMapper dataMapper;

   public QueryHealthTrackersReader(GetHealthDataForProfileQuery.Data.DataMapper dataMapper) {
      this.dataMapper = dataMapper;
   }

   @Override
   public Object read(ResponseReader reader) {
      return dataMapper.queryHealthTrackersMapper.map(reader);
   }
}
