/*
 * Lists the three states a Resource reports: finished with data, failed, or still in progress.
 */
package com.jalbebex.sdk.model.vo;

public enum Status {
    SUCCESS, ERROR, LOADING
}
