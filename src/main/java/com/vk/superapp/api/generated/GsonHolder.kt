/*
 * Builds and caches the Gson instance used to read API responses. Two lazy chains register the
 * same handlers: a nested Deserializer for each listed DTO, UserId.GsonSerializer for UserId, and
 * BooleanGsonSerializer for booleans. The chains differ only in the flag given to
 * UserId.GsonSerializer. Kotlin's default lazy builds a chain on its first read, under a lock, and
 * then reuses the result. getGson reads gsonLazy, so the chain with the false flag is the one
 * built on first use.
 */
package com.vk.superapp.api.generated

import com.google.gson.Gson
import com.vk.api.generated.account.dto.AccountPrivacySettingValueDto
import com.vk.api.generated.apps.dto.AppsConnectPermissionsDto
import com.vk.api.generated.apps.dto.AppsMiniappsCatalogItemPayloadDto
import com.vk.api.generated.base.dto.BaseLinkProductCategoryDto
import com.vk.api.generated.exploreWidgets.dto.ExploreWidgetsBaseFooterPayloadDto
import com.vk.api.generated.groups.dto.GroupsGroupDonutDescriptionDto
import com.vk.api.generated.superApp.dto.SuperAppUniversalWidgetActionDto
import com.vk.api.generated.superApp.dto.SuperAppUniversalWidgetFooterDto
import com.vk.api.generated.superApp.dto.SuperAppUniversalWidgetImageBlockDto
import com.vk.api.generated.superApp.dto.SuperAppUniversalWidgetInternalActionDto
import com.vk.api.generated.superApp.dto.SuperAppUniversalWidgetTypeInformerRowLeftDto
import com.vk.api.generated.superApp.dto.SuperAppUniversalWidgetTypeInformerRowRightDto
import com.vk.api.generated.superApp.dto.SuperAppWidgetDeliveryClubStateDto
import com.vk.api.generated.superApp.dto.SuperAppWidgetHorizontalButtonScrollOneOfDto
import com.vk.api.generated.superApp.dto.SuperAppWidgetPayloadDto
import com.vk.api.generated.superApp.dto.SuperAppWidgetVkTaxiStateDto
import com.vk.api.generated.uxpolls.dto.UxpollsQuestionDto
import com.vk.dto.common.id.UserId
import java.lang.reflect.Type
import unnamed.k26
import unnamed.k36
import unnamed.l26
import unnamed.l36
import unnamed.m26
import unnamed.z26
import unnamed.tz4

@Suppress("RemoveRedundantQualifierName")
internal object GsonHolder {
    /**
     * The chain starts from tz4() and ends with b(), whose result getGson returns as a Gson. Each
     * c(type, handler) call links one declared type to its handler, so adding a new DTO with its
     * own Deserializer means adding a c line here and in gsonUserIdStringLazy alike.
     */
    private val gsonLazy = lazy {
        tz4()
                .c(BaseLinkProductCategoryDto::class.java, BaseLinkProductCategoryDto.Deserializer())
            		.c(GroupsGroupDonutDescriptionDto::class.java, GroupsGroupDonutDescriptionDto.Deserializer())
            		.c(AccountPrivacySettingValueDto::class.java, AccountPrivacySettingValueDto.Deserializer())
            		.c(AppsMiniappsCatalogItemPayloadDto::class.java, AppsMiniappsCatalogItemPayloadDto.Deserializer())
            		.c(SuperAppUniversalWidgetActionDto::class.java, SuperAppUniversalWidgetActionDto.Deserializer())
            		.c(SuperAppUniversalWidgetInternalActionDto::class.java, SuperAppUniversalWidgetInternalActionDto.Deserializer())
            		.c(ExploreWidgetsBaseFooterPayloadDto::class.java, ExploreWidgetsBaseFooterPayloadDto.Deserializer())
            		.c(AppsConnectPermissionsDto::class.java, AppsConnectPermissionsDto.Deserializer())
            		.c(SuperAppWidgetPayloadDto::class.java, SuperAppWidgetPayloadDto.Deserializer())
            		.c(SuperAppUniversalWidgetImageBlockDto::class.java, SuperAppUniversalWidgetImageBlockDto.Deserializer())
            		.c(SuperAppWidgetDeliveryClubStateDto::class.java, SuperAppWidgetDeliveryClubStateDto.Deserializer())
            		.c(SuperAppWidgetVkTaxiStateDto::class.java, SuperAppWidgetVkTaxiStateDto.Deserializer())
            		.c(SuperAppUniversalWidgetFooterDto::class.java, SuperAppUniversalWidgetFooterDto.Deserializer())
            		.c(SuperAppUniversalWidgetTypeInformerRowLeftDto::class.java, SuperAppUniversalWidgetTypeInformerRowLeftDto.Deserializer())
            		.c(SuperAppUniversalWidgetTypeInformerRowRightDto::class.java, SuperAppUniversalWidgetTypeInformerRowRightDto.Deserializer())
            		.c(SuperAppWidgetHorizontalButtonScrollOneOfDto::class.java, SuperAppWidgetHorizontalButtonScrollOneOfDto.Deserializer())
            		.c(UxpollsQuestionDto::class.java, UxpollsQuestionDto.Deserializer())
        		.c(UserId::class.java, UserId.GsonSerializer(false))
        		.c(java.lang.Boolean::class.java, BooleanGsonSerializer())
        		.c(java.lang.Boolean.TYPE, BooleanGsonSerializer())
        		.b()
    }

    /**
     * Registers the same handlers as gsonLazy in the same order, except that UserId.GsonSerializer
     * gets true here instead of false.
     */
    private val gsonUserIdStringLazy = lazy {
        tz4()
                .c(BaseLinkProductCategoryDto::class.java, BaseLinkProductCategoryDto.Deserializer())
            		.c(GroupsGroupDonutDescriptionDto::class.java, GroupsGroupDonutDescriptionDto.Deserializer())
            		.c(AccountPrivacySettingValueDto::class.java, AccountPrivacySettingValueDto.Deserializer())
            		.c(AppsMiniappsCatalogItemPayloadDto::class.java, AppsMiniappsCatalogItemPayloadDto.Deserializer())
            		.c(SuperAppUniversalWidgetActionDto::class.java, SuperAppUniversalWidgetActionDto.Deserializer())
            		.c(SuperAppUniversalWidgetInternalActionDto::class.java, SuperAppUniversalWidgetInternalActionDto.Deserializer())
            		.c(ExploreWidgetsBaseFooterPayloadDto::class.java, ExploreWidgetsBaseFooterPayloadDto.Deserializer())
            		.c(AppsConnectPermissionsDto::class.java, AppsConnectPermissionsDto.Deserializer())
            		.c(SuperAppWidgetPayloadDto::class.java, SuperAppWidgetPayloadDto.Deserializer())
            		.c(SuperAppUniversalWidgetImageBlockDto::class.java, SuperAppUniversalWidgetImageBlockDto.Deserializer())
            		.c(SuperAppWidgetDeliveryClubStateDto::class.java, SuperAppWidgetDeliveryClubStateDto.Deserializer())
            		.c(SuperAppWidgetVkTaxiStateDto::class.java, SuperAppWidgetVkTaxiStateDto.Deserializer())
            		.c(SuperAppUniversalWidgetFooterDto::class.java, SuperAppUniversalWidgetFooterDto.Deserializer())
            		.c(SuperAppUniversalWidgetTypeInformerRowLeftDto::class.java, SuperAppUniversalWidgetTypeInformerRowLeftDto.Deserializer())
            		.c(SuperAppUniversalWidgetTypeInformerRowRightDto::class.java, SuperAppUniversalWidgetTypeInformerRowRightDto.Deserializer())
            		.c(SuperAppWidgetHorizontalButtonScrollOneOfDto::class.java, SuperAppWidgetHorizontalButtonScrollOneOfDto.Deserializer())
            		.c(UxpollsQuestionDto::class.java, UxpollsQuestionDto.Deserializer())
        		.c(UserId::class.java, UserId.GsonSerializer(true))
        		.c(java.lang.Boolean::class.java, BooleanGsonSerializer())
        		.c(java.lang.Boolean.TYPE, BooleanGsonSerializer())
        		.b()
    }

    /**
     * The value is built once and then shared by every caller, so a handler registered above
     * affects all parsing done through it.
     */
    fun getGson(): Gson  = gsonLazy.value

    // Reads "1"/"true" as true and writes booleans as 1/0.
    class BooleanGsonSerializer : l26<Boolean>, l36<Boolean> {
        /**
         * Only a z26 node is read; any other node gives null rather than false. For a z26, only
         * the exact strings "1" and "true" give true, and the match is case-sensitive, so "TRUE",
         * "0", "yes" and "false" all give false.
         */
        override fun deserialize(json: m26?, typeOfT: Type?, context: k26?): Boolean? {
            if (json !is z26) return null
            val str = json.h()
            return str == "1" || str == "true"
        }

        /**
         * A null src falls into the else branch along with false, so it is written as 0, the same
         * as false.
         */
        override fun a(src: Boolean?, typeOfSrc: Type?, context: k36?): m26 {
            val v = if (src == true) 1 else 0
            return z26(v)
        }
    }
}
