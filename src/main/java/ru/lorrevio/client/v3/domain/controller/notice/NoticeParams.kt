/*
 * Optional filters for a notice request, turned into query parameters.
 */
package ru.lorrevio.client.v3.domain.controller.notice

data class NoticeParams(
    val userId: Long? = null,
    val recipientId: Long? = null,
    val limit: Int? = null,
    val productId: Int? = null
) {
    /**
     * Only non-null fields become entries, each key written as data[name]; userId 5 and limit 10
     * give {data[userId]=5, data[limit]=10}, and all-null params give an empty map.
     */
    fun toQueryParams(): Map<String, String> {
        return buildMap {
            userId?.let { put("data[userId]", it.toString()) }
            recipientId?.let { put("data[recipientId]", it.toString()) }
            limit?.let { put("data[limit]", it.toString()) }
            productId?.let { put("data[productId]", it.toString()) }
        }
    }
}
