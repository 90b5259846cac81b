/*
 * Holds an optional drawable, a title defaulting to empty, and an optional tag.
 */
package com.jalbebex.sdk.smartLiving.thermometer

import android.graphics.drawable.Drawable

class TimelineReportTrendsData(
    var image: Drawable? = null,
    var title : String = "",
    var tag: String? = null,
    ) {


}
