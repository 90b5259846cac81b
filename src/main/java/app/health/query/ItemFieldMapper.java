package app.health.query;

public class ItemFieldMapper implements n0.o_2.c_2 {

    public final DeleteListUnAssignedDataMutation.Data2.DataMapper itemReader;
    public ItemFieldMapper(DeleteListUnAssignedDataMutation.Data2.DataMapper itemReader) {
        this.itemReader = itemReader;
    }

    @Override
    public Object a(n0.o_2.b_2 reader) {
        return ((b1.d_2.a_2) reader).a(new ItemReaderAdapter(this));
    }

}
