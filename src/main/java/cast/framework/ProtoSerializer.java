package cast.framework;

import com.google.android.gms.internal.cast.zzma;
import com.google.android.gms.internal.cast.zzpe;
import com.google.android.gms.internal.cast.zzpz;

import java.io.IOException;
import java.util.Objects;

import functional.Function;

/**
 * Turns a message into a byte array. The input must be a zzma, or apply throws
 * ClassCastException.
 */
public final class ProtoSerializer implements Function {
    public static final Function INSTANCE = new ProtoSerializer();

    @Override // functional.Function
    public final Object apply(Object obj) {
        zzpe message = (zzma) obj;
        Objects.requireNonNull(message);
        try {
            // The array is sized from zzu() before writing. If zza() is not 0 after zzJ() runs, the call
            // throws instead of returning the bytes.
            int size = message.zzu();
            byte[] bytes = new byte[size];
            zzpz output = zzpz.zzC(bytes);
            message.zzJ(output);
            if (output.zza() == 0) {
                return bytes;
            }
            throw new IllegalStateException("Did not write as much data as expected.");
        } catch (IOException e) {
            StringBuilder builder = new StringBuilder("Serializing ");
            builder.append(message.getClass().getName());
            builder.append(" to a ");
            builder.append("byte array");
            builder.append(" threw an IOException (should never happen).");
            throw new RuntimeException(builder.toString(), e);
        }
    }

    private ProtoSerializer() {}
}
