/*
 * Gives typed access to the single text view of the ecc_item_date layout. inflate builds the tree
 * and passes its root to bind, which requires a FrameLayout root with a child of id text and
 * throws otherwise.
 */
package edna.chatcenter.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edna.chatcenter.ui.R;
import edna.chatcenter.ui.visual.widget.textView.MessageHeaderTextView;

public final class EccItemDateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MessageHeaderTextView text;

  private EccItemDateBinding(@NonNull FrameLayout rootView, @NonNull MessageHeaderTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EccItemDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EccItemDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ecc_item_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one lookup, any missing-view error this method throws always names text.
   */
  @NonNull
  public static EccItemDateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.text;
      MessageHeaderTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root of the inflated tree is not a
      // FrameLayout.
      return new EccItemDateBinding((FrameLayout) rootView, text);
    }
    // id can only be R.id.text here, the one lookup in the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
