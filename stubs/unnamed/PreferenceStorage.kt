// Stand-in for VK's PreferenceStorage (VK's core preference kit: where the encryption manager keeps its
// values, in Preference's file; no registry serves it, the files name it unnamed.PreferenceStorage): only
// the members called.
package unnamed

import com.vk.core.preference.Preference

class PreferenceStorage(private val preference: Preference)
