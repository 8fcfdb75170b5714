/*
 * Binds the advanced_payment_sbp_form layout: a ConstraintLayout root holding an AppCompatButton
 * to buy plus product price and product title text views. inflate creates the view tree, adds it
 * to parent only when asked, and hands it to bind. bind looks up the three children by id and
 * throws a NullPointerException naming the first missing id.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class AdvancedPaymentSbpFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buyButton;

  @NonNull
  public final AppCompatTextView productPrice;

  @NonNull
  public final AppCompatTextView productTitle;

  public AdvancedPaymentSbpFormBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatButton buyButton, @NonNull final AppCompatTextView productPrice,
      @NonNull final AppCompatTextView productTitle) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.productPrice = productPrice;
    this.productTitle = productTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvancedPaymentSbpFormBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params while the add stays
    // under this method's control. Passing true requires a non-null parent.
    final View root = inflater.inflate(R.layout.advanced_payment_sbp_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvancedPaymentSbpFormBinding bind(@NonNull final View rootView) {
    // Looks up each required child in turn; a missing one is reported by its resource name.
    int id;
    // The buy button is looked up first, then price, then title, so the reported id is the
    // earliest one absent in that order.
    missingId: {
      id = R.id.adp_payment_buy_btn;
      final AppCompatButton buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.adp_product_price;
      final AppCompatTextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.adp_product_title;
      final AppCompatTextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      // All three children were found by this point; the root itself is cast to ConstraintLayout.
      return new AdvancedPaymentSbpFormBinding((ConstraintLayout) rootView, buyButton, productPrice,
          productTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
