/*
 * Reads each element of the batchAddUnassignedHealthTrackerWithUserId list by handing the item's
 * object reader a BatchAddDataFieldReader, which maps it with the owning DataMapper's shared
 * BatchAddItemMapper.
 */
package app.health.query;

import com.apollographql.apollo.api.ResponseReader;

public class BatchAddDataMapper implements ResponseReader.ListReader {

  public final  AddListUnAssignedDataMutation.Data.DataMapper mapper;

  public BatchAddDataMapper(AddListUnAssignedDataMutation.Data.DataMapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public Object read(ResponseReader.ListItemReader reader) {
    final BatchAddDataFieldReader valueReader =
      new BatchAddDataFieldReader(this);
    return (AddListUnAssignedDataMutation.BatchAddItem) reader.readObject(valueReader);
  }

}
