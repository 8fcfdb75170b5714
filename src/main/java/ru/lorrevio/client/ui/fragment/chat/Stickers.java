/*
 * Maps the numeric sticker ids used in chat to their drawable resources. When the enum loads, a
 * static map from id to constant is filled, fromId looks codes up in it, and allStickers gives the
 * picker list in declaration order.
 */
package ru.lorrevio.client.ui.fragment.chat;

import androidx.annotation.DrawableRes;

import java.util.HashMap;
import java.util.Map;

import ru.lorrevio.client.R;

public enum Stickers {
    /**
     * The first number is the map key and runs 1 to 34 without gaps. If two constants shared an
     * id, the one later in values() would replace the earlier one in stickersById.
     */
    CAT_DRINKING(1, R.drawable.sticker_cat_drinking),
    CAT_GREETING(2, R.drawable.sticker_cat_greeting),
    CAT_SORRY(3, R.drawable.sticker_cat_sorry),
    CAT_VOMIT(4, R.drawable.sticker_cat_vomit),
    CAT_SHOCKED(5, R.drawable.sticker_cat_shocked),
    CAT_INLOVE(6, R.drawable.sticker_cat_inlove),
    CAT_PAIN(7, R.drawable.sticker_cat_pain),
    CAT_RELAXED(8, R.drawable.sticker_cat_relaxed),
    CAT_KISSING(9, R.drawable.sticker_cat_kissing),
    CAT_EVIL(10, R.drawable.sticker_cat_evil),
    CAT_GUN(11, R.drawable.sticker_cat_gun),
    CAT_PHONE(12, R.drawable.sticker_cat_phone),
    CAT_SLEEP(13, R.drawable.sticker_cat_sleep),
    CAT_ANGEL(14, R.drawable.sticker_cat_angel),
    CAT_BOTAN(15, R.drawable.sticker_cat_botan),
    CAT_NO(16, R.drawable.sticker_cat_no),
    CAT_BDSM(17, R.drawable.sticker_cat_bdsm),
    CAT_FLOWER(18, R.drawable.sticker_cat_flower),
    CAT_ONSKATES(19, R.drawable.sticker_cat_onskates),
    CAT_BAGCATNY(20, R.drawable.sticker_cat_bagcatny),
    CAT_BEARDNY(21, R.drawable.sticker_cat_beardny),
    CAT_CHAMPAGNENY(22, R.drawable.sticker_cat_champagneny),
    CAT_COINSCATNY(23, R.drawable.sticker_cat_coinscatny),
    CAT_DANCECATNY(24, R.drawable.sticker_cat_dancecatny),
    CAT_FLAPPERCATNY(25, R.drawable.sticker_cat_flappercatny),
    CAT_GOCATNY(26, R.drawable.sticker_cat_gocatny),
    CAT_SALADCATNY(27, R.drawable.sticker_cat_saladcatny),
    CAT_PALM(28, R.drawable.sticker_cat_palm),
    CAT_DEFENDER(29, R.drawable.sticker_cat_defender),
    CAT_LETTER(30, R.drawable.sticker_cat_letter),
    CAT_OK(31, R.drawable.sticker_cat_ok),
    CAT_PHOTO(32, R.drawable.sticker_cat_photo),
    CAT_RESCUER(33, R.drawable.sticker_cat_rescuer),
    CAT_THOUGHT(34, R.drawable.sticker_cat_thought);

    private final int id;
    private final int drawableResId;

    /**
     * Sized to the number of constants. The map is public and mutable, so any outside put changes
     * what fromId returns.
     */
    public static final Map<Integer, Stickers> stickersById = new HashMap<Integer, Stickers>(Stickers.values().length);

    Stickers(int id, @DrawableRes int drawableResId) {
        this.id = id;
        this.drawableResId = drawableResId;
    }

    static {
        // This runs after every constant has been constructed, so values() is complete here. The
        // constructor cannot fill the map itself, because enum static fields are not yet
        // initialized while the constants are being built.
        for (Stickers e : values()) {
            stickersById.put(e.id, e);
        }
    }

    /**
     * Builds a new array on each call, so callers may reorder it freely. A new constant appears
     * here only if it is also added to this list.
     */
    public static Stickers[] allStickers() {
        return new Stickers[]{
                CAT_DRINKING, CAT_GREETING, CAT_SORRY, CAT_VOMIT, CAT_SHOCKED, CAT_INLOVE,
                CAT_PAIN, CAT_RELAXED, CAT_KISSING, CAT_EVIL, CAT_GUN, CAT_PHONE, CAT_SLEEP,
                CAT_ANGEL, CAT_BOTAN, CAT_NO, CAT_BDSM, CAT_FLOWER, CAT_ONSKATES, CAT_BAGCATNY,
                CAT_BEARDNY, CAT_CHAMPAGNENY, CAT_COINSCATNY, CAT_DANCECATNY, CAT_FLAPPERCATNY,
                CAT_GOCATNY, CAT_SALADCATNY, CAT_PALM, CAT_DEFENDER, CAT_LETTER, CAT_OK,
                CAT_PHOTO, CAT_RESCUER, CAT_THOUGHT
        };
    }

    /**
     * The int is boxed for the lookup. An unknown id gives null, e.g. fromId(35) is null while
     * fromId(1) is CAT_DRINKING.
     */
    public static Stickers fromId(int id) {
        return stickersById.get(id);
    }

    public @DrawableRes
    int getDrawableResId() {
        return drawableResId;
    }
}
