package app.cast2;

/**
 * Binds TypedConverter to h0_2 and declares no members of its own.
 */
public final class ReceiverInfoSerializer implements TypedConverter<com.google.android.gms.internal.cast.h0_2> {}
