/*
 * Binds the advanced_payment_native_form layout, a ConstraintLayout root holding a buy Button and
 * three TextViews for description, product price and product title. inflate builds the tree and
 * passes it to bind, which resolves the four children by id in a fixed order. bind either returns
 * a binding holding all four or throws a NullPointerException naming the first id it could not
 * find.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class AdvancedPaymentNativeFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buyButton;

  @NonNull
  public final TextView adpPaymentDesc;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productTitle;

  public AdvancedPaymentNativeFormBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button buyButton, @NonNull final TextView description,
      @NonNull final TextView productPrice, @NonNull final TextView productTitle) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    // The constructor parameter description is stored in the field adpPaymentDesc, so callers read
    // it under that name.
    this.adpPaymentDesc = description;
    this.productPrice = productPrice;
    this.productTitle = productTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvancedPaymentNativeFormBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.advanced_payment_native_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvancedPaymentNativeFormBinding bind(@NonNull final View rootView) {
    // Looks up each required child in turn; a missing one is reported by its resource name.
    int id;
    // Lookups run buy button, description, price, title. If price and title are both absent, id is
    // R.id.adp_product_price when the block exits, and only that name is reported.
    missingId: {
      id = R.id.adp_payment_buy_btn;
      final Button buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.adp_payment_desc;
      final TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.adp_product_price;
      final TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.adp_product_title;
      final TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null. The root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new AdvancedPaymentNativeFormBinding((ConstraintLayout) rootView, buyButton,
          description, productPrice, productTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
