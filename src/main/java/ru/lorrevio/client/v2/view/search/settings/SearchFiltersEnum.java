/*
 * Six search filters, each pairing a code with a value; filtersByCode finds a filter by its code,
 * and getValue returns the paired value.
 */
package ru.lorrevio.client.v2.view.search.settings;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum SearchFiltersEnum {
    FILTER_NEW("new", "d"),
    FILTER_ACTIVE("active", "z"),
    FILTER_ALL("all", "0_0_0_0"),
    FILTER_NEAR("nearby", "nearby"),
    FILTER_OTHER("other", "other"),
    FILTER_OTHER_COUNTRY("other_country", "other_country");

    private final String mCode;
    private final String mValue;

    /**
     * Built during class initialization, after all constants exist, then wrapped read-only. The
     * six codes are distinct, so it holds six entries, and get returns null for an unknown code.
     */
    public static final Map<String, SearchFiltersEnum> filtersByCode =
            Collections.unmodifiableMap(new HashMap<String, SearchFiltersEnum>() {
                {
                    for (SearchFiltersEnum filter : SearchFiltersEnum.values()) {
                        put(getCode(filter), filter);
                    }
                }
            });

    SearchFiltersEnum(String code, String value) {
        mCode = code;
        mValue = value;
    }

    public static SearchFiltersEnum[] getAllFilters() {
        // A new array on each call, in declaration order, so changes a caller makes to it affect
        // nothing else.
        SearchFiltersEnum[] filtersArray = new SearchFiltersEnum[6];
        filtersArray[0] = FILTER_NEW;
        filtersArray[1] = FILTER_ACTIVE;
        filtersArray[2] = FILTER_ALL;
        filtersArray[3] = FILTER_NEAR;
        filtersArray[4] = FILTER_OTHER;
        filtersArray[5] = FILTER_OTHER_COUNTRY;
        return filtersArray;
    }

    public static String getCode(SearchFiltersEnum filter) {
        return filter.mCode;
    }

    public String getValue() {
        return mValue;
    }

}
