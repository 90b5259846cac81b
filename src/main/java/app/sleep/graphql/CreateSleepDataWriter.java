package app.sleep.graphql;

import app.sleep.SleepDataMarshaller;

public class CreateSleepDataWriter
    implements n0.n_2 {

  public final AddSleepDataMutation.CreateNorleRaSleepData fragment;

  public CreateSleepDataWriter(AddSleepDataMutation.CreateNorleRaSleepData fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a(n0.p_2 marshaller) {
    w0.b_2 writer = (w0.b_2) marshaller;
    // Uses the FIELDS[0] the mapper reads, so the typename round-trips under one field. Fragment
    // fields follow only when sleepData is present.
    writer.l(AddSleepDataMutation.CreateNorleRaSleepData.FIELDS[0], fragment.typename);

    if (fragment.fragments.sleepData != null) {
      new SleepDataMarshaller(fragment.fragments.sleepData)
          .a(writer);
    }
  }
}
