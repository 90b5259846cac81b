/*
 * Callbacks for resetting, for showing or hiding, and for receiving a loaded Resource.
 */
package app.device;

import com.jalbebex.sdk.model.vo.Resource;

public interface ResourceListener {
    void onReset();
    void onVisibilityChanged(boolean isVisible);
    void onResourceLoaded(Resource resource);
}
