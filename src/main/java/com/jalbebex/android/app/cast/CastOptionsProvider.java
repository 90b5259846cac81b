package com.jalbebex.android.app.cast;

import android.content.Context;

import castsupport.SignUpDirections;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;

import java.util.List;

import castframework.OptionsProvider;
import cast.framework.SessionProvider;

public class CastOptionsProvider implements OptionsProvider {
    @Override
    public CastOptions getCastOptions(Context context) {
        NotificationOptions.Builder notificationBuilder = new NotificationOptions.Builder();
        notificationBuilder.a = ExpandedControlsActivity.class.getName();
        NotificationOptions notificationOptions = notificationBuilder.build();
        CastMediaOptions.Builder mediaBuilder = new CastMediaOptions.Builder();
        mediaBuilder.c = notificationOptions;
        mediaBuilder.b = ExpandedControlsActivity.class.getName();
        // Built through the constructor straight from the builder fields instead of a build call;
        // the third argument is null and the fifth is false.
        CastMediaOptions mediaOptions = new CastMediaOptions(mediaBuilder.a, mediaBuilder.b, null, mediaBuilder.c, false, mediaBuilder.d);
        CastOptions.Builder castBuilder = new CastOptions.Builder();
        castBuilder.a = "CC1AD845";
        SignUpDirections wrappedMediaOptions = new SignUpDirections<>(mediaOptions);
        castBuilder.e = wrappedMediaOptions;
        // Reads back the same options object just wrapped, so the CastOptions below carries the
        // media options built above.
        CastMediaOptions castMediaOptions = (CastMediaOptions) wrappedMediaOptions.value;
        return new CastOptions(castBuilder.a, castBuilder.b, false, castBuilder.c, castBuilder.d, castMediaOptions, castBuilder.f, castBuilder.g, false);
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        // Always returns null, so no additional session providers are offered.
        return null;
    }
}
