/*
 * Reads one list element of AddListTemperatureMutation's response by delegating to the
 * batchAddHealthTrackerFieldMapper of the DataMapper reached through its owner.
 */
package app.health.query;

import com.apollographql.apollo.api.ResponseReader;

public class UnassignedDataFieldReader implements ResponseReader.ObjectReader {

  public final UnassignedDataMapper owner;

  public UnassignedDataFieldReader(UnassignedDataMapper owner) {
    this.owner = owner;
  }

  @Override
  public Object read(ResponseReader reader) {
    return owner.mapper.batchAddHealthTrackerFieldMapper.map(reader);
  }

}
