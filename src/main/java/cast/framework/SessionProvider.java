/*
 * Base for session providers. Subclasses supply createSession and isSessionAvailable, and each
 * instance owns a ProviderBinder that answers binder calls by delegating to those methods and to
 * the stored category. The constructor keeps the application context rather than the given context
 * and rejects an empty category.
 */
package cast.framework;

import android.content.Context;

import java.util.Objects;

import objectwrapper.ContextWrapper2;
import com.google.android.gms.common.internal.Preconditions;

public abstract class SessionProvider {
    public final Context appContext;
    /**
     * Created during field initialization, before the constructor body runs; its methods read the
     * outer fields only when called, by which time they are set.
     */
    public final ProviderBinder binder = new ProviderBinder();
    public final String category;

    public SessionProvider(Context context, String category) {
        Objects.requireNonNull(context, "null reference");
        // Storing the application context keeps the provider from holding on to a shorter-lived
        // context that was passed in.
        this.appContext = context.getApplicationContext();
        // Throws for a null or empty category, so category is never empty once the object exists.
        Preconditions.checkNotEmpty(category);
        this.category = category;
    }

    public abstract Session createSession(String str);

    public abstract boolean isSessionAvailable();

    public final class ProviderBinder extends SessionProviderStub {
        @Override // cast.framework.SessionProviderStub
        public final ContextWrapper2 createSession(String str) {
            Session session = SessionProvider.this.createSession(str);
            // A subclass may return null; the binder then passes null back instead of a wrapper.
            if (session == null) {
                return null;
            }
            return session.getWrapper();
        }

        @Override // cast.framework.SessionProviderStub
        public final String getCategory() {
            return SessionProvider.this.category;
        }

        @Override // cast.framework.SessionProviderStub
        public final boolean isSessionAvailable() {
            return SessionProvider.this.isSessionAvailable();
        }
    }
}
