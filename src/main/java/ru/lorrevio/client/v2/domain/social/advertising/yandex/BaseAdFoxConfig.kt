/*
 * Open, empty base type that AdFoxConfig extends.
 */
package ru.lorrevio.client.v2.domain.social.advertising.yandex

open class BaseAdFoxConfig
