package app.sytalio;

public class ListNorleRaNappiesMarshaller implements n0.n_2 {

  public final GetNappiesByProfileQuery.ListNorleRaNappies listNorleRaNappies;

  public ListNorleRaNappiesMarshaller(GetNappiesByProfileQuery.ListNorleRaNappies listNorleRaNappies) {
    this.listNorleRaNappies = listNorleRaNappies;
  }

  @Override
  public void a(n0.p_2 writer) {
    w0.b_2 responseWriter = (w0.b_2) writer;
    responseWriter.l(GetNappiesByProfileQuery.ListNorleRaNappies.fields[0], listNorleRaNappies.typename);
    responseWriter.h(GetNappiesByProfileQuery.ListNorleRaNappies.fields[1], listNorleRaNappies.items, new n0.p_2.b_2() {
      @Override
      public void a(Object value,
          n0.p_2.a_2 listItemWriter) {
        ItemMarshaller itemMarshaller = new ItemMarshaller((GetNappiesByProfileQuery.Item) value);
        ((w0.b_2.c_2) listItemWriter).a(itemMarshaller);
      }
    });
    responseWriter.l(GetNappiesByProfileQuery.ListNorleRaNappies.fields[2], listNorleRaNappies.nextToken);
  }
}
