package app.pumping2;

public class PumpingListWriter implements n0.n_2 {

  public final GetPumpingForUserQuery.PumpingList pumpingList;

  public PumpingListWriter(GetPumpingForUserQuery.PumpingList pumpingList) {
    this.pumpingList = pumpingList;
  }

  @Override
  public void a(n0.p_2 $writer) {
    w0.b_2 responseWriter = (w0.b_2) $writer;

    responseWriter.l(GetPumpingForUserQuery.PumpingList.$responseFields[0], pumpingList.__typename);

    responseWriter.h(GetPumpingForUserQuery.PumpingList.$responseFields[1], pumpingList.items,
            new n0.p_2.b_2() {
    @Override
    public void a(Object value, n0.p_2.a_2 listItemWriter) {
        ((w0.b_2.c_2) listItemWriter).a(new PumpingItemWriter((GetPumpingForUserQuery.PumpingItem) value));
    }
  });

    responseWriter.l(GetPumpingForUserQuery.PumpingList.$responseFields[2], pumpingList.nextToken);
  }

}
