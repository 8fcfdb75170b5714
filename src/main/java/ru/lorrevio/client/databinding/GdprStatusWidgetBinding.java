/*
 * Binds a status widget whose content is inflated directly into a parent passed in by the caller,
 * so the parent itself serves as the binding's root view. bind then finds the description and
 * reject_button TextViews under that root, and throws naming the first one that is missing.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class GdprStatusWidgetBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView rejectButton;

  public GdprStatusWidgetBinding(@NonNull View rootView, @NonNull TextView description,
      @NonNull TextView rejectButton) {
    this.rootView = rootView;
    this.description = description;
    this.rejectButton = rejectButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GdprStatusWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into an exception labelled parent before any
    // inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, inflate adds the inflated content to parent. The
    // lookups in bind therefore search the parent's children.
    inflater.inflate(R.layout.gdpr_status_widget, parent);
    return bind(parent);
  }

  @NonNull
  public static GdprStatusWidgetBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.reject_button;
      TextView rejectButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      // rootView is stored uncast as a plain View, so any View type is accepted as the root here.
      return new GdprStatusWidgetBinding(rootView, description, rejectButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
