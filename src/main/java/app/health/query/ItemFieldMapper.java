package app.health.query;

import com.apollographql.apollo.api.ResponseReader;

public class ItemFieldMapper implements ResponseReader.ListReader {

    public final DeleteListUnAssignedDataMutation.Data2.DataMapper itemReader;
    public ItemFieldMapper(DeleteListUnAssignedDataMutation.Data2.DataMapper itemReader) {
        this.itemReader = itemReader;
    }

    @Override
    public Object read(ResponseReader.ListItemReader reader) {
        return ((ResponseReader.a_2) reader).a(new ItemReaderAdapter(this));
    }

}
