/*
 * Writes a CreateNorleRaGrowth back through a ResponseWriter. The __typename string goes under the
 * first FIELDS entry, then GrowthDataMarshaller writes the fragment fields on the same writer when
 * growthData is present.
 */
package app.growth2;

import growth.GrowthData;
import growth.GrowthDataMarshaller;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

public class CreateNorleRaGrowthMarshaller implements ResponseFieldMarshaller {
    public final AddGrowthMutation.CreateNorleRaGrowth createNorleRaGrowth;

    public CreateNorleRaGrowthMarshaller(AddGrowthMutation.CreateNorleRaGrowth createNorleRaGrowth) {
        this.createNorleRaGrowth = createNorleRaGrowth;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        ResponseWriter responseWriter = (ResponseWriter) writer;
        // fragments is used without a check because the CreateNorleRaGrowth constructor rejects
        // null.
        responseWriter.writeString(AddGrowthMutation.CreateNorleRaGrowth.FIELDS[0], createNorleRaGrowth.typename);
        GrowthData growthData = createNorleRaGrowth.fragments.growthData;
        if (growthData != null) {
            new GrowthDataMarshaller(growthData).marshal(responseWriter);
        }
    }
}
