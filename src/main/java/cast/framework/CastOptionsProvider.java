/*
 * Declares how a Cast options object and any additional session provider specs are supplied for a
 * given Context.
 */
package cast.framework;

import android.content.Context;

import com.google.android.gms.cast.framework.CastOptions;

import java.util.List;

public interface CastOptionsProvider {
    List<SessionProviderSpec> getAdditionalSessionProviders(Context context);

    CastOptions getCastOptions(Context context);
}
