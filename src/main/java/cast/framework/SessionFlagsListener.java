/*
 * Handles a successful task whose result is a Bundle of flags. It decides whether session
 * analytics and feature-usage analytics are enabled. If either is, it builds one upload pipeline
 * from a per-package SharedPreferences file and an event transport. Session analytics also needs
 * the context's session manager, on which it registers a listener. Feature-usage analytics hands
 * the same preferences and uploader to zzr.
 */
package cast.framework;

import android.content.SharedPreferences;
import android.os.Bundle;

import analytics.AnalyticsDestination;
import analytics.AnalyticsSessionListener;
import app.cast2.AbstractLinkingDialogBinding;
import runtime.EventRuntime;
import runtime.RuntimeFactory;
import tasks.SuccessListener;
import transport.EventEncoding;
import transport.EventTransport;

import com.google.android.gms.internal.cast.zzkx;
import com.google.android.gms.internal.cast.zzma;
import com.google.android.gms.internal.cast.zzr;
import com.google.android.gms.internal.cast.t_2;

import java.util.Locale;
import java.util.Objects;

public class SessionFlagsListener implements SuccessListener {
    /**
     * The field is typed Object, but the constructor only stores a CastSenderContext, and
     * onSuccess casts it back to that type.
     */
    public final Object holder;

    public SessionFlagsListener(CastSenderContext castContext) {
        this.holder = castContext;
    }

    @Override // tasks.SuccessListener
    public void onSuccess(Object obj) {
        boolean sessionAnalyticsEnabled;
        CastSenderContext castContext = (CastSenderContext) this.holder;
        Bundle bundle = (Bundle) obj;
        // A null context fails here, before any flag is read.
        Objects.requireNonNull(castContext);
        // A missing key reads as false. A null session manager also disables session analytics,
        // because the listener would have nowhere to be registered.
        if (bundle.getBoolean("com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_ENABLED") && castContext.sessionManager != null) {
            sessionAnalyticsEnabled = true;
        } else {
            sessionAnalyticsEnabled = false;
        }
        boolean featureUsageAnalyticsEnabled = bundle.getBoolean("com.google.android.gms.cast.FLAG_CLIENT_FEATURE_USAGE_ANALYTICS_ENABLED");
        if (sessionAnalyticsEnabled || featureUsageAnalyticsEnabled) {
            String packageName = castContext.context.getPackageName();
            // The file name joins the package name and a fixed suffix, for example
            // "com.example.app.client_cast_analytics_data", and mode 0 opens it privately.
            SharedPreferences sharedPreferences = castContext.context.getApplicationContext().getSharedPreferences(String.format(Locale.ROOT, "%s.%s", castContext.context.getPackageName(), "client_cast_analytics_data"), 0);
            // The runtime must be initialized with the context before getInstance is used on the
            // next line.
            EventRuntime.initialize(castContext.context);
            EventTransport eventTransport = ((RuntimeFactory) EventRuntime.getInstance().newFactory(AnalyticsDestination.DEFAULT)).getTransport("CAST_SENDER_SDK", zzma.class, new EventEncoding("proto"), ProtoSerializer.INSTANCE);
            // If the key is absent, getLong returns 0.
            long uploadMode = bundle.getLong("com.google.android.gms.cast.FLAG_FIRELOG_UPLOAD_MODE");
            // Both enabled branches below share this one uploader, so their events go through the
            // same preferences and transport.
            t_2 uploader = new t_2(sharedPreferences, eventTransport, uploadMode);
            if (sessionAnalyticsEnabled) {
                AbstractLinkingDialogBinding abstractLinkingDialogBinding = new AbstractLinkingDialogBinding(sharedPreferences, uploader);
                castContext.sessionManager.addSessionListener(new AnalyticsSessionListener(abstractLinkingDialogBinding, null), SessionInfo2.class);
            }
            if (featureUsageAnalyticsEnabled) {
                // Lazily creates the shared feature-usage instance once.
                zzr instance = zzr.zza(sharedPreferences, uploader, packageName);
                zzr.zzd(zzkx.zzf);
            }
        }
    }
}
