package app.health;

import app.graphql.l_2;
import app.graphql.n_2;
import app.graphql.p_2;
import w0.b_2;

public class BumpDataWriter implements n_2 {

    public final BumpData2 bumpData;

    public BumpDataWriter(final BumpData2 bumpData) {
        this.bumpData = bumpData;
    }

    @Override
    public void a(p_2 writer) {
        final l_2[] $fields = BumpData2.FIELDS;
        ((b_2) writer).l($fields[0], bumpData.typename);
        ((b_2) writer).g($fields[1], bumpData.epochValue);
        ((b_2) writer).l($fields[2], bumpData.profileId);
        ((b_2) writer).l($fields[3], bumpData.type.name());
        ((b_2) writer).l($fields[4], bumpData.weekTag);
        ((b_2) writer).l($fields[5], bumpData.imagePath);
    }
}
