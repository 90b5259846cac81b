/*
 * Writes one OnCreateSytalio through a ResponseWriter: first its __typename under
 * OnCreateSytalio.fields[0], then the SytalioData fragment fields at the same object level through
 * SytalioEntryMarshaller.
 */
package app.sytalio;

import app.fragment.SytalioEntry;
import app.fragment.SytalioEntryMarshaller;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

public class OnCreateSytalioMarshaller implements ResponseFieldMarshaller {

  public final OnCreateSytalioSubscription.OnCreateSytalio onCreateSytalio;

  public OnCreateSytalioMarshaller(OnCreateSytalioSubscription.OnCreateSytalio onCreateSytalio) {
    this.onCreateSytalio = onCreateSytalio;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    ResponseWriter responseWriter = (ResponseWriter) writer;
    responseWriter.writeString(OnCreateSytalioSubscription.OnCreateSytalio.fields[0], onCreateSytalio.typename);

    // fragments is non-null because of the OnCreateSytalio constructor, so only the fragment data
    // is checked; when that data is null, only __typename is written.
    SytalioEntry sytalioData = onCreateSytalio.fragments.sytalioData;
    // The SytalioData fragment writes its own fields when present.
    if (sytalioData != null) {
      new SytalioEntryMarshaller(sytalioData).marshal(responseWriter);
    }
  }
}
