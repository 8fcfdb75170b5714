/*
 * Binds a ConstraintLayout screen layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_v3_featurephoto_screen and passes it to bind. bind looks up fifteen children
 * by id, in field order, and reuses the root itself for rootLayout. The constructor only stores
 * what it is given. The first id that is not found ends the lookups and is reported by resource
 * name in a NullPointerException, so a binding object exists only when every looked-up child was
 * found. The page_progress child is wrapped in its own PageProgressAnimBinding instead of being
 * kept as a plain view.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;
import ru.lorrevio.client.v3.ui.widget.TimerWidget;

public final class FragmentV3FeaturephotoScreenBinding implements ViewBinding {
  /**
   * Root of the inflated tree, which getRoot returns; bind passes this same object again as
   * rootLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout actionOverlay;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final View delimiter;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Button getBtn;

  @NonNull
  public final TextView getButtonDescription;

  @NonNull
  public final RecyclerView packsContainer;

  /**
   * Child binding built around the view with id page_progress, so callers reach that view's inner
   * views through this object.
   */
  @NonNull
  public final PageProgressAnimBinding pageProgress;

  @NonNull
  public final RecyclerView photosContainer;

  @NonNull
  public final ConstraintLayout photosGroup;

  /**
   * Same object as rootView: bind casts the root and passes it for both parameters, and there is
   * no id lookup for it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TimerWidget timerWidget;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final View x3Sticker;

  /**
   * Stores each argument unchanged and checks nothing, so the non-null fields rely on callers such
   * as bind passing only views that were found.
   */
  public FragmentV3FeaturephotoScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actionOverlay, @NonNull Barrier bottomBarrier, @NonNull View delimiter,
      @NonNull TextView description, @NonNull TextView errorText, @NonNull Button getButton,
      @NonNull TextView getButtonDescription, @NonNull RecyclerView packsContainer,
      @NonNull PageProgressAnimBinding pageProgress, @NonNull RecyclerView photosContainer,
      @NonNull ConstraintLayout photosGroup, @NonNull ConstraintLayout rootLayout,
      @NonNull TimerWidget timerWidget, @NonNull Toolbar toolbar, @NonNull Barrier topBarrier,
      @NonNull View x3Sticker) {
    this.rootView = rootView;
    this.actionOverlay = actionOverlay;
    this.bottomBarrier = bottomBarrier;
    this.delimiter = delimiter;
    this.description = description;
    this.errorText = errorText;
    // The parameter getButton is stored under the field name getBtn.
    this.getBtn = getButton;
    this.getButtonDescription = getButtonDescription;
    this.packsContainer = packsContainer;
    this.pageProgress = pageProgress;
    this.photosContainer = photosContainer;
    this.photosGroup = photosGroup;
    this.rootLayout = rootLayout;
    this.timerWidget = timerWidget;
    this.toolbar = toolbar;
    this.topBarrier = topBarrier;
    this.x3Sticker = x3Sticker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentV3FeaturephotoScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching the root; attachment happens once, below, and
    // only when requested, which means a true flag needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_v3_featurephoto_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentV3FeaturephotoScreenBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that
    // failed. For example, if description is absent, action_overlay, bottom_barrier and delimiter
    // are found first. id is then R.id.description at the break, the later lookups are skipped,
    // and the message ends with the resource name of description.
    missingId: {
      id = R.id.action_overlay;
      FrameLayout actionOverlay = ViewBindings.findChildViewById(rootView, id);
      if (actionOverlay == null) {
        break missingId;
      }

      id = R.id.bottom_barrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.delimiter;
      View delimiter = ViewBindings.findChildViewById(rootView, id);
      if (delimiter == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.error_tv;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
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
      // This runs only after the null check above, so the nested bind never receives null; any
      // failure inside it is thrown from there rather than through the missing-id path.
      PageProgressAnimBinding binding_pageProgress = PageProgressAnimBinding.bind(pageProgress);

      id = R.id.photos_container;
      RecyclerView photosContainer = ViewBindings.findChildViewById(rootView, id);
      if (photosContainer == null) {
        break missingId;
      }

      id = R.id.photos_group;
      ConstraintLayout photosGroup = ViewBindings.findChildViewById(rootView, id);
      if (photosGroup == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a ConstraintLayout fails here with
      // ClassCastException instead of the missing-view message.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.timerWidget;
      TimerWidget timerWidget = ViewBindings.findChildViewById(rootView, id);
      if (timerWidget == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_barrier;
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      id = R.id.x3_sticker;
      View x3Sticker = ViewBindings.findChildViewById(rootView, id);
      if (x3Sticker == null) {
        break missingId;
      }

      // rootLayout is passed twice, once as the root view and once for the rootLayout field.
      return new FragmentV3FeaturephotoScreenBinding(rootLayout, actionOverlay,
          bottomBarrier, delimiter, description, errorText, getButton, getButtonDescription,
          packsContainer, binding_pageProgress, photosContainer, photosGroup, rootLayout,
          timerWidget, toolbar, topBarrier, x3Sticker);
    }
    // Reached only through a break; getResourceName turns the int id into a package:type/name
    // string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
