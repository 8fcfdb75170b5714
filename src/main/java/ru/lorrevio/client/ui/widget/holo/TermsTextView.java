/*
 * A text view that shows the terms text with the user-agreement phrase made clickable. The link is
 * set up only when setupTermsLink is called, not in the constructor.
 */
package ru.lorrevio.client.ui.widget.holo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import ru.lorrevio.client.R;
import ru.lorrevio.client.v2.utils.TextFormatting;

public class TermsTextView extends TextViewHolo {

    public TermsTextView(Context context) {
        this(context, null);
    }

    public TermsTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TermsTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setupTermsLink(View.OnClickListener clickListener) {
        String[] linkParams = {getContext().getString(R.string.user_agreement)};
        // The agreement string is the one link parameter. The 0 and false arguments are passed
        // unchanged to TextFormatting, and their meaning is defined there.
        TextFormatting.setClickableText(this, clickListener, getContext().getString(R.string.terms_of_conditions_v2),
                0, false, linkParams);
    }
}
