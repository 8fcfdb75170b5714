/*
 * Gives typed access to the account-theme layout under a LinearLayout root. inflate creates and
 * optionally attaches the tree, then calls bind. bind looks up the content container, the theme
 * band, two buttons and two included pages, and wraps the progress and error pages in nested
 * bindings. Every reference is final and set once in the constructor. The first child not found
 * aborts binding with a NullPointerException carrying its resource name.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

/**
 * Account theme screen: the band of themes with save and VIP buttons, or the progress and error
 * pages.
 */
public final class FragmentV3AccountThemeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final RecyclerView rvThemePickerBand;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final Button vipButton;

  @NonNull
  public final PageProgressAnimBinding pageProgress;

  /**
   * Nested binding from PageErrorV2Binding.bind over the page_error view.
   */
  @NonNull
  public final PageErrorV2Binding pageError;

  public FragmentV3AccountThemeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentContainer, @NonNull RecyclerView rvThemePickerBand,
      @NonNull Button sendButton, @NonNull Button vipButton,
      @NonNull PageProgressAnimBinding pageProgress, @NonNull PageErrorV2Binding pageError) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.rvThemePickerBand = rvThemePickerBand;
    this.sendButton = sendButton;
    this.vipButton = vipButton;
    this.pageProgress = pageProgress;
    this.pageError = pageError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentV3AccountThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.fragment_v3_account_theme, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentV3AccountThemeBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    // Success returns from inside the block; falling out after a break is the only way to reach
    // the throw.
    missingId: {
      id = R.id.content_container;
      // Handing id itself to the lookup keeps the searched id and the reported id identical.
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.rv_theme_picker_band;
      RecyclerView rvThemePickerBand = ViewBindings.findChildViewById(rootView, id);
      if (rvThemePickerBand == null) {
        break missingId;
      }

      id = R.id.send_button;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.vip_button;
      Button vipButton = ViewBindings.findChildViewById(rootView, id);
      if (vipButton == null) {
        break missingId;
      }

      id = R.id.page_progress;
      View pageProgress = ViewBindings.findChildViewById(rootView, id);
      if (pageProgress == null) {
        break missingId;
      }
      // Wrapped right after it is found, so the holder keeps the binding rather than the raw view.
      PageProgressAnimBinding binding_pageProgress = PageProgressAnimBinding.bind(pageProgress);

      id = R.id.page_error;
      View pageError = ViewBindings.findChildViewById(rootView, id);
      if (pageError == null) {
        break missingId;
      }
      // page_error is the final lookup, so it is reported only when every earlier child is
      // present.
      PageErrorV2Binding binding_pageError = PageErrorV2Binding.bind(pageError);

      // The root must be a LinearLayout for this cast.
      return new FragmentV3AccountThemeBinding((LinearLayout) rootView, contentContainer,
          rvThemePickerBand, sendButton, vipButton, binding_pageProgress, binding_pageError);
    }
    // Example: if vip_button is absent, id was last set to R.id.vip_button, so the message ends
    // with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
