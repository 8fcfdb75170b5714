/*
 * A LinearLayout that fills itself from a withdrawal layout and, when its reject button is tapped,
 * opens a RejectDialog with a fixed title, a body from descriptionTextResId, and cancel and
 * confirm buttons. That resource id is read at tap time and also by getRejectLexeme. Setting it
 * after construction therefore changes both the dialog body and the returned string.
 */
package ru.lorrevio.client.v2.view.gdpr;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mamba.lite.R;

import unnamed.RejectDialog;
import ru.lorrevio.client.v2.view.support.dialog.DialogButtonParameters;

public class GdprRejectWidget extends LinearLayout {
    public TextView description;
    /**
     * Read on each tap and each getRejectLexeme call, not at inflation, so a new value takes
     * effect without rebuilding the view.
     */
    public int descriptionTextResId = R.string.gdpr_anketa_delete_description;

    public GdprRejectWidget(Context context) {
        this(context, null);
    }

    public GdprRejectWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GdprRejectWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Both shorter constructors end here, so the layout and the click listener exist once any
        // constructor returns.
        initView(context);
    }

    public void initView(Context context) {
        // attachToRoot is true, so the inflated views become children of this widget and the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.view_gdpr_withdraw, this, true);
        description = (TextView) findViewById(R.id.gdpr_description);
        findViewById(R.id.gdpr_reject_btn).setOnClickListener(v -> onRejectClicked(v));
    }

    private void onRejectClicked(View v) {
        showRejectDialog();
    }

    public final void showRejectDialog() {
        // The support fragment manager is needed to show the dialog, so with any other kind of
        // context the tap does nothing.
        if (getContext() instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) getContext();
            RejectDialog.show(getContext(), activity.getSupportFragmentManager(),
                    R.string.gdpr_anketa_delete_title,
                    descriptionTextResId,
                    new DialogButtonParameters(R.string.gdpr_anketa_delete_cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    }, getResources().getColor(R.color.universal_clickable_text_color)),
                    new DialogButtonParameters(R.string.gdpr_anketa_delete_ok, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    }, Color.BLACK));

        }
    }

    public void setRejectClickListener(RejectClickListener listener) {
    }

    public interface RejectClickListener {

    }

    public String getRejectLexeme() {
        return getResources().getString(descriptionTextResId);
    }
}
