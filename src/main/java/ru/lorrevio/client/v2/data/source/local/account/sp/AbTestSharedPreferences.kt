/*
 * Stores A/B test group assignments as strings in the "preferences.abtest" store, with one key per
 * group built from a fixed prefix plus the group name. setAbTestGroup and getAbTestGroup share one
 * prefix. putAbTestGroup writes under a separate non-authorized prefix, so the two copies never
 * overwrite each other.
 */
package ru.lorrevio.client.v2.data.source.local.account.sp

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.v2.data.source.local.account.IAbTestLocalSource

@Singleton
class AbTestSharedPreferences @Inject constructor(
    context: Context,
) : BaseSharedPreferencesSource(context, "preferences.abtest"), IAbTestLocalSource {
    companion object {
        private const val KEY_AB_TEST_GROUP = "ab_test_group_"
        private const val KEY_AB_TEST_GROUP_NON_AUTHORIZED = "ab_test_group_non_authorized_"
    }

    override fun setAbTestGroup(groupName: String, groupValue: String) {
        storage.putString(KEY_AB_TEST_GROUP + groupName, groupValue)
    }

    override fun putAbTestGroup(groupName: String, groupValue: String) {
        storage.putString(KEY_AB_TEST_GROUP_NON_AUTHORIZED + groupName, groupValue)
    }

    override fun getAbTestGroup(groupName: String) =
        storage.getString(KEY_AB_TEST_GROUP + groupName, "")

}
