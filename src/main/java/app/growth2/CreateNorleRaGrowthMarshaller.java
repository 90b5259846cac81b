package app.growth2;

import growth.GrowthData;
import growth.GrowthDataMarshaller;

public class CreateNorleRaGrowthMarshaller implements n0.n_2 {
    public final AddGrowthMutation.CreateNorleRaGrowth createNorleRaGrowth;

    public CreateNorleRaGrowthMarshaller(AddGrowthMutation.CreateNorleRaGrowth createNorleRaGrowth) {
        this.createNorleRaGrowth = createNorleRaGrowth;
    }

    @Override
    public void a(n0.p_2 writer) {
        w0.b_2 responseWriter = (w0.b_2) writer;
        // __typename goes first. The GrowthData fields then go into the same writer, so they sit
        // at this object's level rather than nested.
        responseWriter.l(AddGrowthMutation.CreateNorleRaGrowth.FIELDS[0], createNorleRaGrowth.typename);
        GrowthData growthData = createNorleRaGrowth.fragments.growthData;
        if (growthData != null) {
            new GrowthDataMarshaller(growthData).a(responseWriter);
        }
    }
}
