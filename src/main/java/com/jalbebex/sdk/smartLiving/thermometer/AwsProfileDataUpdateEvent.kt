/*
 * Event payload naming a profile and its fetched record count.
 */
package com.jalbebex.sdk.smartLiving.thermometer

data class AwsProfileDataUpdateEvent(
    val profileID: String,
    val registrationID: String? = null,
    val deviceData: Boolean = false,
    val totalCount: Int,
)
