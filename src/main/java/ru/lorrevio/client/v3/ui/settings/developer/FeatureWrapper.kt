/*
 * Holds one feature flag's name, number and mutable checked state for a list row.
 */
package ru.lorrevio.client.v3.ui.settings.developer

class FeatureWrapper(val flag: String, val flagNumber: Int, var isChecked: Boolean)
