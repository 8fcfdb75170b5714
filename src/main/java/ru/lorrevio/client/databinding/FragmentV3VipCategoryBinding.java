/*
 * Binds the VIP category screen's layout. inflate creates the tree from its resource and passes
 * the root to bind. bind resolves seven required children in a fixed order, wrapping the
 * page_progress include in its own binding, and returns a binding only when every lookup succeeds.
 * Any missing child aborts with an exception naming it. The fields are final and set once through
 * the constructor.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class FragmentV3VipCategoryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SwitchCompat anonymousSwitch;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final Button getButton;

  @NonNull
  public final TextView getButtonDescription;

  @NonNull
  public final RecyclerView packsContainer;

  @NonNull
  public final PageProgressAnimBinding pageProgress;

  @NonNull
  public final TextView presentDescription;

  /**
   * Does no lookups or checks; bind is the path that guarantees every argument came from the same
   * view tree.
   */
  public FragmentV3VipCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull SwitchCompat anonymousSwitch, @NonNull LinearLayout content,
      @NonNull Button getButton, @NonNull TextView getButtonDescription,
      @NonNull RecyclerView packsContainer, @NonNull PageProgressAnimBinding pageProgress,
      @NonNull TextView presentDescription) {
    this.rootView = rootView;
    this.anonymousSwitch = anonymousSwitch;
    this.content = content;
    this.getButton = getButton;
    this.getButtonDescription = getButtonDescription;
    this.packsContainer = packsContainer;
    this.pageProgress = pageProgress;
    this.presentDescription = presentDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentV3VipCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true the root is added
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_v3_vip_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentV3VipCategoryBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below.
    int id;
    // id carries the last attempted id out of the block. For example, a layout lacking
    // present_description passes all six earlier lookups and breaks with id set to
    // R.id.present_description.
    missingId: {
      id = R.id.anonymous;
      SwitchCompat anonymousSwitch = ViewBindings.findChildViewById(rootView, id);
      if (anonymousSwitch == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.get_btn;
      Button getButton = ViewBindings.findChildViewById(rootView, id);
      if (getButton == null) {
        break missingId;
      }

      id = R.id.get_btn_description;
      TextView getButtonDescription = ViewBindings.findChildViewById(rootView, id);
      if (getButtonDescription == null) {
        break missingId;
      }

      id = R.id.packs_container;
      RecyclerView packsContainer = ViewBindings.findChildViewById(rootView, id);
      if (packsContainer == null) {
        break missingId;
      }

      id = R.id.page_progress;
      View pageProgress = ViewBindings.findChildViewById(rootView, id);
      if (pageProgress == null) {
        break missingId;
      }
      // Only the root of the include is located here; the nested binding resolves what lies inside
      // it.
      PageProgressAnimBinding binding_pageProgress = PageProgressAnimBinding.bind(pageProgress);

      id = R.id.present_description;
      TextView presentDescription = ViewBindings.findChildViewById(rootView, id);
      if (presentDescription == null) {
        break missingId;
      }

      // The cast to FrameLayout happens last, so a root of another type throws ClassCastException
      // only after all children are found.
      return new FragmentV3VipCategoryBinding((FrameLayout) rootView, anonymousSwitch, content,
          getButton, getButtonDescription, packsContainer, binding_pageProgress,
          presentDescription);
    }
    // getResourceName expands the id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
