package app.growth2;

import growth.GrowthData;
import growth.GrowthDataMarshaller;

import java.util.Objects;

public class ItemMarshaller implements n0.n_2 {

    public final GetGrowthForProfileQuery.Item item;

    public ItemMarshaller(GetGrowthForProfileQuery.Item item) {
        this.item = item;
    }

    @Override
    public void a(n0.p_2 writer1) {
        n0.l_2 responseField = GetGrowthForProfileQuery.Item.FIELDS[0];
        String typename = item.__typename;
        w0.b_2 writer = (w0.b_2) writer1;
        writer.l(responseField, typename);

        GetGrowthForProfileQuery.Item.Fragments fragments = item.fragments;
        Objects.requireNonNull(fragments);

        GrowthData growthData = fragments.growthData;
        if (growthData != null) {
            new GrowthDataMarshaller(growthData).a(writer);
        }
    }
}
