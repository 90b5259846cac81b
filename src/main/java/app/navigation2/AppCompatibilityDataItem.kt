package app.navigation2

import android.graphics.drawable.Drawable

/**
 * Equality and copy() cover all six fields, including appLogo.
 */
data class AppCompatibilityDataItem(
    val title: String,
    val appLogo: Drawable,
    val appName: String,
    val buttonText: String,
    val footer: String,
    val applicationID: String
)
