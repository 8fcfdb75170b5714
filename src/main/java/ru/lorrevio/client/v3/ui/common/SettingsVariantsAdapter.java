/*
 * Shows a list of settings variants, optionally preceded by a single title row, and puts a check
 * mark on the variant whose value equals selectedValue. When a title is set, every adapter
 * position is one ahead of its item index, so getItemCount, getItemViewType and onBindViewHolder
 * all go through toDataIndex before reading the item list. A tap on a variant row is passed to the
 * registered listener. The adapter never changes selectedValue itself, so the caller must call
 * setSelectedValue to move the check mark.
 */
package ru.lorrevio.client.v3.ui.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import ru.lorrevio.client.R;
import ru.lorrevio.client.model.api.ISettingsVariant;
import ru.lorrevio.client.v2.view.adapters.BaseGenericViewHolder;
import ru.lorrevio.client.v2.view.adapters.BaseRecycleAdapter;

public class SettingsVariantsAdapter extends BaseRecycleAdapter<ISettingsVariant, BaseGenericViewHolder> {

    /**
     * View type of a variant row; any type other than this and the header is created by the base
     * class in onCreateViewHolder.
     */
    private static final int VIEW_TYPE_ITEM = 0;
    /**
     * View type of the title row, returned only for position 0 and only while title is non-null.
     */
    private static final int VIEW_TYPE_HEADER = 2;

    /**
     * Receives the variant bound to the tapped row; header rows have no click handler, so they
     * never reach it.
     */
    public interface OnVariantSelectedListener {
        void onVariantSelected(ISettingsVariant variant);
    }

    public OnVariantSelectedListener listener;
    /**
     * Compared with each variant's value during binding; null or a value matching no variant
     * leaves every check mark hidden.
     */
    public String selectedValue;
    /**
     * A non-null title adds one header row at position 0 and shifts every item down by one.
     */
    public String title;

    public SettingsVariantsAdapter(@NonNull Context context, List<ISettingsVariant> data, String title) {
        super(context, data);
        this.title = title;
    }

    @Override
    public int getItemCount() {
        // With a title, one row is added for the header, so 5 variants and a title give 6 rows.
        if (title == null) {
            return super.getItemCount();
        } else {
            return super.getItemCount() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every other position is converted to its item index before the base class is asked, so
        // the base class never sees the header offset.
        if (title != null && position == 0) {
            return VIEW_TYPE_HEADER;
        } else {
            return super.getItemViewType(toDataIndex(position));
        }
    }

    // The title, when present, occupies the first position
    public final int toDataIndex(int position) {
        if (title == null) {
            return position;
        } else {
            // With a title, adapter position 3 maps to item index 2; position 0 would map to -1,
            // so the header must be handled before this result is used to index items.
            return position - 1;
        }
    }

    @Override
    public BaseGenericViewHolder createLoadingViewHolder(ViewGroup viewGroup) {
        // Uses the inflater field from the base class, not the local inflater that
        // onCreateViewHolder creates.
        View view = inflater.inflate(R.layout.list_item_progressbar, viewGroup, false);
        return new LoadingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseGenericViewHolder baseGenericViewHolder, int position) {
        // Only variant and header rows are bound here; a row of any other view type gets no bind
        // call.
        if (getItemViewType(position) == VIEW_TYPE_ITEM) {
            baseGenericViewHolder.bind(
                    position,
                    items.get(toDataIndex(position))
            );
        } else if (getItemViewType(position) == VIEW_TYPE_HEADER) {
            baseGenericViewHolder.bind(position, title);
        }
    }

    @Override
    public BaseGenericViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                View view = inflater.inflate(R.layout.change_field_choice_item, parent, false);
                return new VariantViewHolder(view);

            case VIEW_TYPE_HEADER:
                return new TitleViewHolder(inflater.inflate(R.layout.change_field_title, parent, false));

            default:
                // Any other view type is left to the base class.
                return super.onCreateViewHolder(parent, viewType);
        }
    }

    public void setSelectedValue(String value) {
        this.selectedValue = value;
        // Rebinds every row, so the check mark moves to the variant that matches the new value.
        notifyDataSetChanged();
    }

    public void setListener(OnVariantSelectedListener listener) {
        this.listener = listener;
    }

    public class VariantViewHolder extends BaseGenericViewHolder<ISettingsVariant> {

        public TextView nameView;
        public ImageView indicatorView;
        public TextView descriptionView;

        public VariantViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.choice_name);
            indicatorView = itemView.findViewById(R.id.choosen_indicator);
            descriptionView = itemView.findViewById(R.id.choice_description);
        }

        @Override
        public void bind(int position, @Nullable final ISettingsVariant variant) {
            // A null item leaves the row as it was, including any text, check mark and click
            // listener left from a previous binding.
            if (variant == null) {
                return;
            }

            // The check mark shows only for a non-empty value equal to selectedValue, so an empty
            // value never matches, even when selectedValue is empty too.
            if (!TextUtils.isEmpty(variant.getValue()) && variant.getValue().equals(selectedValue)) {
                indicatorView.setImageResource(R.drawable.ic_check_light_blue);
                indicatorView.setVisibility(View.VISIBLE);
            } else {
                indicatorView.setVisibility(View.GONE);
            }

            nameView.setText(variant.getName());
            // A new click listener is set on each bind, so a recycled row reports the variant it
            // now shows. The listener field is read at click time, so a setListener call made
            // after binding still takes effect.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onVariantSelected(variant);
                    }
                }
            });

            // The description view is hidden when the description is null or empty, and shown
            // otherwise.
            if (!TextUtils.isEmpty(variant.getDescription())) {
                descriptionView.setText(variant.getDescription());
                descriptionView.setVisibility(View.VISIBLE);
            } else {
                descriptionView.setVisibility(View.GONE);
            }
        }
    }

    public class LoadingViewHolder extends BaseGenericViewHolder<ISettingsVariant> {

        public LoadingViewHolder(View view) {
            super(view);

            // getLayoutParams is non-null here because the row was inflated with its parent and
            // attachToRoot set to false, which gives the view the parent's layout params.
            android.view.ViewGroup.LayoutParams params = itemView.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            itemView.setLayoutParams(params);
        }

        /**
         * The loading row shows no data, so binding does nothing.
         */
        @Override
        public void bind(int position, @Nullable ISettingsVariant item) {
        }
    }

    public class TitleViewHolder extends BaseGenericViewHolder<String> {

        public TextView titleView;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.title);
        }

        @Override
        public void bind(int position, @Nullable String item) {
            // Receives the adapter's title from onBindViewHolder.
            titleView.setText(item);
        }
    }
}
