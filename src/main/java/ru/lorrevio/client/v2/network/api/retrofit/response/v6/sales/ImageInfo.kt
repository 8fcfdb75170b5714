/*
 * Names an image and lists the formats it exists in as plain integer ids, not as format objects.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.core_module.products.showcase.IImageInfo

class ImageInfo(
        @SerializedName("name") override val name: String,
        @SerializedName("formats") override val formatIds: List<Int>
) : IImageInfo
