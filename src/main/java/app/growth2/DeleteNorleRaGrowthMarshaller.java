package app.growth2;

import growth.GrowthData;
import growth.GrowthDataMarshaller;

public class DeleteNorleRaGrowthMarshaller implements n0.n_2 {
    public final DeleteGrowthMutation.DeleteNorleRaGrowth deleteNorleRaGrowth;

    public DeleteNorleRaGrowthMarshaller(DeleteGrowthMutation.DeleteNorleRaGrowth deleteNorleRaGrowth) {
        this.deleteNorleRaGrowth = deleteNorleRaGrowth;
    }

    @Override
    public void a(n0.p_2 writer) {
        w0.b_2 responseWriter = (w0.b_2) writer;
        // __typename is written first. The GrowthData fields follow into the same writer, at this
        // object's level rather than nested.
        responseWriter.l(DeleteGrowthMutation.DeleteNorleRaGrowth.FIELDS[0], deleteNorleRaGrowth.typename);
        GrowthData growthData = deleteNorleRaGrowth.fragments.growthData;
        if (growthData != null) {
            new GrowthDataMarshaller(growthData).a(responseWriter);
        }
    }
}
