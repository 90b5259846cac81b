/*
 * Three health categories: medication, smart thermometer, anything else.
 */
package com.jalbebex.sdk.smartLiving.thermometer

enum class HealthType {
    MEDICATION, SMART_THERMOMETER, OTHER
}
