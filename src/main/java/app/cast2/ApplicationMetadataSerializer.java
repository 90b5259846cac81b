/*
 * Declares a TypedConverter for u0_2 with no members of its own.
 */
package app.cast2;

public final class ApplicationMetadataSerializer implements TypedConverter<com.google.android.gms.internal.cast.u0_2> {}
