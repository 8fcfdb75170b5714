/*
 * Binds the fragment_deactivate_subscription layout. inflate creates the tree and passes its root
 * to bind, which looks up the title, the description, two buttons, the loader and the error layout
 * by id, in that order. The loader and error views come from included layouts and are wrapped by
 * LoaderBinding and ErrorLayoutBinding, so every state of the dialog shares one holder. Any absent
 * id ends binding with a NullPointerException naming it.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

/**
 * Subscription deactivation dialog: title, description, deactivate and close buttons, with loader
 * and error states.
 */
public final class FragmentDeactivateSubscriptionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final Button btnDeactivate;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final LoaderBinding flLoader;

  /**
   * ErrorLayoutBinding.bind uses the found view both as its root and as its errorView, so these
   * two fields of this binding are the same view.
   */
  @NonNull
  public final ErrorLayoutBinding layoutError;

  public FragmentDeactivateSubscriptionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvTitle, @NonNull TextView tvDescription, @NonNull Button btnDeactivate,
      @NonNull Button btnClose, @NonNull LoaderBinding flLoader,
      @NonNull ErrorLayoutBinding layoutError) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvDescription = tvDescription;
    this.btnDeactivate = btnDeactivate;
    this.btnClose = btnClose;
    this.flLoader = flLoader;
    this.layoutError = layoutError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeactivateSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.fragment_deactivate_subscription, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeactivateSubscriptionBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.btn_deactivate;
      Button btnDeactivate = ViewBindings.findChildViewById(rootView, id);
      if (btnDeactivate == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.fl_loader;
      // Looked up as a plain View, because fl_loader is the root of an included layout that
      // LoaderBinding wraps on the next step.
      View flLoader = ViewBindings.findChildViewById(rootView, id);
      if (flLoader == null) {
        break missingId;
      }
      LoaderBinding binding_flLoader = LoaderBinding.bind(flLoader);

      id = R.id.layout_error;
      View layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }
      // ErrorLayoutBinding.bind casts the given view to LinearLayout, so the view with id
      // layout_error must be a LinearLayout, or a ClassCastException is thrown here.
      ErrorLayoutBinding binding_layoutError = ErrorLayoutBinding.bind(layoutError);

      // The root must be a FrameLayout, or the cast throws a ClassCastException after all lookups
      // have succeeded.
      return new FragmentDeactivateSubscriptionBinding((FrameLayout) rootView, tvTitle,
          tvDescription, btnDeactivate, btnClose, binding_flLoader, binding_layoutError);
    }
    // For example, if tv_description is missing, tv_title was found, id is R.id.tv_description,
    // and the message ends in a name of the form package:id/tv_description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
