/*
 * Mutable holder for the service the authenticator uses; while it is null, token renewal is
 * skipped.
 */
package app.database;

import com.jalbebex.sdk.model.restapi.HubbleService;

public class SessionHolder {
    public HubbleService service = null;
}
