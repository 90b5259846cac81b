/*
 * Declares the single call that registers a bundle callback together with an array of tag strings.
 */
package app.cast;

import android.os.IInterface;

public interface CastService extends IInterface {
	void registerCallback(BundleCallback callback, String[] tags);
}
