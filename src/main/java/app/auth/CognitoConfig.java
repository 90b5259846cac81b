package app.auth;

import com.amazonaws.regions.Regions;

/**
 * One region, used by both the identity provider and the credentials provider.
 */
public class CognitoConfig {
    public static final Regions defaultRegion = Regions.US_EAST_1; //used to described what region to use for aws

}
