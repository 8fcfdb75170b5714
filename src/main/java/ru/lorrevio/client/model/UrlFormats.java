/*
 * Holds one image size entry, a size string and a URL pattern, filled from JSON by extract or
 * restored from a Parcel through CREATOR. compareFormats ranks two entries by the width part of
 * their "WxH" size strings. writeToParcel and the private Parcel constructor share a fixed field
 * order.
 */
package ru.lorrevio.client.model;

import android.os.Parcel;

import androidx.annotation.NonNull;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import ru.lorrevio.client.util.LogHelper;

public class UrlFormats implements MambaModel {

    private static final String TAG = UrlFormats.class.getSimpleName();

    public String size;
    public String pattern;

    /**
     * Сравнение форматов по размерам. Форматы ожидаются в формате width x height ("350x350");
     * @return true если ширина текущего размера не меньше сравниваемой или формат не распознан
     */
    public static boolean compareFormats(@NonNull UrlFormats currentSize, @NonNull UrlFormats sizeForCompare) {
        // Both sizes must match digits, x, digits in full, and only the widths are compared. For
        // example, "350x350" against "200x500" gives 350 >= 200, so true. A size that does not
        // match, such as "orig", on either side also gives true.
        Pattern p = Pattern.compile("^(\\d+)x(\\d+)$");
        Matcher currentMatcher = p.matcher(currentSize.size);
        Matcher compareMatcher = p.matcher(sizeForCompare.size);
        if (currentMatcher.matches() && compareMatcher.matches()) {
            return Integer.parseInt(currentMatcher.group(1)) >= Integer.parseInt(compareMatcher.group(1));
        }
        return true;
    }

    @Override
    public void extract(JSONObject jo) throws JSONException {
        // A null object is logged and the fields keep their previous values, because optString
        // returns an empty string for missing keys only when an object exists.
        if (jo == null) {
            LogHelper.failNullJson(TAG);
            return;
        }

        this.size = jo.optString("size");
        this.pattern = jo.optString("pattern");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings are written in the same order the private constructor reads them back, so
        // changing one order breaks restoring.
        dest.writeString(size);
        dest.writeString(pattern);
    }

    public static final Creator<UrlFormats> CREATOR = new Creator<UrlFormats>() {
        @Override
        public UrlFormats createFromParcel(Parcel in) {
            return new UrlFormats(in);
        }

        @Override
        public UrlFormats[] newArray(int size) {
            return new UrlFormats[size];
        }
    };

    private UrlFormats(Parcel in) {
        size = in.readString();
        pattern = in.readString();
    }

    public UrlFormats() {
        // Do nothing
    }
}
