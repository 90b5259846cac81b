package app.health.query;

public class ItemReaderAdapter implements n0.o_2.d_2 {

    public final ItemFieldMapper fieldMapper;

    public ItemReaderAdapter(ItemFieldMapper fieldMapper) {
        this.fieldMapper = fieldMapper;
    }
    @Override
    public Object a(n0.o_2 reader) {
        return fieldMapper.itemReader.itemMapper.a(reader);
    }
}
