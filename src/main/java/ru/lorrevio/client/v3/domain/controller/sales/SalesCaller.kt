/*
 * Lists the places in the app that can start a sale, and gives each one a fixed dotted string in
 * its caller property. The entries are grouped by the first part of their strings, and most
 * strings read as screen, then the spot on it, then the product offered, such as vip, gift, topup
 * or maketop. The enum has no methods, so code that gets a SalesCaller reads caller to obtain the
 * text.
 */
package ru.lorrevio.client.v3.domain.controller.sales

/**
 * caller holds the text exactly as written, with its own capitalisation; nothing here changes or
 * checks it, and nothing stops two entries from sharing one string.
 */
enum class SalesCaller(val caller: String) {

    /**
     * Each line pairs a constant name with its string; adding a sale entry point means adding a
     * line here with its string, and renaming a constant leaves its string unchanged.
     */
    ENCOUNTERS_GIFT_TOPUP("Encounters.gift.topup"),
    ENCOUNTERS_GIFT_GIFT("Encounters.gift.gift"),
    ENCOUNTERS_PROMO_FCHDPHOTO("Encounters.promo.fchdphoto"),
    ENCOUNTERS_BACK_VIP("Encounters.back.vip"),
    ENCOUNTERS_VOTELIMIT_VIP("Encounters.votelimit.vip"),
    ENCOUNTERS_CHANGECOUNTRY_FILTER_VIP("Encounters.changecountry.filter.vip"),
    ENCOUNTERS_SUPERLIKE("Encounters.superlike"),

    STREAM_GIFTBUTTON("Stream.giftbutton"),
    STREAM_PROMO_MAKETOP("Stream.promo.maketop"),
    STREAM_PROMO_VIP("Stream.promo.vip"),
    STREAM_PROMO_PHOTOLINE("Stream.promo.photoline"),
    STREAM_PREMCOMMENT_TOPUP("Stream.premcomment.topup"),

    PHOTOLINE_ADDBUTTON("Photoline.addbutton"),

    EVENTS_PROMO_VIP("Events.promo.vip"),
    EVENTS_PROMO_FEACHEDPHOTO("Events.promo.feachedphoto"),
    EVENTS_PROMO_MAKETOP("Events.promo.maketop"),
    EVENTS_PROMO_PHOTOLINE("Events.promo.photoline"),
    EVENTS_PROMO_GETFEACHEDPHOTO("Events.limit.getfeachedphoto"),
    EVENTS_NOVIP_LIKEEVENT_COMMON_VIP("Events.novip.likeevent.common.vip"),
    EVENTS_NOVIP_LIKEEVENT_FEATURE_VIP("Events.novip.likeevent.fchdphoto.vip"),
    EVENTS_NOVIP_YOUINFAVORITEEVENT_VIP("Events.novip.youinfavoriteevent.vip"),
    EVENTS_NOVIP_INVISIBLEMANEVENT_VIP("Events.novip.invisiblemanevent.vip"),
    EVENTS_NOVIP_HIDDEN_EVENT_VIP("Events.visitors.card.vip"),

    MESSENGER_PROMO_MAKEGIFT("Messenger.promo.makegift"),
    MESSENGER_GIFTICON_GIFT("Messenger.gifticon.gift"),
    MESSENGER_STICKERICON_VIP("Messenger.stickericon.vip"),
    MESSENGER_STOPCHAT_UNREADMSG_VIP("Messenger.stopchat.unreadmsg.vip"),
    MESSENGER_STOPCHAT_NOPHOTO_VIP("Messenger.stopchat.nophoto.vip"),
    MESSENGER_STOPCHAT_AGEGENDERFILTER_GIFT("Messenger.stopchat.agegenderfilter.gift"),
    MESSENGER_STOPCHAT_MUTUALITYLIKE_GIFT("Messenger.stopchat.mutualitylike.gift"),
    MESSENGER_STOPCHAT_CONTACTLIMIT_VIP("Messenger.stopchat.contactlimit.vip"),
    MESSENGER_VIPHASBEENREGIFTED_VIP("Messenger.viphasbeenregifted.vip"),

    CONTACTS_PROMO_MAKETOP("Contacts.promo.maketop"),
    CONTACTS_PROMO_VIP("Contacts.promo.vip"),
    CONTACTS_PROMO_PHOTOLINE("Contacts.promo.photoline"),
    CONTACTS_PROMO_FCHDPHOTO("Contacts.promo.fchdphoto"),

    SEARCH_PROMO_MAKETOP("Search.promo.maketop"),
    SEARCH_PROMO_VIP("Search.promo.vip"),
    SEARCH_PROMO_PHOTOLINE("Search.promo.photoline"),
    SEARCH_PROMO_FCHDPHOTO("Search.promo.fchdphoto"),
    SEARCH_NOVIP_SEARCHFILTER_ZODIAKICON_VIP("Search.novip.searchfilter.zodiakicon.vip"),
    SEARCH_NOVIP_SEARCHFILTER_NOPHOTO_VIP("Search.novip.searchfilter.nophoto.vip"),
    SEARCH_NOVIP_SEARCHFILTER_EMPTYSAMEFIELD_VIP("Search.novip.searchfilter.emptysamefield.vip"),
    SEARCH_NOVIP_SEARCHFILTER_FOREIGNCOUNTRY_VIP("Search.novip.searchfilter.foreigncountry.vip"),

    ANKETA_GIFTBUTTON_GIFT("Anketa.giftbutton.gift"),
    ANKETA_BDAY_GIFT("Anketa.bday.gift"),
    ANKETA_PHOTOVIEWER_GIFTPROMO_GIFT("Anketa.photoviewer.giftpromo.gift"),
    ANKETA_PHOTOVIEWER_STICKER_VIP("Anketa.photoviewer.sticker.vip"),
    ANKETA_COMMENTPHOTO_VIP("Anketa.commentphoto.vip"),

    MYPROFILE_VIPBUTTON("Myprofile.vipbutton"),
    MYPROFILE_TOPUP("Myprofile.topup"),
    MYPROFILE_HIDEAGE_VIP("Myprofile.hideage.vip"),
    MYPROFILE_HIDEONLINE_VIP("Myprofile.hideonline.vip"),
    MYPROFILE_HIDEVISIT_VIP("Myprofile.hidevisit.vip"),
    MYPROFILE_COMMENTOWNPHOTO_STICKER_VIP("Myprofile.commentownphoto.sticker.vip"),

    PUSH_VIP("Push.vip"),
    PUSH_MAKETOP("Push.maketop"),

    NOTICE_VIP("Notice.vip"),
    NOTICE_MAKETOP("Notice.maketop"),
    NOTICE_PHOTOLINE("Notice.photoline"),
    NOTICE_FCHDPHOTO("Notice.fchdphoto"),
    NOTICE_TOPUP("Notice.topup"),
    NOTICE_GIFT("Notice.gift"),
    NOTICE_AD_BLOCK("Notice.advBlock"),

    SHOWCASE_TOPUP("Showcase.topup"),
    SHOWCASE_DIAMONDS("Showcase.diamonds"),
    SHOWCASE_PHOTOLINE("Push.photoline"),
    SHOWCASE_FCHDPHOTO("Push.fchdphoto"),
    SHOWCASE_MAKETOP("Showcase.maketop"),


    /**
     * ADV_BLOCK uses the Advertise prefix, while NOTICE_AD_BLOCK above uses Notice.advBlock; these
     * are two separate strings, chosen by which constant the calling code passes.
     */
    ADV_BLOCK("Advertise.Hide"),

    SETTINGS_BILLING_VIP("Settings.billing.vip"),

    STARTAPP_PROMO_VIP("StartApp.promo.vip"),
    STARTAPP_PROMO_MAKETOP("StartApp.promo.maketop"),
    APPBACKGROUND_VIP("AppBackground.vip"),

    /**
     * These entries keep the usual prefix and product but put unknown in the middle part, so the
     * product still shows when the spot is not named.
     */
    NOTICE_UNKNOWN_VIP("Notice.unknown.vip"),
    NOTICE_UNKNOWN_GIFT("Notice.unknown.gift"),

    MYPROFILE_SETTINGS_UNKNOWN_VIP("Myprofile.settings.unknown.vip"),

    /**
     * The last three strings use mixed case, such as Messenger.MessageCantBeSent.Gift, unlike the
     * lower-case parts above; Kotlin string equality is case-sensitive, so they match only as
     * written.
     */
    MESSENGER_MESSAGE_CANT_BE_SENT_GIFT("Messenger.MessageCantBeSent.Gift"),
    STREAM_PROMO_FCHD_PHOTO("Stream.Promo.FchdPhoto"),
    /**
     * The semicolon ends the entry list; Kotlin needs it only if members are added after the
     * entries.
     */
    NOTICE_VIP_TRIAL("Notice.VIPTrial");
}
