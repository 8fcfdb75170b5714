/*
 * Describes one showcase promo entry: either a text-only entry holding a custom string, or an
 * entry with a numeric type, an optional title and a description resolved from Android string
 * resources. The static createPromo switch maps each PromoType constant to a fixed drawable and
 * string pair and builds the entry through the resource or the String constructor. createTextPromo
 * builds the text-only form. Callers read the result through the getters, checking getTextOnly
 * first to learn whether customText or title and description are filled.
 */
package ru.lorrevio.client.v2.view.showcase;

import android.content.Context;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import ru.lorrevio.client.R;
import ru.lorrevio.client.data.promo.IPromotionRepository;

public class ShowcasePromo {

    /**
     * Source-retained int set that lets lint flag arguments to createPromo and createTextPromo
     * that are not one of the constants below; it has no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            GET_UP,
            COMPLIMENT,
            VOTE,
            INCOGNITO,
            WHO_LIKE_YOU,
            ADV_SEARCH,
            STICKERS,
            SHOWCASE_UNLIM,
            FILTER,
            GUARANTEE_VIEW,
            BACK_IN_ENCOUNTERS,
            FAVORITES,
            LIMIT_ENCOUNTERS,
            AD_BLOCK,
            SHOW_PERSONALITY
    })
    public @interface PromoType {
    }

    /**
     * Values of PromoType. They are not contiguous (12 and 16 are not defined), so they must not
     * be treated as array indices or a dense range.
     */
    public static final int GET_UP = 1;
    public static final int COMPLIMENT = 2;
    public static final int VOTE = 3;
    public static final int ADV_SEARCH = 4;
    public static final int FILTER = 5;
    public static final int INCOGNITO = 6;
    public static final int STICKERS = 7;
    public static final int SHOWCASE_UNLIM = 8;
    public static final int WHO_LIKE_YOU = 9;
    public static final int GUARANTEE_VIEW = 10;
    public static final int BACK_IN_ENCOUNTERS = 11;
    public static final int FAVORITES = 13;
    public static final int LIMIT_ENCOUNTERS = 14;
    public static final int AD_BLOCK = 15;
    public static final int SHOW_PERSONALITY = 17;

    //region VARS
    public int type;
    /**
     * Body text; both non-text constructors set it, and it stays null for text-only promos.
     */
    public String description;
    /**
     * Only the text-only constructor fills this, and there it stands in for title and description.
     */
    public String customText;
    /**
     * Null when the promo has no heading, for example when the resource constructor receives 0 or
     * -1 as the title id.
     */
    @Nullable
    public String title;
    /**
     * Selects which fields carry content: customText when true, title and description when false.
     */
    public boolean textOnly;
    //endregion

    //region CONSTRUCTOR
    public ShowcasePromo(int type, @Nullable String title, String description) {
        this.type = type;
        this.title = title;
        this.description = description;
        this.textOnly = false;
    }

    /**
     * Resolves both strings through context. Title ids 0 and -1 both mean no title and leave title
     * null, which is why createPromo passes 0 for description-only promos. The description id is
     * always resolved, so it must be a valid string resource.
     */
    public ShowcasePromo(int type, int title, int description, Context context) {
        this.type = type;
        if (title != -1 && title != 0) {
            this.title = context.getString(title);
        } else {
            this.title = null;
        }
        this.description = context.getString(description);
        this.textOnly = false;
    }

    /**
     * Text-only form: only textOnly and customText are set, so type stays 0 and title and
     * description stay null.
     */
    public ShowcasePromo(String customText) {
        this.textOnly = true;
        this.customText = customText;
    }
    //endregion

    //region CONSTRUCTOR CREATORS
    public static ShowcasePromo createPromo(@PromoType int type, Context context, IPromotionRepository promotionRepository) {

        // Each case returns at once, passing the promo's drawable id as the first constructor
        // argument and string resource ids for the text. The fifteen cases cover every PromoType
        // constant, so only an int outside that set, such as 12, falls through to the null return.
        switch (type) {

            case GET_UP:
                return new ShowcasePromo(
                        R.drawable.ic_showcase_promo_get_up,
                        R.string.promo_block_anketa_up_title,
                        R.string.promo_block_showcase_anketa_up_description,
                        context
                );

            case COMPLIMENT:
                return new ShowcasePromo(
                        R.drawable.ic_showcase_promo_gift,
                        R.string.promo_block_compliment_title,
                        R.string.promo_block_showcase_compliment_description,
                        context
                );

            case VOTE:
                return new ShowcasePromo(
                        R.drawable.ic_showcase_promo_photoline,
                        R.string.promo_block_vote_title,
                        R.string.promo_block_vote_description,
                        context
                );

            case ADV_SEARCH:
                return new ShowcasePromo(
                        R.drawable.ic_showcase_promo_adv_search,
                        R.string.promo_block_adv_search_title,
                        R.string.promo_block_showcase_adv_search_description,
                        context
                );

            case FILTER:
                return new ShowcasePromo(
                        R.drawable.promo_filter,
                        R.string.promo_block_filter_title,
                        R.string.promo_block_filter_description,
                        context
                );

            case INCOGNITO:
                return new ShowcasePromo(
                        R.drawable.ic_showcase_promo_incognito,
                        R.string.promo_block_invisible_title,
                        R.string.promo_block_showcase_invisible_description,
                        context
                );

            case STICKERS:
                return new ShowcasePromo(
                        R.drawable.ic_showcase_promo_sticker,
                        R.string.promo_block_stickers_title,
                        R.string.promo_block_showcase_stickers_description,
                        context
                );

            // Only case that uses promotionRepository: the description is a format string filled
            // with getPromoCounter(), so it is resolved here and handed to the String constructor
            // instead of the resource one.
            case SHOWCASE_UNLIM:
                return new ShowcasePromo(
                        R.drawable.ic_showcase_promo_unlim,
                        context.getString(R.string.promo_block_unlim_title),
                        context.getString(
                                R.string.promo_block_showcase_unlim_contacts_description_2,
                                promotionRepository.getPromoCounter()
                        )
                );

            case WHO_LIKE_YOU:
                return new ShowcasePromo(
                        R.drawable.ic_showcase_promo_who_voted,
                        R.string.promo_block_who_voted_title,
                        R.string.promo_block_showcase_who_voted_description,
                        context
                );

            // From here on every case passes 0 as the title id, so the resulting title is null and
            // only the description is set.
            case GUARANTEE_VIEW:
                return new ShowcasePromo(
                        R.drawable.ic_showcase_promo_guarantee_view,
                        0,
                        R.string.promo_block_showcase_guarantee_view_description,
                        context
                );

            case BACK_IN_ENCOUNTERS:
                return new ShowcasePromo(
                        R.drawable.ic_showcase_promo_backward,
                        0,
                        R.string.promo_block_showcase_back_in_encounters_description,
                        context
                );

            case FAVORITES:
                return new ShowcasePromo(
                        R.drawable.ic_showcase_promo_favorites,
                        0,
                        R.string.promo_block_showcase_favorites_description,
                        context
                );

            case LIMIT_ENCOUNTERS:
                return new ShowcasePromo(
                        R.drawable.ic_showcase_promo_no_vip_150,
                        0,
                        R.string.promo_block_showcase_limit_encounters_description,
                        context
                );

            case AD_BLOCK:
                return new ShowcasePromo(
                        R.drawable.ic_showcase_promo_ad_block,
                        0,
                        R.string.promo_block_showcase_ad_block_description,
                        context
                );

            case SHOW_PERSONALITY:
                return new ShowcasePromo(
                        R.drawable.ic_showcase_promo_show_events,
                        0,
                        R.string.promo_description_vip_events,
                        context
                );
        }

        // Reached only for an int that matches no case, so callers must handle a null result.
        return null;
    }

    public static ShowcasePromo createTextPromo(@PromoType int type, String text) {
        // Delegates to the text-only constructor, so the result has textOnly set and only
        // customText filled.
        return new ShowcasePromo(text);
    }
    //endregion

    //region GETTERS
    @Nullable
    public String getCustomText() {
        return customText;
    }

    public String getDescription() {
        return description;
    }

    public int getType() {
        return type;
    }

    /**
     * When true, only getCustomText carries content and getDescription returns null.
     */
    public boolean getTextOnly() {
        return this.textOnly;
    }
    //endregion
}
