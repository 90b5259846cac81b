package app.sleep.graphql;

import app.sleep.SleepDataMarshaller;

public class SleepDataFragmentWriter
    implements n0.n_2 {

  public final ControllerChannel.SleepDataFragment fragment;

  public SleepDataFragmentWriter(ControllerChannel.SleepDataFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a(n0.p_2 marshaller) {
    w0.b_2 writer = (w0.b_2) marshaller;
    writer.l(ControllerChannel.SleepDataFragment.FIELDS[0], fragment.typename);

    // Without a SleepData fragment only the typename is written. Otherwise its fields follow into
    // the same writer.
    if (fragment.fragments.sleepData != null) {
      new SleepDataMarshaller(fragment.fragments.sleepData)
          .a(writer);
    }
  }
}
