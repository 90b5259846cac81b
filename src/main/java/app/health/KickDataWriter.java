package app.health;

import app.graphql.l_2;
import app.graphql.n_2;
import app.graphql.p_2;
import w0.b_2;

public class KickDataWriter implements n_2 {

    public final KickData2 kickData;

    public KickDataWriter(final KickData2 kickData){
        this.kickData = kickData;
    }

    @Override
    public void a(p_2 writer) {
        final l_2[] $fields = KickData2.FIELDS;
        ((b_2) writer).l($fields[0], kickData.typename);
        ((b_2) writer).g($fields[1], kickData.epochValue);
        ((b_2) writer).l($fields[2], kickData.profileId);
        ((b_2) writer).l($fields[3], kickData.type.name());
        ((b_2) writer).l($fields[4], kickData.weekTag);
        ((b_2) writer).g($fields[5], kickData.kickCount);
        ((b_2) writer).f($fields[6], kickData.kickDuration);
    }
}
