/*
 * Models one block of a form: a named group of FieldDtoV5 fields with an id, a description, a
 * block-level error and a counter. extract fills it from server JSON and creates one FieldDtoV5
 * per array entry, and the Parcel constructor and writeToParcel carry the same data between
 * components. getIsInErrorState and resetErrorState look at the block's own error first and then
 * delegate to each field, so FormBuilder can check or clear a whole form block by block.
 */
package ru.lorrevio.client.v2.formbuilder.model.v5;

import android.os.Parcel;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.lorrevio.client.model.MambaModel;
import ru.lorrevio.client.v2.formbuilder.model.IBlock;
import ru.lorrevio.client.v2.formbuilder.model.IField;

public class Block implements MambaModel, IBlock {

    public static final Creator<Block> CREATOR = new Creator<Block>() {
        @Override
        public Block createFromParcel(Parcel in) {
            return new Block(in);
        }

        @Override
        public Block[] newArray(int size) {
            return new Block[size];
        }
    };

    public String name;


    @SerializedName("showVipStatus")
    public boolean showVIPStatus = false;


    public List<FieldDtoV5> fields = new ArrayList<>();

    // id
    public String field;

    @SerializedName("desc")
    public String description;

    // error message
    public String error;

    public int selectedCounter;


    /**
     * Built from fields on the first getFields call and then reused, so fields added to the list
     * afterwards do not show up in the IField view.
     */
    private List<IField> mFields;

    public Block() {

    }

    /**
     * Reads values in exactly the order writeToParcel writes them, so adding or moving a value
     * means changing both methods the same way.
     */
    private Block(Parcel in) {
        this.name = in.readString();
        // The boolean travels as an int, 1 for true and 0 for false.
        this.showVIPStatus = in.readInt() == 1;
        in.readTypedList(this.fields, FieldDtoV5.CREATOR);
        this.field = in.readString();
        this.description = in.readString();
        this.error = in.readString();
        this.selectedCounter = in.readInt();
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void extract(JSONObject jsonObject) throws JSONException {
        this.name = jsonObject.optString("name");
        this.showVIPStatus = jsonObject.optBoolean("showVipStatus");

        // Returning here when "fields" is absent also leaves field, description, error and
        // selectedCounter at their current values, because those are read after the loop.
        if (!jsonObject.has("fields")) return;

        JSONArray fields = jsonObject.getJSONArray("fields");
        int count = fields.length();

        // Parsed fields are appended to the existing list, so calling extract again on the same
        // block adds a second copy of every field.
        for (int i = 0; i < count; i++) {
            FieldDtoV5 field = new FieldDtoV5();
            field.extract(fields.getJSONObject(i));
            this.fields.add(field);
        }

        this.field = jsonObject.optString("field");
        this.description = jsonObject.optString("desc");
        this.error = jsonObject.optString("error");
        this.selectedCounter = jsonObject.optInt("selectedCounter");
    }

    @Override
    public String getField() {
        return field;
    }

    @Override
    public List<IField> getFields() {
        // The view is created once; a null fields list still yields an empty, non-null result.
        if (mFields == null) {
            mFields = new ArrayList<>();
            if (fields != null) {
                mFields.addAll(fields);
            }
        }
        return mFields;
    }

    /**
     * @return Whether any field contains any error.
     */
    public boolean getIsInErrorState() {

        // A non-empty block-level error is enough by itself, so the fields are only checked when
        // the block has no error of its own.
        if (!TextUtils.isEmpty(error)) {
            return true;
        }

        if (fields == null || fields.size() < 1) {
            return false;
        }


        for (FieldDtoV5 field : fields) {
            if (field.getIsInErrorState()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * @return Whether inner error message is not empty.
     */
    public boolean hasError() {
        return !TextUtils.isEmpty(error);
    }

    /**
     * Assign null to error message and also ask every field if needed reset errors as well
     */
    public void resetErrorState() {
        // The block error is cleared before the loop, so it is cleared even when there are no
        // fields to reset.
        error = null;

        if (fields == null || fields.size() < 1) {
            return;
        }

        for (FieldDtoV5 field : fields) {
            field.resetError();
        }
    }

    @Override
    public String toString() {
        return "Block{" +
                "name='" + name + '\'' +
                ", showVIPStatus=" + showVIPStatus +
                ", fields=" + fields +
                ", field='" + field + '\'' +
                ", description='" + description + '\'' +
                ", error='" + error + '\'' +
                ", selectedCounter='" + selectedCounter + '\'' +
                '}';
    }

    /**
     * Same order as the Parcel constructor: name, VIP flag as 1/0, fields, id, description, error,
     * counter.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.showVIPStatus ? 1 : 0);
        dest.writeTypedList(this.fields);
        dest.writeString(this.field);
        dest.writeString(this.description);
        dest.writeString(this.error);
        dest.writeInt(this.selectedCounter);
    }
}
