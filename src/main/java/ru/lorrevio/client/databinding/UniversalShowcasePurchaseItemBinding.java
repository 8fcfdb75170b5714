/*
 * Wraps the universal_showcase_purchase_item layout, a LinearLayout with title, cost and discount
 * texts and a purchase button that is itself a LinearLayout. inflate builds the layout, attaches
 * it only on request, and delegates to bind. bind resolves cost, discount and purchase_button,
 * casts the root as the container, then resolves title. It throws NullPointerException naming the
 * first missing id.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class UniversalShowcasePurchaseItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cost;

  @NonNull
  public final TextView discount;

  @NonNull
  public final LinearLayout purchaseButton;

  /**
   * Always the same object as rootView, because bind assigns the cast root here instead of looking
   * up a child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  public UniversalShowcasePurchaseItemBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView cost, @NonNull final TextView discount,
      @NonNull final LinearLayout purchaseButton, @NonNull final LinearLayout container,
      @NonNull final TextView title) {
    this.rootView = rootView;
    this.cost = cost;
    this.discount = discount;
    this.purchaseButton = purchaseButton;
    this.container = container;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UniversalShowcasePurchaseItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.universal_showcase_purchase_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UniversalShowcasePurchaseItemBinding bind(@NonNull final View rootView) {
    final TextView cost;
    final View id_cost = ViewBindings.findChildViewById(rootView, R.id.cost);
    if (id_cost != null) {
      cost = (TextView) id_cost;
    } else {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cost)));
    }
    final TextView discount;
    final View id_discount = ViewBindings.findChildViewById(rootView, R.id.discount);
    if (id_discount != null) {
      discount = (TextView) id_discount;
    } else {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.discount)));
    }
    final LinearLayout purchaseButton;
    // The purchase button is a LinearLayout, not a Button, so any click handling goes on this
    // layout.
    final View id_purchaseButton = ViewBindings.findChildViewById(rootView, R.id.purchase_button);
    if (id_purchaseButton != null) {
      purchaseButton = (LinearLayout) id_purchaseButton;
    } else {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.purchase_button)));
    }
    // This cast sits between lookups. A root that is not a LinearLayout fails after cost, discount
    // and purchase_button are found but before title is checked, so a missing title would then go
    // unreported.
    final LinearLayout container = (LinearLayout) rootView;
    final TextView title;
    final View id_title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (id_title != null) {
      title = (TextView) id_title;
    } else {
      // The title id is resolved under this root only, so another title elsewhere in the screen
      // does not interfere.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title)));
    }
    // rootView and container receive the same LinearLayout, once through a fresh cast and once
    // through the earlier variable.
    return new UniversalShowcasePurchaseItemBinding((LinearLayout) rootView, cost, discount, purchaseButton, container, title);
  }
}
