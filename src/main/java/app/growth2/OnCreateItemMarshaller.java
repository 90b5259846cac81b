/*
 * Writes one subscription item back into a response: its __typename under OnCreateItem.FIELDS[0],
 * then the GrowthData fragment's fields into the same writer so they sit beside __typename, as the
 * fragment spread places them in the response. A null fragments holder throws
 * NullPointerException, and a null growthData leaves only the type name written.
 */
package app.growth2;

import growth.GrowthData;
import growth.GrowthDataMarshaller;

import java.util.Objects;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

public class OnCreateItemMarshaller implements ResponseFieldMarshaller {

    public final OnCreateGrowthSubscription.OnCreateItem item;

    public OnCreateItemMarshaller(OnCreateGrowthSubscription.OnCreateItem item) {
        this.item = item;
    }

    @Override
    public void marshal(ResponseWriter writer1) {
        ResponseField responseField = OnCreateGrowthSubscription.OnCreateItem.FIELDS[0];
        String typename = item.__typename;
        ResponseWriter writer = (ResponseWriter) writer1;
        writer.writeString(responseField, typename);

        OnCreateGrowthSubscription.OnCreateItem.OnCreateFragments fragments = item.fragments;
        Objects.requireNonNull(fragments);

        GrowthData growthData = fragments.growthData;
        if (growthData != null) {
            new GrowthDataMarshaller(growthData).marshal(writer);
        }
    }
}
