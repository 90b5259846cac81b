/*
 * Writes one Item back into a response: first its __typename under Item.FIELDS[0], then the
 * GrowthData fragment's fields straight into the same writer, so they sit beside __typename as in
 * the response. A null fragments holder throws NullPointerException; a null growthData leaves only
 * the type name written.
 */
package app.growth2;

import growth.GrowthData;
import growth.GrowthDataMarshaller;

import java.util.Objects;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

public class ItemMarshaller implements ResponseFieldMarshaller {

    public final GetGrowthForProfileQuery.Item item;

    public ItemMarshaller(GetGrowthForProfileQuery.Item item) {
        this.item = item;
    }

    @Override
    public void marshal(ResponseWriter writer1) {
        ResponseField responseField = GetGrowthForProfileQuery.Item.FIELDS[0];
        String typename = item.__typename;
        ResponseWriter writer = (ResponseWriter) writer1;
        writer.writeString(responseField, typename);

        GetGrowthForProfileQuery.Item.Fragments fragments = item.fragments;
        Objects.requireNonNull(fragments);

        GrowthData growthData = fragments.growthData;
        if (growthData != null) {
            new GrowthDataMarshaller(growthData).marshal(writer);
        }
    }
}
