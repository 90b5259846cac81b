/*
 * Holds one entry's texts, an optional logo and an application ID as one immutable value.
 */
package app.navigation2

import android.graphics.drawable.Drawable

/**
 * Being a data class, its equals, hashCode and copy take in all six fields.
 */
data class CompatibilityItem(
    @JvmField val title: String,
    @JvmField val appLogo: Drawable?,
    @JvmField val appName: String,
    @JvmField val buttonText: String,
    @JvmField val footer: String,
    @JvmField val applicationID: String
)
