/*
 * Binds the top-up showcase screen's layout to typed fields. inflate builds the view tree from its
 * layout resource and hands the root to bind. bind looks up each required child by id in a fixed
 * order and either returns a fully populated binding or throws. Three children, the payment
 * notice, the page progress and the toolbar group, are wrapped in their own binding classes rather
 * than kept as plain views. The root is stored twice, as rootView and rootLayout, and both point
 * to the same FrameLayout. Every field is final and set once in the constructor, so a binding
 * never changes which views it refers to.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;
import ru.lorrevio.client.v3.ui.topup.PromoCarousel;

public final class FragmentV3TopupshowcaseViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout actionOverlay;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final NativePaymentIssueNoticeBinding nativePaymentNotice;

  @NonNull
  public final PageProgressAnimBinding pageProgress;

  @NonNull
  public final PromoCarousel promoCarousel;

  @NonNull
  public final Button purchaseButton;

  @NonNull
  public final LinearLayout purchaseContent;

  @NonNull
  public final TextView purchaseDescription;

  /**
   * This is the same object as rootView, because bind casts the root a second time and passes it
   * in here.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final RecyclerView tariffsRecyclerview;

  @NonNull
  public final ToolbarWithDelimiterBinding toolbarGroup;

  /**
   * Takes views that are already resolved and does no lookups or checks of its own. bind is the
   * path that guarantees every argument came from one view tree.
   */
  public FragmentV3TopupshowcaseViewBinding(@NonNull FrameLayout rootView,
                                            @NonNull FrameLayout actionOverlay,
                                            @NonNull TextView errorText,
                                            @NonNull NativePaymentIssueNoticeBinding nativePaymentNotice,
                                            @NonNull PageProgressAnimBinding pageProgress,
                                            @NonNull PromoCarousel promoCarousel,
                                            @NonNull Button purchaseButton,
                                            @NonNull LinearLayout purchaseContent,
                                            @NonNull TextView purchaseDescription,
                                            @NonNull FrameLayout rootLayout,
                                            @NonNull RecyclerView tariffsRecyclerview,
                                            @NonNull ToolbarWithDelimiterBinding toolbarGroup) {
    this.rootView = rootView;
    this.actionOverlay = actionOverlay;
    this.errorText = errorText;
    this.nativePaymentNotice = nativePaymentNotice;
    this.pageProgress = pageProgress;
    this.promoCarousel = promoCarousel;
    this.purchaseButton = purchaseButton;
    this.purchaseContent = purchaseContent;
    this.purchaseDescription = purchaseDescription;
    this.rootLayout = rootLayout;
    this.tariffsRecyclerview = tariffsRecyclerview;
    this.toolbarGroup = toolbarGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentV3TopupshowcaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so parent only supplies layout params. When
    // attachToParent is true the root is added afterwards, and parent must then be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_v3_topupshowcase_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentV3TopupshowcaseViewBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below.
    int id;
    // id is reassigned before each lookup, so at the break it holds the id of the first view not
    // found. For example, if action_overlay and error_tv exist but native_payment_notice does not,
    // id equals R.id.native_payment_notice when control leaves the block, and no later lookups
    // run.
    missingId: {
      id = R.id.action_overlay;
      FrameLayout actionOverlay = ViewBindings.findChildViewById(rootView, id);
      if (actionOverlay == null) {
        break missingId;
      }

      id = R.id.error_tv;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.native_payment_notice;
      View nativePaymentNotice = ViewBindings.findChildViewById(rootView, id);
      if (nativePaymentNotice == null) {
        break missingId;
      }
      // Only the root of the included layout is found here; the nested binding's own bind resolves
      // the views inside it.
      NativePaymentIssueNoticeBinding binding_nativePaymentNotice = NativePaymentIssueNoticeBinding.bind(nativePaymentNotice);

      id = R.id.page_progress;
      View pageProgress = ViewBindings.findChildViewById(rootView, id);
      if (pageProgress == null) {
        break missingId;
      }
      PageProgressAnimBinding binding_pageProgress = PageProgressAnimBinding.bind(pageProgress);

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

      id = R.id.purchase_content;
      LinearLayout purchaseContent = ViewBindings.findChildViewById(rootView, id);
      if (purchaseContent == null) {
        break missingId;
      }

      id = R.id.purchase_description;
      TextView purchaseDescription = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDescription == null) {
        break missingId;
      }

      // The cast runs before the tariffs lookup. A root that is not a FrameLayout therefore fails
      // here with ClassCastException, even if later views are also missing.
      FrameLayout rootLayout0 = (FrameLayout) rootView;

      id = R.id.tariffs_recyclerview;
      RecyclerView tariffsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (tariffsRecyclerview == null) {
        break missingId;
      }

      id = R.id.toolbar_group;
      View toolbarGroup = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGroup == null) {
        break missingId;
      }
      ToolbarWithDelimiterBinding binding_toolbarGroup = ToolbarWithDelimiterBinding.bind(toolbarGroup);

      // The same root object is passed twice, as rootView and as rootLayout0.
      return new FragmentV3TopupshowcaseViewBinding((FrameLayout) rootView, actionOverlay,
          errorText, binding_nativePaymentNotice, binding_pageProgress, promoCarousel,
          purchaseButton, purchaseContent, purchaseDescription, rootLayout0, tariffsRecyclerview,
          binding_toolbarGroup);
    }
    // getResourceName expands the numeric id into its full package:type/entry name for the
    // message, so the error names the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
