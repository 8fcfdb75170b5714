/*
 * Groups three source-only marker annotations for product services, product types and payment
 * types, none with members.
 */
package ru.lorrevio.client.v2.billing

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

object Constants {

    @Retention(AnnotationRetention.SOURCE)
    annotation class ProductService

    @Retention(AnnotationRetention.SOURCE)
    annotation class ProductType

    @Retention(AnnotationRetention.SOURCE)
    annotation class PaymentType

}
