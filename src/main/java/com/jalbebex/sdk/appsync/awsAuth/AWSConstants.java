/*
 * Holds the AppSync region and a production and a staging GraphQL endpoint for each tracker
 * service. Each getter picks one URL of its pair from AppConfig.isProduction(). The getters read
 * that flag on every call and nothing here caches the result, so a change to the flag shows on the
 * next lookup.
 */
package com.jalbebex.sdk.appsync.awsAuth;

import com.amazonaws.regions.Regions;

import app.config2.AppConfig;

public class AWSConstants {

    /**
     * All services share this one region, and AWSClientFactory uses it for each client it builds.
     */
    public static final Regions APPSYNC_REGION = Regions.US_EAST_1;

    /**
     * Endpoints come in PROD and STAGING pairs per service. A new service needs both constants
     * plus a getter that chooses between them.
     */
    public final static String APPSYNC_SLEEP_API_URL_PROD = "https://sleep-prod.appsync.example/graphql";
    public final static String APPSYNC_SLEEP_API_URL_STAGING = "https://sleep-staging.appsync.example/graphql";

    public final static String APPSYNC_GROWTH_API_URL_PROD = "https://growth-prod.appsync.example/graphql";
    public final static String APPSYNC_GROWTH_API_URL_STAGING = "https://growth-staging.appsync.example/graphql";

    public final static String APPSYNC_FEEDING_API_URL_PROD = "https://feeding-prod.appsync.example/graphql";
    public final static String APPSYNC_FEEDING_API_URL_STAGING = "https://feeding-staging.appsync.example/graphql";

    public final static String APPSYNC_SYTALIO_API_URL_PROD = "https://sytalio-prod.appsync.example/graphql";
    public final static String APPSYNC_SYTALIO_API_URL_STAGING = "https://sytalio-staging.appsync.example/graphql";

    public final static String APPSYNC_PUMPING_API_URL_PROD = "https://pumping-prod.appsync.example/graphql";
    public final static String APPSYNC_PUMPING_API_URL_STAGING = "https://pumping-staging.appsync.example/graphql";

    public final static String APPSYNC_PRENATAL_API_URL_PROD = "https://prenatal-prod.appsync.example/graphql";
    public final static String APPSYNC_PRENATL_API_URL_STAGING = "https://prenatal-staging.appsync.example/graphql";


    /**
     * Returns the production URL when isProduction() is true and the staging URL otherwise. The
     * other getters follow the same rule.
     */
    public static String getGrowthUrl(){
        if(AppConfig.isProduction()){
            return APPSYNC_GROWTH_API_URL_PROD;
        }
        return APPSYNC_GROWTH_API_URL_STAGING;
    }

    public static String getFeedingUrl(){
        if(AppConfig.isProduction()){
            return APPSYNC_FEEDING_API_URL_PROD;
        }
        return APPSYNC_FEEDING_API_URL_STAGING;
    }

    public static String getSytalioUrl(){
        if(AppConfig.isProduction()){
            return APPSYNC_SYTALIO_API_URL_PROD;
        }
        return APPSYNC_SYTALIO_API_URL_STAGING;
    }

    public static String getSleepUrl(){
        if(AppConfig.isProduction()){
            return APPSYNC_SLEEP_API_URL_PROD;
        }
        return APPSYNC_SLEEP_API_URL_STAGING;
    }

    public static String getPumpingUrl(){
        if(AppConfig.isProduction()){
            return APPSYNC_PUMPING_API_URL_PROD;
        }
        return APPSYNC_PUMPING_API_URL_STAGING;
    }

    /**
     * The staging half of this pair is the constant spelled APPSYNC_PRENATL_API_URL_STAGING, so
     * search for that exact name when changing it.
     */
    public static String getPrenatalUrl(){
        if(AppConfig.isProduction()){
            return APPSYNC_PRENATAL_API_URL_PROD;
        }
        return APPSYNC_PRENATL_API_URL_STAGING;
    }
}
