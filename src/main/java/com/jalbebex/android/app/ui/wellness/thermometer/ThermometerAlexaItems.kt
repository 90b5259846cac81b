/*
 * Holds one question and its answer as mutable strings set at construction.
 */
package com.jalbebex.android.app.ui.wellness.thermometer

class ThermometerAlexaItems(question: String, answer: String) {
    internal var question: String
    internal var answer: String

    init {
        this.question = question
        this.answer = answer
    }
}
