package app.pumping2;

public class GetPumpingDataFieldReader implements n0.o_2.d_2 {

  public final GetPumpingForUserQuery.GetPumpingData.GetPumpingDataMapper mapper;

  public GetPumpingDataFieldReader(GetPumpingForUserQuery.GetPumpingData.GetPumpingDataMapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public Object a(n0.o_2 fieldReader) {
    return mapper.pumpingListFieldMapper.a(fieldReader);
  }
}
