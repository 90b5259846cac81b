package app.pumping2;

public class PumpingItemFieldReader implements n0.o_2.d_2 {

  public final GetPumpingForUserQuery.PumpingItem.ItemMapper mapper;

  public PumpingItemFieldReader(GetPumpingForUserQuery.PumpingItem.ItemMapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public Object a(n0.o_2 fieldReader) {
    return mapper.a(fieldReader);
  }
}
