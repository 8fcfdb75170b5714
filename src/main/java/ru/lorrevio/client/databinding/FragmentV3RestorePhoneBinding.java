/*
 * Binds the fragment_v3_restore_phone layout to final fields. inflate builds the tree unattached,
 * attaches it when asked and passes it to bind. bind finds the content group, the phone widget and
 * the submit button, then wraps page_progress in a nested binding. The first missing id stops it
 * with a NullPointerException that names the id.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;
import ru.lorrevio.client.v2.formbuilder.view.component.widget.phone.PhoneInputWidget;

/**
 * Password restore by phone: the phone input and a submit button.
 */
public final class FragmentV3RestorePhoneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final PhoneInputWidget phoneFieldWidget;

  @NonNull
  public final Button submitButton;

  /**
   * Nested binding over the view with id page_progress; its inner views are reached through it.
   */
  @NonNull
  public final PageProgressAnimBinding pageProgress;

  public FragmentV3RestorePhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group contentGroup, @NonNull PhoneInputWidget phoneFieldWidget,
      @NonNull Button submitButton, @NonNull PageProgressAnimBinding pageProgress) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.phoneFieldWidget = phoneFieldWidget;
    this.submitButton = submitButton;
    this.pageProgress = pageProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentV3RestorePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.fragment_v3_restore_phone, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentV3RestorePhoneBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    missingId: {
      id = R.id.content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.phone_field_widget;
      // Typed as PhoneInputWidget, so a view of another class with this id throws
      // ClassCastException at this assignment.
      PhoneInputWidget phoneFieldWidget = ViewBindings.findChildViewById(rootView, id);
      if (phoneFieldWidget == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.page_progress;
      View pageProgress = ViewBindings.findChildViewById(rootView, id);
      if (pageProgress == null) {
        break missingId;
      }
      // The nested bind runs last, after the other three lookups have succeeded.
      PageProgressAnimBinding binding_pageProgress = PageProgressAnimBinding.bind(pageProgress);

      // The ConstraintLayout cast comes last, so a root of another class fails only after all
      // lookups pass.
      return new FragmentV3RestorePhoneBinding((ConstraintLayout) rootView, contentGroup,
          phoneFieldWidget, submitButton, binding_pageProgress);
    }
    // id holds the first failed lookup; with no phone_field_widget, for example, the message ends
    // in id/phone_field_widget.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
