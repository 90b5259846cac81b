package app.sytalio;

/**
 * Reads one list item with the item mapper.
 */
public class ItemReader implements n0.o_2.d_2 {
    public final GetNappiesByProfileQuery.Item.ItemMapper mapper;

    public ItemReader(GetNappiesByProfileQuery.Item.ItemMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(n0.o_2 reader) {
        return mapper.a(reader);
    }
}
