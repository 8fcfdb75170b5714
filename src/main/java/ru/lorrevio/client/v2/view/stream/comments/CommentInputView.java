/*
 * Comment input bar that inflates its layout and passes the send and gift button clicks to an
 * optional Listener. Every text change re-evaluates whether the send button is shown. The send
 * button is visible only when posting is enabled and the trimmed text is non-empty. Sending passes
 * the raw text to the listener without clearing it, so callers use clearText and hideKeyboard
 * afterwards.
 */
package ru.lorrevio.client.v2.view.stream.comments;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.mamba.lite.R;

import ru.lorrevio.client.util.MambaUiUtils;

public class CommentInputView extends FrameLayout {

    public View contentWrapper;
    public View sendButton;
    public EditText editText;

    /**
     * Defaults to enabled. When false, updateSendVisibility keeps the send button hidden whatever
     * is typed.
     */
    public boolean postingEnabled = true;

    public Listener listener;

    public CommentInputView(Context context) {
        this(context, null, 0);
    }

    public CommentInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View root = LayoutInflater.from(context).inflate(R.layout.stream_comment_input, this);

        contentWrapper = root.findViewById(R.id.content_wrapper);
        sendButton = root.findViewById(R.id.new_comment_send);
        editText = root.findViewById(R.id.new_comment_text);

        sendButton.setOnClickListener(this::onSendClicked);

        findViewById(R.id.btn_open_gift_dialog).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGiftClick();
                }
            }
        });

        contentWrapper.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onWrapperClick();
                }
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so the send button appears or disappears as the text
                // changes.
                updateSendVisibility(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        contentWrapper.setOnClickListener(this::onEditTextClicked);
    }

    public final void updateSendVisibility(String text) {
        // Only the visibility check trims the text. For example, "  " becomes empty and hides the
        // button, while sendComment still sends the untrimmed text.
        text = text.trim();
        // INVISIBLE rather than GONE keeps the button's space, so the input does not shift when
        // the button toggles.
        if(!postingEnabled) sendButton.setVisibility(INVISIBLE);
        else sendButton.setVisibility(!text.isEmpty() ? VISIBLE : INVISIBLE);
    }

    private void onSendClicked(View view) {
        sendComment();
    }

    private void onEditTextClicked(View view) {
        if(!editText.hasFocus())
            editText.requestFocus();
    }

    /**
     * Does nothing without a listener. The text stays in the field until clearText is called.
     */
    public final void sendComment() {
        if(null != listener)
            listener.onSend(editText.getText().toString());
    }


    public void hideKeyboard() {
        MambaUiUtils.hide(getContext(), editText.getWindowToken());
    }

    public void clearText() {
        editText.setText("");
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Re-enabling recomputes visibility from the current text, so existing non-blank text shows
     * the button again at once.
     */
    public void setPostingEnabled(boolean isPostingEnabled) {
        this.postingEnabled = isPostingEnabled;
        if(!isPostingEnabled) sendButton.setVisibility(INVISIBLE);
        else updateSendVisibility(editText.getText().toString());
    }

    public interface Listener {
        void onSend(String text);
        void onGiftClick();
        void onWrapperClick();
    }
}
