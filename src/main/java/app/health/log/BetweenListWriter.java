package app.health.log;

import app.graphql.e_2;

public class BetweenListWriter implements e_2.b_2 {
  public final StringFilterInputMarshaller marshaller;

  public BetweenListWriter(StringFilterInputMarshaller marshaller) {
    this.marshaller = marshaller;
  }

  @Override
  public void a(final e_2.a_2 listItemWriter) {
    // Writes elements in list order; an empty list writes no items.
    for(final String element: this.marshaller.input.between.a) {
      listItemWriter.b(element);
    }
  }
}
