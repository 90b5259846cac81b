/*
 * Serializes a DeleteNorleRaGrowth through a ResponseWriter. It writes __typename under the first
 * FIELDS entry, then, if growthData is present, lets GrowthDataMarshaller write the fragment
 * fields into the same writer.
 */
package app.growth2;

import growth.GrowthData;
import growth.GrowthDataMarshaller;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

public class DeleteNorleRaGrowthMarshaller implements ResponseFieldMarshaller {
    public final DeleteGrowthMutation.DeleteNorleRaGrowth deleteNorleRaGrowth;

    public DeleteNorleRaGrowthMarshaller(DeleteGrowthMutation.DeleteNorleRaGrowth deleteNorleRaGrowth) {
        this.deleteNorleRaGrowth = deleteNorleRaGrowth;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        ResponseWriter responseWriter = (ResponseWriter) writer;
        // Both typename and fragments are dereferenced directly, because the DeleteNorleRaGrowth
        // constructor rejects null for either.
        responseWriter.writeString(DeleteGrowthMutation.DeleteNorleRaGrowth.FIELDS[0], deleteNorleRaGrowth.typename);
        GrowthData growthData = deleteNorleRaGrowth.fragments.growthData;
        if (growthData != null) {
            new GrowthDataMarshaller(growthData).marshal(responseWriter);
        }
    }
}
