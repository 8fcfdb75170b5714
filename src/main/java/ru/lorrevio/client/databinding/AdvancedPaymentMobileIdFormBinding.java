/*
 * Binds the advanced_payment_mobile_id_form layout: a ConstraintLayout root with a buy Button and
 * title and description text views. inflate creates the tree, optionally adds it to parent, then
 * passes it to bind. bind looks up the buy button, description and title in that order and throws
 * a NullPointerException naming the first id not found.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class AdvancedPaymentMobileIdFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buyButton;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView title;

  public AdvancedPaymentMobileIdFormBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button buyButton, @NonNull final AppCompatTextView description,
      @NonNull final AppCompatTextView title) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvancedPaymentMobileIdFormBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // attachToParent is applied by hand after inflating with false. A true value therefore
    // requires a non-null parent, and parent may be null only when attachToParent is false.
    final View root = inflater.inflate(R.layout.advanced_payment_mobile_id_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvancedPaymentMobileIdFormBinding bind(@NonNull final View rootView) {
    // Looks up each required child in turn; a missing one is reported by its resource name.
    int id;
    // Each step stores the id before searching. So when description is missing, the exception text
    // is built from R.id.adp_payment_desc, not from the buy button id searched before it.
    missingId: {
      id = R.id.adp_payment_buy_btn;
      final Button buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.adp_payment_desc;
      final AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.adp_payment_title;
      final AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AdvancedPaymentMobileIdFormBinding((ConstraintLayout) rootView, buyButton,
          description, title);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
