package app.growth2;

import growth.GrowthData;
import growth.GrowthDataMarshaller;

import java.util.Objects;

public class OnCreateItemMarshaller implements n0.n_2 {

    public final OnCreateGrowthSubscription.OnCreateItem item;

    public OnCreateItemMarshaller(OnCreateGrowthSubscription.OnCreateItem item) {
        this.item = item;
    }

    @Override
    public void a(n0.p_2 writer1) {
        n0.l_2 responseField = OnCreateGrowthSubscription.OnCreateItem.FIELDS[0];
        String typename = item.__typename;
        w0.b_2 writer = (w0.b_2) writer1;
        writer.l(responseField, typename);

        OnCreateGrowthSubscription.OnCreateItem.OnCreateFragments fragments = item.fragments;
        Objects.requireNonNull(fragments);

        GrowthData growthData = fragments.growthData;
        if (growthData != null) {
            new GrowthDataMarshaller(growthData).a(writer);
        }
    }
}
