/*
 * Adapts a ChatAdapter to Slider.OnChangeListener: each value change, with the slider, the new
 * value and the from-user flag, is handed to the static ChatAdapter.E together with the stored
 * adapter.
 */
package unnamed;

import com.google.android.material.slider.Slider;

import edna.chatcenter.ui.visual.adapters.ChatAdapter;

public final class ChatAdapterSliderDelegate implements Slider.OnChangeListener {
    public final ChatAdapter chatAdapter;

    public ChatAdapterSliderDelegate(ChatAdapter this_chatAdapter) {
        this.chatAdapter = this_chatAdapter;
    }

    @Override
    public final void onValueChange(Slider slider, float f, boolean z) {
        ChatAdapter.E(this.chatAdapter, slider, f, z);
    }
}
