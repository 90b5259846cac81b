/*
 * Writes each string of a string filter's between list as one list item, reading the list through
 * the StringFilterInputMarshaller it holds rather than from a copy.
 */
package app.health.log;

import com.apollographql.apollo.api.InputFieldWriter;
import java.io.IOException;


public class BetweenListWriter implements InputFieldWriter.ListWriter {
  public final StringFilterInputMarshaller marshaller;

  public BetweenListWriter(StringFilterInputMarshaller marshaller) {
    this.marshaller = marshaller;
  }

  @Override
  public void write(final InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
    // StringFilterInputMarshaller creates this writer only when between's value is non-null; items
    // are written in list order.
    for(final String element: this.marshaller.input.between.value) {
      listItemWriter.writeString(element);
    }
  }
}
