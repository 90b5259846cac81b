package app.feeding2;

public class ListItemReader implements n0.o_2.d_2 {
    public final GetFeedingForProfileQuery.ListNorleRaFeedings.ListNorleRaFeedingsMapper itemReader;

    public ListItemReader(GetFeedingForProfileQuery.ListNorleRaFeedings.ListNorleRaFeedingsMapper itemReader) {
        this.itemReader = itemReader;
    }

    @Override
    public Object a(n0.o_2 reader) {
        return itemReader.itemFieldMapper.a(reader);
    }
}
