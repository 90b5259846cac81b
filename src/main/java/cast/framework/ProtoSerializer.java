/*
 * Stateless singleton Function that serializes a message into a byte array sized beforehand from
 * d(). It writes through an output over that array and returns the bytes only when K() reports
 * zero afterwards; otherwise it throws IllegalStateException. An IOException from writing is
 * rethrown wrapped in a RuntimeException naming the message class.
 */
package cast.framework;

import com.google.android.gms.internal.cast.e2_2;
import com.google.android.gms.internal.cast.z2_2;
import com.google.android.gms.internal.cast.zzkp;

import java.io.IOException;
import java.util.Objects;
import java.util.logging.Logger;

import functional.Function;

public final class ProtoSerializer implements Function {
    public static final Function INSTANCE = new ProtoSerializer();

    @Override // functional.Function
    public final Object apply(Object obj) {
        // The argument must be an e2_2, or the cast throws ClassCastException; a null argument
        // passes the cast but fails the requireNonNull check below.
        z2_2 message = (e2_2) obj;
        Objects.requireNonNull(message);
        try {
            int size = message.d();
            byte[] bytes = new byte[size];
            Logger logger = zzkp.b;
            zzkp.a_2 output = new zzkp.a_2(bytes, size);
            message.e(output);
            if (output.K() == 0) {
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
