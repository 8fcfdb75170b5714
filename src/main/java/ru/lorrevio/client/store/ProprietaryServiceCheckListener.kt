package ru.lorrevio.client.store

/*
* Listener for proprietary services check helpers (such as PlayServicesCheckHelper)
 */
interface ProprietaryServiceCheckListener {

	/*
	* Reports whether service is available or not
	*/
	fun onAvailabilityChecked(available: Boolean)
}
