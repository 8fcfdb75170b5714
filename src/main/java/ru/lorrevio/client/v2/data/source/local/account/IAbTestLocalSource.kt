package ru.lorrevio.client.v2.data.source.local.account

/**
 * AB Test local source
 */
interface IAbTestLocalSource {

    /**
     * Both this and putAbTestGroup take a group name and value; what tells them apart lies in the
     * implementation.
     */
    fun setAbTestGroup(groupName: String, groupValue: String)

    fun putAbTestGroup(groupName: String, groupValue: String)

    /**
     * @return the value of given AB test group.
     */
    fun getAbTestGroup(groupName: String): String

    /**
     * Removes all stored A/B test groups.
     */
    fun clear()
}
