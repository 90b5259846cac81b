package app.health.query;

import com.apollographql.apollo.api.ResponseReader;

/**
 * Maps one list element with the item mapper held by the owning Data mapper.
 */
public class BatchAddDataFieldReader implements ResponseReader.ObjectReader {

  public final BatchAddDataMapper owner;

  public BatchAddDataFieldReader(BatchAddDataMapper owner) {
    this.owner = owner;
  }

  @Override
  public Object read(ResponseReader reader) {
    return owner.mapper.batchAddItemMapper.map(reader);
  }

}
