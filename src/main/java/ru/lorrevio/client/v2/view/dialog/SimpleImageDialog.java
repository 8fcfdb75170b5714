/*
 * Dialog fragment that shows an image, a title and a text, each given as a resource id.
 * newInstance stores the three ids in the fragment arguments. onCreateView reads them back to fill
 * the layout, loads the image through Glide and makes the right button dismiss the dialog. Every
 * dismissal, by the button or otherwise, reaches onDismiss, which notifies the optional listener.
 */
package ru.lorrevio.client.v2.view.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;

import ru.lorrevio.client.R;

public class SimpleImageDialog extends DialogFragment {

    public static final String TAG = SimpleImageDialog.class.getSimpleName();

    /**
     * Unlike the resource ids, the listener is kept only in this field, so a fragment that the
     * system recreates starts without one.
     */
    public IDialogListener listener;

    public static SimpleImageDialog newInstance(@DrawableRes int img, @StringRes int title,
                                                @StringRes int text) {
        Bundle args = new Bundle();
        SimpleImageDialog fragment = new SimpleImageDialog();
        // These keys must match the ones read in onCreateView.
        args.putInt("arg_img_res", img);
        args.putInt("arg_text_res", text);
        args.putInt("arg_title_res", title);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(IDialogListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View ret = inflater.inflate(R.layout.v2_dialog_alert_simple_image, container, false);

        TextView title = ret.findViewById(R.id.title);
        // The arguments exist only when the fragment was built through newInstance. The int is
        // read as a string resource id, not as text.
        title.setText(getArguments().getInt("arg_title_res"));

        TextView description = ret.findViewById(R.id.description);
        description.setText(getArguments().getInt("arg_text_res"));

        ImageView image = ret.findViewById(R.id.image);
        Glide.with(this)
                .load(getArguments().getInt("arg_img_res"))
                .into(image);

        ret.findViewById(R.id.right_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleImageDialog.this.dismiss();
            }
        });

        return ret;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // The listener is optional, so dismissal works the same when none was set.
        if (listener != null) {
            listener.onDialogDismissed();
        }
    }
}
