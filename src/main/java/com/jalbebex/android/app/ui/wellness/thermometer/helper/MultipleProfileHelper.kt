/*
 * Holds one profile row for a list: a mutable selection flag, the profile registration response
 * and the latest reading text.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.helper

import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse

data class MultipleProfileHelper(
    var selected: Boolean = false,
    var profile: ProfileRegistrationResponse? = null,
    var latestReading: String? = null
)
