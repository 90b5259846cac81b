/*
 * Marks a reactive stream that was handed a null element.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.service

class ReactiveStreamNullElementException(detail: String) :
    NullPointerException(detail)
