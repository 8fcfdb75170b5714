/*
 * List adapter for phone country codes that shows each code's prefix, name, flag and a check mark.
 * getView inflates a row only when no recycled view is given and caches its four child views in a
 * ViewHolder kept as the view's tag. bindCode then fills the row. It uses the theme's activated
 * color when the phone field reports the code as selected and the default text color otherwise.
 * Both colors are resolved once, in the constructor.
 */
package ru.lorrevio.client.v2.view.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import ru.lorrevio.client.R;
import ru.lorrevio.client.util.FlagsStorage;
import ru.lorrevio.client.v2.formbuilder.model.v5.field.PhoneInputField;

public class PhoneCodeAdapter extends ArrayAdapter<PhoneInputField.CodesDictionary.Code> {

    /**
     * Caches the row's views so findViewById runs only when a row is first inflated.
     */
    public static class ViewHolder {
        public TextView prefixView;
        public TextView nameView;
        public ImageView checkIcon;
        public ImageView flagView;

        public ViewHolder() {
        }
    }

    public PhoneInputField phoneField;
    public int selectedColor;
    public int defaultColor;

    public PhoneCodeAdapter(Context context,
                            PhoneInputField phoneInput,
                            List<PhoneInputField.CodesDictionary.Code> codes) {

        // getView here inflates its own layout instead of the resource id passed to the
        // superclass.
        super(context, -1, codes);

        this.phoneField = phoneInput;

        // The attribute is resolved through the current theme, and resolveColor then loads the
        // color resource it points to.
        this.selectedColor = resolveColor(R.attr.refControlActivatedColor);
        this.defaultColor = context.getResources().getColor(R.color.text_primary_dark);
    }

    public final void bindCode(ViewHolder holder, PhoneInputField.CodesDictionary.Code code) {

        // Adds a plus sign, so a prefix of 7 shows as +7.
        holder.prefixView.setText("+" + code.prefix);
        holder.nameView.setText(code.name);
        holder.checkIcon.setVisibility(View.VISIBLE);

        // The country value is lowercased before the lookup. A result of 0 or less means no flag,
        // and the image is cleared so a recycled row does not keep its previous flag.
        int flagResId = FlagsStorage.getSmallFlagResId(code.value.toLowerCase());
        if(flagResId > 0) {
            holder.flagView.setImageResource(flagResId);
        } else {
            holder.flagView.setImageDrawable(null);
        }

        // Both branches set the colors and the check visibility, because a recycled row keeps
        // whatever its last bind left.
        if(phoneField.isSelected(code)) {
            holder.prefixView.setTextColor(selectedColor);
            holder.nameView.setTextColor(selectedColor);
            holder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            holder.prefixView.setTextColor(defaultColor);
            holder.nameView.setTextColor(defaultColor);
            // INVISIBLE keeps the icon's layout space, unlike GONE.
            holder.checkIcon.setVisibility(View.INVISIBLE);
        }
    }

    public int resolveColor(int colorAttrId) {

        TypedValue typedValue = new TypedValue();
        getContext().getTheme().resolveAttribute(colorAttrId, typedValue, true);
        // Only the resourceId of the resolved value is used, so the attribute must refer to a
        // color resource. A raw color value leaves resourceId at 0, and getColor then cannot find
        // it.
        int colorId = typedValue.resourceId;
        return getContext().getResources().getColor(colorId);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Get the data item for this position
        PhoneInputField.CodesDictionary.Code code = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder holder; // view lookup cache stored in tag

        if (convertView == null) {

            // If there's no view to re-use, inflate a brand new view for row
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.v2_phone_prefix_adapter_item, parent, false);
            holder = new ViewHolder();

            holder.prefixView = (TextView) convertView.findViewById(R.id.prefix_item_code);
            holder.nameView = (TextView) convertView.findViewById(R.id.prefix_item_name);
            holder.checkIcon = (ImageView) convertView.findViewById(R.id.prefix_item_check_icon);
            holder.flagView = (ImageView) convertView.findViewById(R.id.prefix_item_flag);

            convertView.setTag(holder);

        } else {

            // View is being recycled, retrieve the viewHolder object from tag
            holder = (ViewHolder) convertView.getTag();
        }

        // Bind data from the data object to the View
        if(code != null) {

            // For a null item this step is skipped, and a recycled row keeps its old contents.
            bindCode(holder, code);
        }

        // Return the completed view to render on screen
        return convertView;
    }
}
