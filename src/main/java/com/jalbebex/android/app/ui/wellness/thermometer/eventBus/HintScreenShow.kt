/*
 * Mutable event data holding a hint screen's visibility, guide-origin flag and type string.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.eventBus

data class HintScreenShow(var isVisible:Boolean,var isFromUserGuide:Boolean,var type:String)
