/*
 * Lists the app stores a build can target, each with the name it is stored under, and maps a
 * stored name back to its store.
 */
package com.vk.core.apps

enum class VkBuildAppStore(val serializeName: String) {
    GOOGLE("google"),
    HUAWEI("huawei"),
    SMALL_STORE("small");

    companion object {

        private val DEFAULT = VkBuildAppStore.GOOGLE

        fun default(): VkBuildAppStore = DEFAULT

        /**
         * Matching is exact and case-sensitive, so "huawei" gives HUAWEI while "Huawei" or an
         * unknown name falls back to GOOGLE.
         */
        fun fromSerializeName(serializeName: String): VkBuildAppStore {
            return when (serializeName) {
                GOOGLE.serializeName -> GOOGLE
                HUAWEI.serializeName -> HUAWEI
                SMALL_STORE.serializeName -> SMALL_STORE
                else -> DEFAULT
            }
        }

    }

}
