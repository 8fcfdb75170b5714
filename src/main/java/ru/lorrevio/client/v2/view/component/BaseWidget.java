/*
 * Base frame layout that inflates one shared widget layout into itself and exposes its title, text
 * container and icon views to subclasses. Both constructors store the context and then call
 * initViews. initViews looks up the child views and routes clicks on the text container to the
 * abstract onWidgetClick, which each subclass implements.
 */
package ru.lorrevio.client.v2.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.lorrevio.client.R;

public abstract class BaseWidget extends FrameLayout {

    public Context context;

    public TextView label;

    public View textContainer;

    public ImageView icon;

    public ImageView editIcon;

    public View rootView;

    public BaseWidget(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public BaseWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public final void initViews() {
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Because this widget is passed as the root, the layout's children are attached to the
        // widget itself and the returned view is the widget.
        rootView = inflater.inflate(R.layout.widget_layout, this);

        label = rootView.findViewById(R.id.title);

        textContainer = rootView.findViewById(R.id.text_container);

        icon = rootView.findViewById(R.id.icon);

        editIcon = rootView.findViewById(R.id.edit_icon);

        // Only the text container is clickable; taps on the icons do not reach onWidgetClick.
        textContainer.setOnClickListener(this::onTextContainerClick);
    }

    /**
     * Ignores which view was tapped, because the only listener is on the text container.
     */
    public final void onTextContainerClick(View view) {
        onWidgetClick();
    }

    /**
     * Called on every tap of the text container; subclasses decide what the tap does.
     */
    public abstract void onWidgetClick();
}
