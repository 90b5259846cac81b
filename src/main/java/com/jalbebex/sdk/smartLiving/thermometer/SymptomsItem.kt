/*
 * One symptom entry: id, display text, and a checkable flag.
 */
package com.jalbebex.sdk.smartLiving.thermometer

data class SymptomsItem(var id: Int, var isCheckable: Boolean = false, var displayText: String)
