package app.cast2;

/**
 * Binds TypedConverter to one of the cast library's proto enums, named here by the interface they all
 * implement (zzqo), since the code does not tell which; declares no members of its own.
 */
public final class ReceiverInfoSerializer implements TypedConverter<com.google.android.gms.internal.cast.zzqo> {}
