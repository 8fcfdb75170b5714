/*
 * Inflating or binding the error layout yields one object with typed references to its root, its
 * message text and its retry button. The one-argument inflate passes a null parent to the
 * three-argument one. That overload inflates without attaching, adds the view to the parent itself
 * when asked, and then hands the root to bind, which looks up each child by id before building the
 * instance.
 */
package edna.chatcenter.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edna.chatcenter.ui.R;

/**
 * View binding of ecc_layout_chat_error, the error state included in the chat screen: its text and
 * the retry button. The root is the error layout itself.
 */
public final class EccLayoutChatErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Button retryButton;

  private EccLayoutChatErrorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout errorLayout,
      @NonNull TextView errorText,
      @NonNull Button retryButton) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.errorText = errorText;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EccLayoutChatErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EccLayoutChatErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so root stays the inflated
    // layout rather than the parent, and bind receives the LinearLayout itself; attachToParent
    // true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.ecc_layout_chat_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast with the name of the first missing child, checked in the order below.
   */
  @NonNull
  public static EccLayoutChatErrorBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still holding that child's id,
    // which is the id the message after the block names.
    missingId: {
      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or the cast throws, and errorLayout and the root end up as
      // the same object.
      LinearLayout errorLayout = (LinearLayout) rootView;

      return new EccLayoutChatErrorBinding((LinearLayout) rootView, errorLayout, errorText, retryButton);
    }
    // getResourceName turns the int id into its resource name, so the exception message carries a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
