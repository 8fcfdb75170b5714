/*
 * Models a whole form parsed from server JSON, either as a list of menu groups or as a list of
 * blocks that each hold fields. extract chooses the shape from whether the input has a "groups"
 * key and records it in type. For block forms, the serializers build a JSON object keyed by block
 * id, and inside it by field id, holding each field's value. The error methods gather, test or
 * clear error messages across all blocks and fields, and the Parcel constructor and writeToParcel
 * carry blocks, groups and type.
 */
package ru.lorrevio.client.v2.formbuilder.model.v5;

import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.lorrevio.client.model.MambaModel;
import ru.lorrevio.client.util.LogHelper;
import ru.lorrevio.client.v2.formbuilder.model.v5.field.FieldValue;
import ru.lorrevio.client.v2.formbuilder.model.v5.menu.Group;

public class FormBuilder implements MambaModel {

    private static final String TAG = FormBuilder.class.getSimpleName();

    public static final String FORM_BUILDER_KEY = "formBuilder";
    private static final String GROUPS_KEY = "groups";
    private static final String BLOCKS_KEY = "blocks";

    public static final Creator<FormBuilder> CREATOR = new Creator<FormBuilder>() {
        @Override
        public FormBuilder createFromParcel(Parcel source) {
            return new FormBuilder(source);
        }

        @Override
        public FormBuilder[] newArray(int size) {
            return new FormBuilder[size];
        }
    };

    public List<Block> blocks = new ArrayList<>();

    public List<Group> groups = new ArrayList<>();

    /**
     * Set by extract: GROUPS_LIST when groups were parsed, FORM when blocks were parsed.
     */
    public FormType type = FormType.FORM;


    public FormBuilder() {

    }

    /**
     * Reads blocks, groups and then the type ordinal, the same order writeToParcel uses; this()
     * supplies the lists being filled.
     */
    private FormBuilder(Parcel in) {
        this();
        in.readTypedList(this.blocks, Block.CREATOR);
        in.readTypedList(this.groups, Group.CREATOR);
        this.type = FormType.values()[in.readInt()];
    }

    private void extractBlocks(JSONObject jsonObject) throws JSONException {
        // Throws JSONException when the "blocks" array is missing, and each parsed block is
        // appended to the existing list.
        JSONArray blocks = jsonObject.getJSONArray(BLOCKS_KEY);

        int count = blocks.length();

        for (int i = 0; i < count; i++) {
            Block block = new Block();
            block.extract(blocks.getJSONObject(i));
            this.blocks.add(block);
        }
    }

    private void extractGroups(JSONObject jsonObject) throws JSONException {
        JSONArray blocks = jsonObject.getJSONArray(GROUPS_KEY);

        int count = blocks.length();

        for (int i = 0; i < count; i++) {
            Group group = new Group();
            group.extract(blocks.getJSONObject(i));
            this.groups.add(group);
        }
    }

    /**
     * Extract error fields and error messages.
     */
    private void populateListWithFieldErrors(@Nullable List<FieldDtoV5> fields, @NonNull List<Pair<String, String>> errors) {
        // Only fields with a non-empty error are added, each as a pair of its form field id and
        // its error message.
        if (fields == null) return;
        for (FieldDtoV5 field : fields) {
            if (!field.getIsInErrorState()) continue;
            errors.add(new Pair<String, String>(field.formField, field.error));
        }
    }

    public String convertJsonString() {
        // Same JSON as convertToJson, returned as a string.
        return convertToJson().toString();
    }

    /**
     * Produces an object keyed by block id, each holding its fields keyed by form field id; for
     * example, a block "about" with field "name" gives {"about": {"name": ...}}. Each FieldValue
     * writes itself into the block object, and a field without one falls back to its stringValue.
     * A JSONException is printed and skips only the block being built.
     */
    public JSONObject convertToJson() {
        JSONObject result = new JSONObject();
        for (Block block : blocks) {
            try {
                JSONObject blockObject = new JSONObject();

                for (FieldDtoV5 field : block.fields) {
                    FieldValue fieldValue = field.getFieldValue();
                    if (fieldValue != null) {
                        fieldValue.attachToJSON(field.formField, blockObject);
                    } else {
                        blockObject.put(field.formField, field.stringValue);
                        LogHelper.logWtf(TAG, "Trying to attach null field value!");
                    }
                }

                result.put(block.field, blockObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void extract(JSONObject jsonObject) throws JSONException {
        // A groups form reads only the groups, so blocks stay empty in that case.
        if (jsonObject.has(GROUPS_KEY)) {
            // here jsonObject is a form
            type = FormType.GROUPS_LIST;
            extractGroups(jsonObject);
            return;
        }

        // here jsonObject is a hole form builder
        jsonObject = jsonObject.getJSONObject(FORM_BUILDER_KEY);
        type = FormType.FORM;
        extractBlocks(jsonObject);
    }

    /**
     * Get block which <i>field</i> value equals provided <i>field</i> value.
     */
    @Nullable
    public Block getBlockByFormField(String formField) {
        // Linear scan in block order; the first block whose id matches is returned, and null when
        // none matches.
        for (Block block : blocks) {
            if (block.field.equals(formField)) {
                return block;
            }
        }
        return null;
    }

    /**
     * Find and return first found field which matches provided <i> formField </i> value.
     */
    @Nullable
    public FieldDtoV5 getFieldByFormField(String formField) {
        // Searches block by block in order and returns the first match, so a field id repeated in
        // a later block is never returned.
        for (Block block : blocks) {
            for (FieldDtoV5 field : block.fields) {
                if (field.formField.equals(formField)) {
                    return field;
                }
            }
        }
        return null;
    }

    /**
     * @return <code>false</code> if no field in form is in error state, <code>true</code> otherwise
     */
    public boolean getIsInErrorState() {
        // Any one block reporting an error, its own or a field's, makes the whole form count as in
        // error.
        if (blocks == null || blocks.size() < 1) {
            return false;
        }

        for (Block block : blocks) {
            if (block.getIsInErrorState()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Builds the same block-to-field shape as convertToJson but always uses stringValue and
     * ignores FieldValue; with org.json, putting a null value removes the key, so fields without a
     * string value are left out.
     */
    public String getJsonString() {
        JSONObject result = new JSONObject();
        for (Block block : blocks) {
            try {
                JSONObject blockObject = new JSONObject();

                for (FieldDtoV5 field : block.fields) {
                    blockObject.put(field.formField, field.stringValue);
                }

                result.put(block.field, blockObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return result.toString();
    }


    /**
     * @return List of Pair containing in the first place field id (, in the second - human readable fail cases (error message))
     */
    @NonNull
    public List<Pair<String, String>> getPossibleFieldErrors() {
        ArrayList<Pair<String, String>> possibleErrors = new ArrayList<>();
        // With no blocks the result is an empty list, never null.
        if (blocks == null) return possibleErrors;

        for (Block block : blocks) {
            populateListWithFieldErrors(block.fields, possibleErrors);

        }

        return possibleErrors;
    }

    /**
     * @return List of Pair containing in the first place field id (, in the second - human readable fail cases (error message))
     */
    @NonNull
    public List<Pair<String, String>> getPossibleFieldErrorsInBlock(String blockId) {
        // blockId is matched against the block's field id; an unknown id gives an empty list.
        ArrayList<Pair<String, String>> possibleErrors = new ArrayList<>();

        Block block = getBlockByFormField(blockId);
        if (block == null) return possibleErrors;

        populateListWithFieldErrors(block.fields, possibleErrors);

        return possibleErrors;

    }

    /**
     * @return Whether form is actually empty. Since old form forms some empty fields are received.
     */
    public boolean isEmpty() {
        // Returns true when no block has at least one field, including when there are no blocks at
        // all, as for a groups form.
        for (Block block : blocks) {
            if (block.fields == null || block.fields.isEmpty()) continue;

            return false;
        }
        return true;
    }

    /**
     * Resets error states to blocks and fields
     */
    public void resetErrorState() {
        // Each block clears its own error and then its fields' errors.
        if (blocks == null || blocks.size() < 1) {
            return;
        }
        for (Block block : blocks) {
            block.resetErrorState();
        }
    }

    @Override
    public String toString() {
        return "FormBuilder[" + hashCode() + "]{" +
                "blocks=" + blocks +
                ", groups=" + groups +
                ", type=" + type +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.blocks);
        dest.writeTypedList(this.groups);
        // The type is written last as an ordinal, so FormType constants must keep their order.
        dest.writeInt(this.type.ordinal());
    }


    public enum FormType {
        GROUPS_LIST, FORM
    }
}
