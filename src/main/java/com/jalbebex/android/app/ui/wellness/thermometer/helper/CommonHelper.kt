/*
 * Declares an empty class with no members or behaviour.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.helper

class CommonHelper
