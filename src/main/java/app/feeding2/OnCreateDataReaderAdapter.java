package app.feeding2;

public class OnCreateDataReaderAdapter implements n0.o_2.d_2 {
    public final OnCreateFeedingSubscription.OnCreateData.OnCreateDataMapper onCreateDataMapper;

    public OnCreateDataReaderAdapter(OnCreateFeedingSubscription.OnCreateData.OnCreateDataMapper onCreateDataMapper) {
        this.onCreateDataMapper = onCreateDataMapper;
    }

    @Override
    public Object a(n0.o_2 reader) {
        return onCreateDataMapper.onCreateMapper.a(reader);
    }
}
