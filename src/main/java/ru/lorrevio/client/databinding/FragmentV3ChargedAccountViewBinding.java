/*
 * Binds the charged-account screen layout: a ConstraintLayout root holding a PromoCarousel, a
 * purchase button and a nested toolbar binding. inflate builds the view tree and passes it to
 * bind. bind finds each child by id in field order and wraps the toolbar view in its own
 * ToolbarWithDelimiterBinding. A missing child stops bind with an exception naming that id, so a
 * returned binding has all three references set.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;
import ru.lorrevio.client.v3.ui.topup.PromoCarousel;

public final class FragmentV3ChargedAccountViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PromoCarousel promoCarousel;

  /**
   * Read from the layout id purchase_btn, which differs from this field's name.
   */
  @NonNull
  public final Button purchaseButton;

  @NonNull
  public final ToolbarWithDelimiterBinding toolbarGroup;

  public FragmentV3ChargedAccountViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PromoCarousel promoCarousel, @NonNull Button purchaseButton,
      @NonNull ToolbarWithDelimiterBinding toolbarGroup) {
    this.rootView = rootView;
    this.promoCarousel = promoCarousel;
    this.purchaseButton = purchaseButton;
    this.toolbarGroup = toolbarGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentV3ChargedAccountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_v3_charged_account_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentV3ChargedAccountViewBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.promo_carousel;
      PromoCarousel promoCarousel = ViewBindings.findChildViewById(rootView, id);
      if (promoCarousel == null) {
        break missingId;
      }

      id = R.id.purchase_btn;
      Button purchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseButton == null) {
        break missingId;
      }

      id = R.id.toolbar_group;
      // Taken as a plain View so that ToolbarWithDelimiterBinding.bind, called just after the null
      // check, resolves the toolbar's inner views itself.
      View toolbarGroup = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGroup == null) {
        break missingId;
      }
      ToolbarWithDelimiterBinding binding_toolbarGroup = ToolbarWithDelimiterBinding.bind(toolbarGroup);

      // The root is cast only here, after all lookups, so a root that is not a ConstraintLayout
      // passes every id check and then throws ClassCastException.
      return new FragmentV3ChargedAccountViewBinding((ConstraintLayout) rootView, promoCarousel,
          purchaseButton, binding_toolbarGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
