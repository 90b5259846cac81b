package app.sleep.graphql;

/**
 * Delegates each read to the owning Data.Mapper's dataFieldMapper, reusing that single instance.
 */
public class DeleteDataFieldMapper implements n0.o_2.d_2 {
    public final DeleteSleepSubscription.Data.Mapper mapper;

    public DeleteDataFieldMapper(DeleteSleepSubscription.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(n0.o_2 reader) {
        return mapper.dataFieldMapper.a(reader);
    }
}
