/*
 * Joins ReadWriteProperty with a provideDelegate that returns a delegate accepting This or any
 * subtype.
 */
package ru.lorrevio.client.v3.extension.delegate

import kotlin.properties.ReadWriteProperty

interface PropertyDelegate<This, T> : ReadWriteProperty<This, T>,
	DelegateProvider<PropertyDelegate<in This, T>>
