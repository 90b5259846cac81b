package app.growth2;

import java.util.List;
import java.util.Objects;

public class ListMarshaller implements n0.n_2 {

    public final GetGrowthForProfileQuery.ListNorleRaGrowths listNorleRaGrowths;

    public ListMarshaller(GetGrowthForProfileQuery.ListNorleRaGrowths listNorleRaGrowths) {
        this.listNorleRaGrowths = listNorleRaGrowths;
    }

    @Override
    public void a(n0.p_2 writer1) {
        n0.l_2[] fields = GetGrowthForProfileQuery.ListNorleRaGrowths.FIELDS;
        n0.l_2 responseField = fields[0];
        String typename = listNorleRaGrowths.__typename;
        w0.b_2 writer = (w0.b_2) writer1;
        writer.l(responseField, typename);
        n0.l_2 responseField2 = fields[1];
        List<GetGrowthForProfileQuery.Item> items = listNorleRaGrowths.items;

        n0.p_2.b_2 listWriter = new n0.p_2.b_2() {

            @Override
            public void a(Object value, n0.p_2.a_2 listItemWriter) {
                GetGrowthForProfileQuery.Item item = (GetGrowthForProfileQuery.Item) value;
                Objects.requireNonNull(item);

                ItemMarshaller itemMarshaller = new ItemMarshaller(item);
                ((w0.b_2.c_2) listItemWriter).a(itemMarshaller);
            }
        };

        writer.h(responseField2, items, listWriter);
        writer.l(fields[2], listNorleRaGrowths.nextToken);
    }
}
