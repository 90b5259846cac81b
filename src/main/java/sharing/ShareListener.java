/*
 * Callbacks the share dialog reports to: permission toggles, received share tokens and user
 * selection.
 */
package sharing;

import com.jalbebex.sdk.model.device.User;

import java.util.List;

public interface ShareListener {
    void onPermissionChanged(int resId, ShareUser state, boolean value);
    void onTokenReceived(List<String> tokenList);
    void onUserSelected(User user);
}
