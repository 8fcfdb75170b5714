/*
 * Routes property reads and writes through getter and setter lambdas, keyed by a name that
 * provideDelegate computes. The four lateinit lambdas must be set before the delegate is used.
 * provideDelegate must run before getValue or setValue, because both read name.
 */
package ru.lorrevio.client.v3.extension.delegate

import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class PropertyDelegateImpl : PropertyDelegate<Any?, Any?> {
	internal lateinit var name: String
	var prefix: String? = null
	var explicitName: String? = null
	internal lateinit var valueMapper: (value: Any?) -> Any?
	internal lateinit var resultMapper: (value: Any?) -> Any?
	internal lateinit var getter: (thisRef: Any?, name: String) -> Any?
	internal lateinit var setter: (thisRef: Any?, name: String, value: Any?) -> Any?

	override operator fun provideDelegate(
		thisRef: Any?,
		property: KProperty<*>,
	) = this.apply {
		name = explicitName ?: run {
			// Without a prefix, the owner class name of the property is used
			val ownerName = prefix
				?: ((property as? CallableReference)?.owner as? KClass<*>)?.java?.canonicalName
			// For example, a property count in class com.a.B with no prefix gets the key
			// com.a.B::count. Without a resolvable owner name, the key is just count.
			if (ownerName != null) "$ownerName::${property.name}" else property.name
		}
	}

	override fun getValue(
		thisRef: Any?,
		property: KProperty<*>,
	): Any? = resultMapper(
		getter(thisRef, name)
	)

	override fun setValue(
		thisRef: Any?,
		property: KProperty<*>,
		value: Any?,
	) {
        // A null value is ignored, so the setter is never called with null and the stored value
        // stays as it was.
        if (value == null)
            return
		setter(thisRef, name, valueMapper(value))
	}
}
