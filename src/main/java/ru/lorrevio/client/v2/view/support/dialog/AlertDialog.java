/*
 * Shows a modal dialog whose layout and behaviour are picked by an integer type: plain text, text
 * entry, a radio list, a blocked notice or a two-picture match screen. Builder gathers values into
 * ControllerParams, and create() copies them into the new dialog's Controller, which
 * createContentView reads to inflate the layout and wire the buttons. A button click tags the
 * clicked view with a Payload, calls the caller's listener if there is one, then dismisses. On
 * save, the Controller's fields go into the Bundle, while its listeners, which can't be stored
 * there, are parked in a static map keyed by instance id. On restore they are taken back from that
 * map, and onDestroy drops them when the dialog goes away for good.
 */
package ru.lorrevio.client.v2.view.support.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import ru.lorrevio.client.R;
import ru.lorrevio.client.util.LogHelper;
import ru.lorrevio.client.util.MambaUiUtils;
import ru.lorrevio.client.v2.view.support.utility.ImageTransform;

/**
 * onCreate calls setRetainInstance(true), so on a configuration change the same instance and
 * Controller are kept and only the views are rebuilt. The Bundle restore path covers the case
 * where the fragment itself is recreated.
 */
public class AlertDialog extends DialogFragment {

    //region Types definition

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({NO_TYPE, INPUT, LIST, SIMPLE_INFO, BLOCKED, MATCH})
    public @interface Type {
    }

    //endregion

    //region Constants

    public static final int NO_TYPE = 0;
    /**
     * Type values choose the layout in createContentView. NO_TYPE is 0, which is also what
     * Bundle.getInt returns when the type key is absent on restore.
     */
    public static final int INPUT = 1;
    public static final int LIST = 2;
    public static final int SIMPLE_INFO = 3;
    public static final int BLOCKED = 5;
    public static final int MATCH = 7;

    /**
     * Keys for saved state. writeToBundle stores each Controller field it saves under one of these
     * keys, and createFromBundle reads it back under the same key.
     */
    private static final String BUNDLE_KEY_DIALOG_INSTANCE_ID = "bundle_key_dialog_instance_id";
    private static final String BUNDLE_KEY_TYPE = "bundle_key_type";
    private static final String BUNDLE_KEY_TITLE = "bundle_key_title";
    private static final String BUNDLE_KEY_DESCRIPTION = "bundle_key_description";
    private static final String BUNDLE_KEY_DESCRIPTION_HINT = "bundle_key_description_hint";
    private static final String BUNDLE_KEY_IMAGE_RES = "bundle_key_image_res";
    private static final String BUNDLE_KEY_IMAGE_URL = "bundle_key_image_url";
    private static final String BUNDLE_KEY_IMAGE_MINE_URL = "bundle_key_image_mine_url";
    private static final String BUNDLE_KEY_LEFT_BUTTON_LABEL = "bundle_key_left_button_label";
    private static final String BUNDLE_KEY_RIGHT_BUTTON_LABEL = "bundle_key_right_button_label";
    private static final String BUNDLE_KEY_LEFT_BUTTON_LABEL_COLOR = "bundle_key_left_button_label_color";
    private static final String BUNDLE_KEY_RIGHT_BUTTON_LABEL_COLOR = "bundle_key_right_button_label_color";
    private static final String BUNDLE_KEY_IS_DISMISSIBLE_ON_TOUCH_OUTSIDE = "bundle_key_is_dismissible_on_touch_outside";
    private static final String BUNDLE_KEY_ITEMS = "bundle_key_items";

    //endregion

    //region Builder

    /**
     * Dialog builder. Use this class to create a new modal dialog.
     */
    public static class Builder {
        /**
         * Held weakly and used only to resolve string resources in the *Res setters. If the
         * context has been collected, those setters fall back to an empty string, or leave the
         * title unchanged.
         */
        public final WeakReference<Context> contextRef;
        /**
         * create() copies these values into the dialog. The ListenerHolder and items list are
         * passed by reference, so listener setters called on this builder after create() still
         * change the listeners of the dialog already created.
         */
        public Controller.ControllerParams params;

        /**
         * The type is fixed here because ControllerParams.type is final; no setter can change it
         * later.
         */
        public Builder(Context context, @Type int type) {
            contextRef = new WeakReference<>(context);
            params = new Controller.ControllerParams(type);
        }

        /**
         * Create an AlertDialog with the arguments supplied to this builder. Calling
         * this method does not display the dialog.
         */
        public AlertDialog create() {
            // The dialog's constructor makes a blank Controller, which copyTo then overwrites
            // field by field.
            AlertDialog dialog = new AlertDialog();
            Controller.ControllerParams.copyTo(params, dialog.controller);

            return dialog;
        }

        /**
         * Sets the description to display in the dialog.
         *
         * @param descriptionResId the resource ID of the string resource to use as the description
         */
        public Builder setDescriptionRes(@StringRes int descriptionResId) {
            // With resource id 0 or a collected context, the description becomes the empty string
            // rather than null.
            String description = "";
            Context context = this.contextRef.get();
            if (context != null && descriptionResId != 0) {
                description = context.getString(descriptionResId);
            }
            return setDescription(description);
        }

        /**
         * Sets the description to display in the dialog.
         *
         * @param description the description to display in the dialog
         */
        public Builder setDescription(String description) {
            params.description = description;
            return this;
        }

        /**
         * Set the resource id of the Drawable to be used in the dialog.
         *
         * @param drawableResId the image resource ID to be used inside the dialog
         */
        public Builder setImageRes(@DrawableRes int drawableResId) {
            params.imageRes = drawableResId;
            return this;
        }

        /**
         * Set a listener to be invoked when the left button of the dialog is pressed.
         *
         * @param labelResId the resource ID to be displayed at the left button
         * @param leftClickListener the {@link View.OnClickListener} to use
         */
        public Builder setLeftButtonRes(
                @StringRes int labelResId, @Nullable View.OnClickListener leftClickListener, @ColorInt int leftColor) {
            // An unresolved label stays empty, and createContentView hides a button whose label is
            // empty, so this effectively removes the left button.
            String rightButtonText = "";
            Context context = this.contextRef.get();
            if (context != null && labelResId != 0) {
                rightButtonText = context.getString(labelResId);
            }
            return setLeftButton(rightButtonText, leftClickListener, leftColor);
        }

        /**
         * Set a listener to be invoked when the left button of the dialog is pressed.
         *
         * @param label the text to display at the left button
         * @param leftClickListener the {@link View.OnClickListener} to use
         */
        public Builder setLeftButton(
                String label, @Nullable View.OnClickListener leftClickListener, @ColorInt int leftColor) {
            // A color of -1 (opaque white as an ARGB int, 0xFFFFFFFF) is treated as unset, and
            // labelColor is used instead. Opaque white therefore can't be chosen through this
            // parameter.
            params.leftLabel = label;
            // Written into the shared holder. The left button's click handler calls it after
            // tagging the view with a Payload.
            params.listeners.leftClickListener = leftClickListener;
            params.leftColor = leftColor;
            return this;
        }

        /**
         * Set the listener to be called when the dialog is canceled.
         *
         * @param listener The {@link DialogInterface.OnCancelListener} to use.
         */
        public Builder setOnCancelListener(@Nullable DialogInterface.OnCancelListener listener) {
            // Called from onCancel after the framework's own handling, as long as the holder is
            // still attached.
            params.listeners.cancelListener = listener;
            return this;
        }

        /**
         * Set the listener to be called when the dialog is dismissed.
         *
         * @param listener The {@link DialogInterface.OnDismissListener} to use.
         */
        public Builder setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
            // Called from onDismiss, which runs on button clicks (both call dismiss) as well as on
            // cancel.
            params.listeners.dismissListener = listener;
            return this;
        }

        /**
         * Set a listener to be invoked when the right button of the dialog is pressed.
         *
         * @param labelResId the resource ID to be displayed in the button
         * @param rightClickListener the {@link View.OnClickListener} to use
         */
        public Builder setRightButtonRes(
                @StringRes int labelResId,
                @Nullable View.OnClickListener rightClickListener,
                @ColorInt int rightColor) {
            // An empty label hides the right button in createContentView.
            String rightButtonText = "";
            Context context = this.contextRef.get();
            if (context != null && labelResId != 0) {
                rightButtonText = context.getString(labelResId);
            }
            return setRightButton(rightButtonText, rightClickListener, rightColor);
        }

        /**
         * Set a listener to be invoked when the right button of the dialog is pressed.
         *
         * @param label the text to display in the button
         * @param rightClickListener the {@link View.OnClickListener} to use
         */
        public Builder setRightButton(
                String label, @Nullable View.OnClickListener rightClickListener, @ColorInt int rightColor) {
            params.rightLabel = label;
            params.listeners.rightClickListener = rightClickListener;
            params.rightColor = rightColor;
            return this;
        }

        /**
         * Set the title displayed in the dialog.
         *
         * @param titleResId the resource ID to use as the title
         */
        public Builder setTitleRes(@StringRes int titleResId) {
            // Unlike the other *Res setters, this leaves the title as it was (null by default)
            // when the id is 0 or the context is gone. A null or empty title hides the title view.
            Context context = this.contextRef.get();
            if (context != null && titleResId != 0) {
                params.title = context.getString(titleResId);
            }
            return this;
        }
    }

    //endregion

    //region Other

    public static int labelColor;
    /**
     * Both colors are static and shared by every instance. Each onCreate reloads them from
     * resources, and they are read when buttons are colored or disabled.
     */
    public static int disabledColor;
    /**
     * Listeners waiting for a recreated dialog, keyed by instance id. An entry is removed when a
     * dialog restores with the same id, or when the dialog that parked it is destroyed for good.
     */
    public static final Map<Integer, ListenerHolder> pendingListeners = new HashMap<>();

    /**
     * Simple class name, used as the log tag in the constructor.
     */
    public final String tag = this.getClass().getSimpleName();

    /**
     * Key into pendingListeners. It is set to hashCode() on first creation and on every save, and
     * read back from the Bundle on restore.
     */
    public int instanceId;
    /**
     * Replaced as a whole in onCreate when state is restored, so references to an older Controller
     * go stale at that point.
     */
    public Controller controller;

    public TextView titleView;
    public TextView descriptionView;
    public EditText descriptionEntry;

    /**
     * Holder view from the list layout. It is emptied before the radio group, if any, is added.
     */
    public ViewGroup container;

    /**
     * A RadioGroup only for LIST. For SIMPLE_INFO, createChoiceList returns null and this stays
     * null.
     */
    @Nullable
    public ViewGroup radioContainer;

    public Button leftButton;
    public Button rightButton;
    public ImageView alienImage;
    /**
     * The two MATCH pictures. Only alienImage gets the image click listener.
     */
    public ImageView mineImage;

    //endregion

    public AlertDialog() {
        LogHelper.logInfo(tag, "AlertDialog constructed");
        // Gives the fragment a usable Controller before Builder.create() copies into it or
        // onCreate replaces it on restore.
        this.controller = new Controller();
    }

    //region Controller definition

    public static class Controller {

        //region VARS
        public int type;
        public String title;
        public String description;
        public String hint;
        @DrawableRes
        public int imageRes;
        public String imageUrl;
        public String imageMineUrl;
        public String leftLabel;
        public String rightLabel;
        /**
         * -1 means no custom color, and labelColor is used instead. A restored Bundle carries -1
         * back unchanged.
         */
        @ColorInt
        public int leftColor = -1;
        @ColorInt
        public int rightColor = -1;
        /**
         * Null after a restore that found no parked entry, since removeListeners then returns
         * null. Every use below checks this first.
         */
        @Nullable
        public ListenerHolder listeners;
        /**
         * Passed to Dialog.setCanceledOnTouchOutside in onCreateView. It defaults to true from
         * ControllerParams, but to false if the key is missing on restore.
         */
        public boolean dismissibleOnTouchOutside;
        /**
         * Only the MATCH layout shows this, as clickable text. It is set only through setMessage.
         */
        public Spannable message;
        /**
         * Labels for the LIST radio buttons. Item i gets view id 1000 + i, so the selected index
         * maps straight back into this list.
         */
        public ArrayList<String> items;
        //endregion

        public static class ControllerParams {

            //region VARS
            public final int type;
            /**
             * Defaults set in the constructor: a fresh empty ListenerHolder, an empty items list,
             * dismissible on outside touch, and both colors -1.
             */
            public String title;
            public String description;
            public String hint;
            @DrawableRes
            public int imageRes;
            public String imageUrl;
            public String imageMineUrl;
            public String leftLabel;
            public String rightLabel;
            @ColorInt
            public int leftColor = -1;
            @ColorInt
            public int rightColor = -1;
            public ListenerHolder listeners;
            public Spannable message;
            public ArrayList<String> items;
            public boolean dismissibleOnTouchOutside;
            //endregion

            //region CONSTRUCTOR
            public ControllerParams(int type) {
                this.type = type;
                this.listeners = new ListenerHolder();
                this.dismissibleOnTouchOutside = true;
                this.items = new ArrayList<>();
            }
            //endregion

            //region PUBLIC METHODS
            public static void copyTo(ControllerParams source, Controller destination) {
                // Static entry point used by Builder.create() and createFromBundle, so both
                // creation paths share the same field copy.
                source.applyTo(destination);
            }

            /**
             * Shallow copy: strings are immutable, but the ListenerHolder, the Spannable and the
             * items list end up shared between params and controller.
             */
            public final void applyTo(Controller controller) {
                controller.type = this.type;
                controller.title = this.title;
                controller.description = this.description;
                controller.hint = this.hint;
                controller.imageRes = this.imageRes;
                controller.imageUrl = this.imageUrl;
                controller.imageMineUrl = this.imageMineUrl;
                controller.leftLabel = this.leftLabel;
                controller.rightLabel = this.rightLabel;
                controller.leftColor = this.leftColor;
                controller.rightColor = this.rightColor;
                controller.listeners = this.listeners;
                controller.dismissibleOnTouchOutside = this.dismissibleOnTouchOutside;
                setMessage(controller, this.message);
                controller.items = this.items;
            }
            //endregion
        }

        /**
         * Static accessor used by the MATCH branch to read the message text.
         */
        public static Spannable getMessage(Controller controller) {
            return controller.message;
        }

        public static void setMessage(Controller controller, Spannable message) {
            controller.message = message;
        }

        //region CONSTRUCTOR CREATORS
        public static Bundle saveToBundle(Controller controller, int instanceId, Bundle bundle) {
            // Besides filling the Bundle, this parks the listeners in pendingListeners under
            // instanceId as a side effect.
            return controller.writeToBundle(instanceId, bundle);
        }

        public static Controller restore(int instanceId, Bundle bundle) {
            return Controller.createFromBundle(instanceId, bundle);
        }
        //endregion

        //region METHODS
        @Nullable
        public static ListenerHolder removeListeners(int instanceID) {
            // Take-once lookup: the entry is removed after reading, so a second restore with the
            // same id gets null. An unknown id also gives null.
            ListenerHolder listenerHolder = pendingListeners.get(instanceID);
            pendingListeners.remove(instanceID);
            return listenerHolder;
        }

        /**
         * Rebuilds the Controller through a ControllerParams and copyTo, the same path
         * Builder.create() uses. Missing keys fall back to Bundle defaults: null strings, 0 ints,
         * false booleans.
         */
        public static Controller createFromBundle(int instanceId, @NonNull Bundle bundle) {
            @AlertDialog.Type int type = bundle.getInt(BUNDLE_KEY_TYPE);
            Controller.ControllerParams params = new Controller.ControllerParams(type);
            params.title = bundle.getString(BUNDLE_KEY_TITLE);
            params.description = bundle.getString(BUNDLE_KEY_DESCRIPTION);
            params.hint = bundle.getString(BUNDLE_KEY_DESCRIPTION_HINT);
            params.imageRes = bundle.getInt(BUNDLE_KEY_IMAGE_RES);
            params.imageUrl = bundle.getString(BUNDLE_KEY_IMAGE_URL);
            params.imageMineUrl = bundle.getString(BUNDLE_KEY_IMAGE_MINE_URL);
            params.leftLabel = bundle.getString(BUNDLE_KEY_LEFT_BUTTON_LABEL);
            params.rightLabel = bundle.getString(BUNDLE_KEY_RIGHT_BUTTON_LABEL);
            params.leftColor = bundle.getInt(BUNDLE_KEY_LEFT_BUTTON_LABEL_COLOR);
            params.rightColor = bundle.getInt(BUNDLE_KEY_RIGHT_BUTTON_LABEL_COLOR);
            params.dismissibleOnTouchOutside = bundle.getBoolean(BUNDLE_KEY_IS_DISMISSIBLE_ON_TOUCH_OUTSIDE);
            params.items = bundle.getStringArrayList(BUNDLE_KEY_ITEMS);


            // listeners are restored by the saved instance ID
            params.listeners = removeListeners(instanceId);

            Controller controller = new Controller();
            Controller.ControllerParams.copyTo(params, controller);
            return controller;
        }

        /**
         * Overwrites any entry already stored for the same id.
         */
        public final void storeListeners(int instanceId) {
            pendingListeners.put(instanceId, this.listeners);
        }

        /**
         * Writes every persisted field, even null ones. The key set written here must stay in step
         * with createFromBundle.
         */
        public final Bundle writeToBundle(int instanceId, @NonNull Bundle bundle) {
            bundle.putInt(BUNDLE_KEY_TYPE, this.type);
            bundle.putString(BUNDLE_KEY_TITLE, this.title);
            bundle.putString(BUNDLE_KEY_DESCRIPTION, this.description);
            bundle.putString(BUNDLE_KEY_DESCRIPTION_HINT, this.hint);
            bundle.putInt(BUNDLE_KEY_IMAGE_RES, this.imageRes);
            bundle.putString(BUNDLE_KEY_IMAGE_URL, this.imageUrl);
            bundle.putString(BUNDLE_KEY_IMAGE_MINE_URL, this.imageMineUrl);
            bundle.putString(BUNDLE_KEY_LEFT_BUTTON_LABEL, this.leftLabel);
            bundle.putString(BUNDLE_KEY_RIGHT_BUTTON_LABEL, this.rightLabel);
            bundle.putInt(BUNDLE_KEY_LEFT_BUTTON_LABEL_COLOR, this.leftColor);
            bundle.putInt(BUNDLE_KEY_RIGHT_BUTTON_LABEL_COLOR, this.rightColor);
            bundle.putBoolean(BUNDLE_KEY_IS_DISMISSIBLE_ON_TOUCH_OUTSIDE, this.dismissibleOnTouchOutside);
            bundle.putStringArrayList(BUNDLE_KEY_ITEMS, this.items);

            // Writing the bundle also parks the listeners in the static map. Each save adds an
            // entry that a later restore with the same id, or onDestroy for good, removes.
            storeListeners(instanceId);
            return bundle;
        }
        //endregion
    }

    public static class ListenerHolder {

        //region VARS
        public DialogInterface.OnCancelListener cancelListener;
        public DialogInterface.OnDismissListener dismissListener;
        public View.OnClickListener leftClickListener;
        public View.OnClickListener rightClickListener;
        public View.OnClickListener imageClickListener;
        //endregion
    }

    //endregion

    //region Listeners

    public static class Payload {

        //region Builder

        public static class Builder {

            //region VARS

            public final int type;

            public int selectedIndex = -1;

            public String text = null;

            //endregion

            //region CONSTRUCTOR

            public Builder(int type) {
                this.type = type;
            }

            //endregion

            //region PUBLIC METHODS

            public static int getSelectedIndex(Builder builder) {
                return builder.selectedIndex;
            }

            public static String getText(Builder builder) {
                return builder.text;
            }

            public static int getType(Builder builder) {
                return builder.type;
            }

            public Payload build() {
                return new Payload(this);
            }

            public Builder setSelectedIndex(int selectedIndex) {
                this.selectedIndex = selectedIndex;
                return this;
            }

            public Builder setText2(String text) {
                this.text = text;
                return this;
            }

            //endregion
        }

        //endregion

        //region VARS

        public final int type;

        public final int selectedIndex;

        public final String text;

        //endregion

        //region CONSTRUCTOR

        public Payload(Builder builder) {
            this.type = Builder.getType(builder);
            this.selectedIndex = Builder.getSelectedIndex(builder);
            this.text = Builder.getText(builder);
        }

        //endregion
    }

    //endregion

    //region Main logic

    //region CONTENT METHODS

    public final int getSelectedIndex() {
        // Radio ids are 1000 + index, so the id 1002 gives index 2. Any non-RadioGroup container
        // gives -1.
        if (radioContainer != null && radioContainer instanceof RadioGroup) {
            return ((RadioGroup) radioContainer).getCheckedRadioButtonId() - 1000;
        } else {
            return -1;
        }
    }

    @Nullable
    public final ViewGroup createChoiceList() {
        // Resources come from the hosting activity, so this must run while the fragment is
        // attached, as it does from createContentView.
        Context context = getActivity();

        // Paddings are read as float pixel sizes and cut down to whole pixels by the int cast.
        int paddingLeft = (int) context.getResources().getDimension(R.dimen.checkbox_padding_left);
        int paddingTop = (int) context.getResources().getDimension(R.dimen.checkbox_padding_top);
        int paddingRight = (int) context.getResources().getDimension(R.dimen.checkbox_padding_right);
        int paddingBottom = (int) context.getResources().getDimension(R.dimen.checkbox_padding_bottom);

        ViewGroup viewGroup = null;

        // Only LIST builds a view. Every other type falls through and the method returns null.
        switch (this.controller.type) {

            case LIST:
                RadioGroup rg = new RadioGroup(context);
                rg.setOrientation(RadioGroup.VERTICAL);
                // The first check enables the left button and swaps its disabled color for the
                // normal one: controller.leftColor, or labelColor when that is -1. This is the
                // same color rule createContentView applies.
                rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        int leftColor = controller.leftColor;
                        if (controller.leftColor == -1) {
                            leftColor = labelColor;
                        }
                        leftButton.setEnabled(true);
                        leftButton.setTextColor(leftColor);
                    }
                });

                // Radio buttons are added in item order, so the list order matches the index
                // order.
                for (int i = 0, size = this.controller.items.size(); i < size; ++i) {
                    RadioButton rb = new RadioButton(context);
                    rb.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                    // This offset of 1000 must match the subtraction in getSelectedIndex.
                    rb.setId(1000 + i);
                    rb.setText(this.controller.items.get(i));
                    // The size is given in pixels because getDimension already returns pixels, so
                    // the value isn't scaled a second time.
                    rb.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_subhead));
                    rg.addView(rb);
                }

                viewGroup = rg;
                break;
        }

        return viewGroup;
    }

    /**
     * Inflates the layout for the current type, fills its type-specific views, then applies the
     * common title and button setup. It is used both on first creation and when content is rebuilt
     * after a configuration change.
     */
    public final View createContentView(LayoutInflater inflater, ViewGroup container) {
        View rootView = null;

        switch (this.controller.type) {

            case NO_TYPE:
            case LIST:
            case SIMPLE_INFO:
                // NO_TYPE uses the plain description layout. LIST and SIMPLE_INFO both use the
                // list layout, but only LIST produces a radio group; for SIMPLE_INFO
                // createChoiceList returns null and the container stays empty.
                if (this.controller.type == NO_TYPE) {
                    rootView = inflater.inflate(R.layout.v2_dialog_alert_gravity_right, container, false);
                    descriptionView = (TextView) rootView.findViewById(R.id.description);
                    descriptionView.setText(this.controller.description);
                } else {
                    rootView = inflater.inflate(R.layout.v2_dialog_alert_list, container, false);
                    radioContainer = createChoiceList();
                    this.container = (ViewGroup) rootView.findViewById(R.id.container);
                    this.container.removeAllViews();
                    if (radioContainer != null) {
                        this.container.addView(radioContainer);
                    }
                }
                break;

            // The entry field is prefilled with description, so the description doubles as the
            // initial text, and hint shows when that is empty.
            case INPUT:
                rootView = inflater.inflate(R.layout.v2_dialog_alert_edit_gravity_right, container, false);

                descriptionEntry = (EditText) rootView.findViewById(R.id.description_entry);

                descriptionEntry.setText(this.controller.description);
                descriptionEntry.setHint(this.controller.hint);

                // Puts the caret after the prefilled text. For "abc", the selection is set to 3.
                if (!TextUtils.isEmpty(this.controller.description)) {
                    descriptionEntry.setSelection(this.controller.description.length());
                }

                // Focus and keyboard are requested 100 ms later through a Handler on the current
                // thread's looper, after this method has returned the view. The null check guards
                // against the field being cleared in the meantime.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (descriptionEntry != null) {
                            descriptionEntry.requestFocus();
                            MambaUiUtils.showKeyboard(descriptionEntry);
                        }
                    }
                }, 100);

                break;

            // Shows only the description. Title and buttons still go through the shared setup
            // below.
            case BLOCKED:
                rootView = inflater.inflate(R.layout.v2_dialog_blocked, container, false);
                descriptionView = (TextView) rootView.findViewById(R.id.description);

                descriptionView.setText(this.controller.description);

                break;

            case MATCH:
                rootView = inflater.inflate(R.layout.v2_dialog_match, container, false);

                titleView = (TextView) rootView.findViewById(R.id.title);
                // The typeface is loaded from the activity's assets each time this layout is
                // inflated.
                titleView.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/circe-bold.otf"));

                alienImage = (ImageView) rootView.findViewById(R.id.image_alien);
                mineImage = (ImageView) rootView.findViewById(R.id.image_mine);

                // Glide.with(this) ties both loads to this fragment's lifecycle. Each image goes
                // through the same crop transformation before it is shown.
                Glide.with(this)
                        .load(this.controller.imageUrl)
                        .transform(ImageTransform.createCropTransformation(getActivity(), 1))
                        .into(alienImage);

                Glide.with(this)
                        .load(this.controller.imageMineUrl)
                        .transform(ImageTransform.createCropTransformation(getActivity(), 1))
                        .into(mineImage);

                // The image click listener is attached to the alien image only. The mine image
                // gets no click handling.
                if (this.controller.listeners != null && this.controller.listeners.imageClickListener != null) {
                    alienImage.setOnClickListener(this.controller.listeners.imageClickListener);
                }

                descriptionView = (TextView) rootView.findViewById(R.id.description);
                // Shows the Spannable message rather than description. LinkMovementMethod makes
                // link spans inside it respond to taps.
                descriptionView.setText(Controller.getMessage(this.controller));
                descriptionView.setMovementMethod(LinkMovementMethod.getInstance());
                break;

        }

        // Looked up again for every type, because only MATCH finds it earlier. It is null when the
        // inflated layout has no title view.
        titleView = (TextView) rootView.findViewById(R.id.title);
        leftButton = (Button) rootView.findViewById(R.id.left_button);
        rightButton = (Button) rootView.findViewById(R.id.right_button);

        if (titleView != null) {
            if (TextUtils.isEmpty(this.controller.title)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(this.controller.title);
            }
        }

        // An empty or null label hides the button. Its color is the custom one, or labelColor when
        // leftColor is -1.
        leftButton.setText(this.controller.leftLabel);
        if (TextUtils.isEmpty(this.controller.leftLabel)) {
            leftButton.setVisibility(View.GONE);
        }
        if (this.controller.leftColor != -1) {
            leftButton.setTextColor(this.controller.leftColor);
        } else {
            leftButton.setTextColor(labelColor);
        }

        // The Payload is built only when a left listener exists. For LIST it carries the checked
        // index and that item's text. The caller reads it through v.getTag() inside its listener.
        // dismiss() runs afterwards in every case.
        leftButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                final Payload.Builder payload = new Payload.Builder(controller.type);

                if (controller.listeners != null && controller.listeners.leftClickListener != null) {
                    if (controller.type == LIST) {
                        int index = getSelectedIndex();
                        payload.setSelectedIndex(index);
                        payload.setText2(controller.items.get(index));
                    }
                    v.setTag(payload.build());
                    controller.listeners.leftClickListener.onClick(v);
                }

                dismiss();
            }
        });

        // This runs after the color set above, so a LIST dialog starts with its left button
        // disabled and grey until the radio group's listener enables it on the first check.
        if (this.controller.type == LIST) {
            leftButton.setEnabled(false);
            leftButton.setTextColor(disabledColor);
        }

        rightButton.setText(this.controller.rightLabel);
        if (TextUtils.isEmpty(this.controller.rightLabel)) {
            rightButton.setVisibility(View.GONE);
        }
        if (this.controller.rightColor != -1) {
            rightButton.setTextColor(this.controller.rightColor);
        } else {
            rightButton.setTextColor(labelColor);
        }

        // For INPUT, the Payload carries whatever text is currently in the entry field. Other
        // types send only their type, with index -1 and null text. The dialog is dismissed either
        // way.
        rightButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                final Payload.Builder payload = new Payload.Builder(controller.type);

                if (controller.listeners != null && controller.listeners.rightClickListener != null) {
                    if (controller.type == INPUT) {
                        payload.setText2(descriptionEntry.getText().toString());
                    }
                    v.setTag(payload.build());
                    controller.listeners.rightClickListener.onClick(v);
                }

                dismiss();
            }
        });

        return rootView;
    }

    /**
     * Empties the container, then adds a freshly inflated content view, which also reassigns the
     * view fields and button handlers.
     */
    public final void refreshContent(LayoutInflater inflater, ViewGroup container) {
        container.removeAllViewsInLayout();
        container.addView(createContentView(inflater, container));
    }

    //endregion

    //region OVERRIDEN *CALLBACK* METHODS

    /**
     * Overrided method. See {@link DialogFragment#onCancel(DialogInterface)}.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        // The caller's listener runs after the framework's own cancel handling.
        super.onCancel(dialog);

        if (this.controller.listeners != null && this.controller.listeners.cancelListener != null) {
            this.controller.listeners.cancelListener.onCancel(dialog);
        }
    }

    /**
     * Overrided method. See {@link DialogFragment#onConfigurationChanged(Configuration)}.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The new content is nested inside the existing root view after that root's children are
        // removed. Rebuilding resets view state: the radio check is lost, and INPUT text goes back
        // to controller.description.
        super.onConfigurationChanged(newConfig);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        ViewGroup container = (ViewGroup) getView();

        refreshContent(inflater, container);
    }

    /**
     * Overrided method. See {@link DialogFragment#onCreate(Bundle)}.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The colors are loaded before any view is built, because createContentView and the radio
        // listener read the static fields.
        super.onCreate(savedInstanceState);

        setRetainInstance(true);

        labelColor = getResources().getColor(R.color.AlertDialogLabelColor);
        disabledColor = getResources().getColor(R.color.text_disabled_dark);

        // On restore, the id and Controller come from the Bundle, and the Controller takes back
        // the listeners parked under that id. A fresh dialog uses its hashCode as the id instead.
        if (savedInstanceState != null) {
            this.instanceId = savedInstanceState.getInt(AlertDialog.BUNDLE_KEY_DIALOG_INSTANCE_ID);
            this.controller = Controller.restore(this.instanceId, savedInstanceState);
        } else {
            this.instanceId = hashCode();
        }
    }

    /**
     * Overrided method. See {@link DialogFragment#onCreateView(LayoutInflater, ViewGroup, Bundle)}.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title window feature is requested before the content view is returned and
        // attached to the dialog window, since window features must be requested before content is
        // set.
        super.onCreateView(inflater, container, savedInstanceState);

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Uses the restored or copied flag, so a Controller restored without its key turns off
        // dismissal on outside touch.
        getDialog().setCanceledOnTouchOutside(this.controller.dismissibleOnTouchOutside);
        return createContentView(inflater, container);
    }

    /**
     * Overrided method. See {@link DialogFragment#onDestroy()}.
     */
    @Override
    public void onDestroy() {
        // The parked entry is removed only when no recreated dialog will claim it: either the
        // fragment is being removed or the activity is finishing.
        super.onDestroy();

        // Removed or finishing, no recreated dialog will take back the listeners parked on a save.
        if (isRemoving() || requireActivity().isFinishing()) {
            pendingListeners.remove(this.instanceId);
        }
    }

    /**
     * Overrided method. See {@link DialogFragment#onDismiss(DialogInterface)}.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        // The caller's listener runs after the framework's dismiss handling, whether dismissal
        // came from a button, a cancel or code.
        super.onDismiss(dialog);

        if (this.controller.listeners != null && this.controller.listeners.dismissListener != null) {
            this.controller.listeners.dismissListener.onDismiss(dialog);
        }
    }

    /**
     * Overrided method. See {@link DialogFragment#onPause()}.
     */
    @Override
    public void onPause() {
        super.onPause();

        // Only INPUT sets descriptionEntry. Focus is cleared and the keyboard hidden so it doesn't
        // stay open while the dialog is paused.
        if (descriptionEntry != null) {
            descriptionEntry.clearFocus();

            MambaUiUtils.hideSoftInputFromWindow2(getActivity(), descriptionEntry.getWindowToken());
        }
    }

    /**
     * Overrided method. See {@link DialogFragment#onSaveInstanceState(Bundle)}.
     */
    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // The id is reset to the current hashCode, and that same value is used as the map key in
        // saveToBundle, so the saved id and the parked listener entry always match.
        outState.putInt(BUNDLE_KEY_DIALOG_INSTANCE_ID, this.instanceId = hashCode());
        Controller.saveToBundle(this.controller, hashCode(), outState);

        super.onSaveInstanceState(outState);
    }

    //endregion

    //endregion

}
