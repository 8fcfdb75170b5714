/*
 * AdFox configuration type that adds nothing to BaseAdFoxConfig.
 */
package ru.lorrevio.client.v2.domain.social.advertising.yandex

class AdFoxConfig : BaseAdFoxConfig()
