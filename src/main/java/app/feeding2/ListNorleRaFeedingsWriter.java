package app.feeding2;

public class ListNorleRaFeedingsWriter implements n0.n_2 {
    public final GetFeedingForProfileQuery.ListNorleRaFeedings listNorleRaFeedings;

    public ListNorleRaFeedingsWriter(GetFeedingForProfileQuery.ListNorleRaFeedings listNorleRaFeedings) {
        this.listNorleRaFeedings = listNorleRaFeedings;
    }

    @Override
    public void a(n0.p_2 writer) {
        w0.b_2 responseWriter = (w0.b_2) writer;
        responseWriter.l(GetFeedingForProfileQuery.ListNorleRaFeedings.FIELDS[0], listNorleRaFeedings.typename);
        responseWriter.h(GetFeedingForProfileQuery.ListNorleRaFeedings.FIELDS[1], listNorleRaFeedings.items, new n0.p_2.b_2() {
            @Override
            public void a(Object value, n0.p_2.a_2 listItemWriter) {
                ((w0.b_2.c_2) listItemWriter).a(new ItemWriter((GetFeedingForProfileQuery.Item) value));
            }
        });
        responseWriter.l(GetFeedingForProfileQuery.ListNorleRaFeedings.FIELDS[2], listNorleRaFeedings.nextToken);
    }
}
