package app.pumping2;

public class OnCreatePumpingDataFieldReader implements n0.o_2.d_2 {

  public final OnCreatePumpingSubscription.OnCreatePumpingData.OnCreatePumpingDataMapper mapper;

  public OnCreatePumpingDataFieldReader(OnCreatePumpingSubscription.OnCreatePumpingData.OnCreatePumpingDataMapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public Object a(n0.o_2 fieldReader) {
    return mapper.onCreatePumpingFieldMapper.a(fieldReader);
  }
}
