/*
 * Holds an item's id, optional drawable, Spanned title, caption, integer type, tag, and optional
 * web and image URL strings.
 */
package com.jalbebex.sdk.smartLiving.thermometer

import android.graphics.drawable.Drawable
import android.text.Spanned

data class ToolsDataItem(
    var id: Int,
    var image: Drawable? = null,
    var itemTitle: Spanned?,
    var itemCaption: String? = null,
    var type: Int,
    var tag: String? = null,

    var webUrl: String? = null,
    var imageUrl: String? = null
)
