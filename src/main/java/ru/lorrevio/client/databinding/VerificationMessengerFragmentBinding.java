/*
 * Pairs a LinearLayout root with two nested bindings, one over a page_progress child and one over
 * a page_error child. inflate builds the tree and hands it to bind. bind finds each child, wraps
 * it with its own binding class, and throws a NullPointerException naming the id if either child
 * is absent.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

/**
 * Verification through a messenger.
 */
public final class VerificationMessengerFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Built by PageProgressAnimBinding.bind on the page_progress child; only the nested binding is
   * kept, not the child view itself.
   */
  @NonNull
  public final PageProgressAnimBinding pageProgress;

  @NonNull
  public final PageErrorBinding pageError;

  public VerificationMessengerFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull PageProgressAnimBinding pageProgress, @NonNull PageErrorBinding pageError) {
    this.rootView = rootView;
    this.pageProgress = pageProgress;
    this.pageError = pageError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A non-null parent is required when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static VerificationMessengerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.verification_messenger_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerificationMessengerFragmentBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    missingId: {
      id = R.id.page_progress;
      View pageProgress = ViewBindings.findChildViewById(rootView, id);
      if (pageProgress == null) {
        break missingId;
      }
      // Runs before page_error is looked up, so the included progress layout is processed even if
      // page_error turns out to be missing.
      PageProgressAnimBinding binding_pageProgress = PageProgressAnimBinding.bind(pageProgress);

      id = R.id.page_error;
      View pageError = ViewBindings.findChildViewById(rootView, id);
      if (pageError == null) {
        break missingId;
      }
      PageErrorBinding binding_pageError = PageErrorBinding.bind(pageError);

      // The root must be a LinearLayout; another root class throws ClassCastException rather than
      // the missing-id exception.
      return new VerificationMessengerFragmentBinding((LinearLayout) rootView, binding_pageProgress,
          binding_pageError);
    }
    // Example: if page_progress is found but page_error is not, id holds R.id.page_error and
    // getResourceName puts that name into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
