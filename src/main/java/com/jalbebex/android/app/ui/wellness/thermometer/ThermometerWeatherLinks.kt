/*
 * A Gson model that maps the weatherMapsUrl object to urls and countryCheckEnabled to a nullable
 * Long.
 */
package com.jalbebex.android.app.ui.wellness.thermometer

import com.google.gson.annotations.SerializedName
import java.util.HashMap

class ThermometerWeatherLinks {
    @SerializedName("weatherMapsUrl")
    var urls: HashMap<String, String>? = null

    @SerializedName("countryCheckEnabled")
    var countryCheckEnabled: Long? = null
}
