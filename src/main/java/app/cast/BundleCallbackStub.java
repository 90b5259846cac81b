/*
 * Decodes incoming binder calls for a bundle callback. Code 1 carries one Bundle, which is passed
 * to the owning session, and any other code returns false.
 */
package app.cast;

import android.os.Bundle;
import android.os.Parcel;

import app.cast2.BinderStub;
import app.cast2.ProfileLookup;

public abstract class BundleCallbackStub extends BinderStub implements BundleCallback {
    public BundleCallbackStub() {
        super("com.google.android.gms.cast.internal.IBundleCallback");
    }

    @Override
    public final boolean dispatchTransaction(final int code, final Parcel data, final Parcel reply, final int flags) {
        if (code == 1) {
            final Bundle bundle = ProfileLookup.readParcelable(data, Bundle.CREATOR);
            // Precondition: each instance must be a BundleCallbackImpl, because the cast fails for
            // any other subclass.
            app.cast.BundleCallbackImpl impl = (app.cast.BundleCallbackImpl) this;
            impl.holder.session.onBundleReceived(bundle);
            return true;
        } else {
            return false;
        }
    }
}
