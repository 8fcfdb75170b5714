/*
 * Parcelable filter for a stream list, made of sort order, gender and age range, each with a
 * getter and a setter. The nested SortType maps enum constants to wire strings. Gson uses those
 * strings through SerializedName, and getSortType uses them through a lookup map. The FIELD_NAME
 * constants name the three settings as string keys.
 */
package ru.lorrevio.client.model.api;

import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public interface IStreamListSettings extends Parcelable{

    SortType getSortType();
    void setSortType(SortType sortType);

    String getGender();
    void setGender(String gender);

    int getAgeRange();
    void setAgeRange(int ageRange);

    public enum SortType {
        @SerializedName("popular")
        SORT_POPULAR ("popular"),
        @SerializedName("near")
        SORT_NEAR ("near"),
        @SerializedName("new")
        SORT_NEW ("new");

        /**
         * Built once from values() and keyed by each constant's mType. A lookup of a string not in
         * the map returns null.
         */
        private static final Map<String, SortType> typesMap = new HashMap<String, SortType>();

        static {
            // typesMap is non-null here because its initializer comes earlier in the text. The
            // enum constants already exist because they are created before the other static
            // initializers.
            for(SortType type : SortType.values()){
                typesMap.put(type.getType(), type);
            }
        }

        private String mType;

        SortType(String type) {
            mType = type;
        }

        /**
         * Returns SortType.SORT_POPULAR with error type string
         *
         * @param type string representation of SortType
         * @return sort type or SortType.SORT_POPULAR with error string
         */
        public static SortType getSortType(String type) {
            // Example: "near" gives SORT_NEAR. "Near" or null gives SORT_POPULAR, because the
            // HashMap lookup is exact and case-sensitive.
            SortType sortType = typesMap.get(type);
            return (null == sortType) ? SortType.SORT_POPULAR : sortType;
        }

        public String getType() {
            return mType;
        }
    }

    String FIELD_NAME_SORTING = "sorting";
    String FIELD_NAME_GENDER = "gender";
    String FIELD_NAME_RANGE_AGE = "ageRange";

}
