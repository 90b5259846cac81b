package app.sleep.graphql;

/**
 * Adapter that lets the shared mapper's sleepDataMapper serve as a reader callback.
 */
public class SleepDataFragmentsReader implements n0.o_2.d_2 {
  public final ControllerChannel.Data.SleepDataFragmentsMapper mapper;

  public SleepDataFragmentsReader(ControllerChannel.Data.SleepDataFragmentsMapper sleepDataFragmentsReader) {
    this.mapper = sleepDataFragmentsReader;
  }

  @Override
  public Object a(n0.o_2 reader) {
    return mapper.sleepDataMapper.a(reader);
  }
}
