/*
 * Builds an AppSync client signed with the Cognito caching credentials from CognitoAuthManager, in
 * the fixed AppSync region, for a server URL the caller supplies.
 */
package com.jalbebex.sdk.appsync.awsAuth;

import android.content.Context;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;

import app.auth.CognitoAuthManager;

public class AWSClientFactory {
    private volatile AWSAppSyncClient mAwsAppSyncClientIAM;

    public synchronized AWSAppSyncClient getAwsAppSyncClientInstance(Context context, String baseURL) {

        CognitoCachingCredentialsProvider credentialsProvider = CognitoAuthManager.getInstance().credentialsProvider;
        // With no provider nothing is built and the last stored client is returned, which is null
        // if no earlier call got a provider. Otherwise each call builds a new client and replaces
        // the stored one.
        if (credentialsProvider != null) {
            mAwsAppSyncClientIAM = AWSAppSyncClient.builder()
                    .context(context)
                    .credentialsProvider(credentialsProvider)
                    .region(AWSConstants.APPSYNC_REGION)
                    .serverUrl(baseURL)
                    .build();

        }
        return mAwsAppSyncClientIAM;
    }

}
