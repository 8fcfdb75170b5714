/*
 * Binds the fragment_account layout. inflate builds the tree and hands its root to bind, which
 * resolves six views by id in a fixed order. Three of those views are roots of included layouts,
 * and bind wraps each in its own binding class. The result holds the scrolling content with its
 * two lists alongside the progress and error pages, all as final fields; nothing here chooses
 * which of them is visible. A view that cannot be found stops binding with a NullPointerException
 * naming its id.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

/**
 * Account screen: photos, premium services and dating fields, or the progress and error pages.
 */
public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final NestedScrollView contentContainer;

  @NonNull
  public final RecyclerView recyclerServices;

  /**
   * Not a view but the binding of the included photo block; its inner views are reached through
   * that binding's fields.
   */
  @NonNull
  public final AccountPhotoBlockBinding photoBlock;

  @NonNull
  public final RecyclerView datingFieldsBlock;

  /**
   * The progress and error page bindings are built from the same tree as the content, so one
   * holder covers every state of the screen.
   */
  @NonNull
  public final PageProgressAnimBinding pageProgressAnim;

  @NonNull
  public final PageErrorMaterialBinding pageErrorMaterial;

  public FragmentAccountBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView contentContainer, @NonNull RecyclerView recyclerServices,
      @NonNull AccountPhotoBlockBinding photoBlock, @NonNull RecyclerView datingFieldsBlock,
      @NonNull PageProgressAnimBinding pageProgressAnim,
      @NonNull PageErrorMaterialBinding pageErrorMaterial) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.recyclerServices = recyclerServices;
    this.photoBlock = photoBlock;
    this.datingFieldsBlock = datingFieldsBlock;
    this.pageProgressAnim = pageProgressAnim;
    this.pageErrorMaterial = pageErrorMaterial;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    missingId: {
      id = R.id.content_container;
      NestedScrollView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.recycler_services;
      RecyclerView recyclerServices = ViewBindings.findChildViewById(rootView, id);
      if (recyclerServices == null) {
        break missingId;
      }

      id = R.id.photo_block;
      // Looked up as a plain View, because this id marks the root of an included layout that is
      // wrapped on the next step.
      View photoBlock = ViewBindings.findChildViewById(rootView, id);
      if (photoBlock == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so this nested bind has already happened even if a
      // later view of this layout turns out to be missing.
      AccountPhotoBlockBinding binding_photoBlock = AccountPhotoBlockBinding.bind(photoBlock);

      id = R.id.dating_fields_block;
      RecyclerView datingFieldsBlock = ViewBindings.findChildViewById(rootView, id);
      if (datingFieldsBlock == null) {
        break missingId;
      }

      id = R.id.page_progress_anim;
      View pageProgressAnim = ViewBindings.findChildViewById(rootView, id);
      if (pageProgressAnim == null) {
        break missingId;
      }
      PageProgressAnimBinding binding_pageProgressAnim = PageProgressAnimBinding.bind(pageProgressAnim);

      id = R.id.page_error_material;
      View pageErrorMaterial = ViewBindings.findChildViewById(rootView, id);
      if (pageErrorMaterial == null) {
        break missingId;
      }
      PageErrorMaterialBinding binding_pageErrorMaterial = PageErrorMaterialBinding.bind(pageErrorMaterial);

      // The root is cast to FrameLayout. A layout with another root type fails here with a
      // ClassCastException, after all lookups have passed.
      return new FragmentAccountBinding((FrameLayout) rootView, contentContainer, recyclerServices,
          binding_photoBlock, datingFieldsBlock, binding_pageProgressAnim,
          binding_pageErrorMaterial);
    }
    // id holds whichever lookup failed. For example, a missing page_error_material gives a message
    // ending in a name of the form package:id/page_error_material.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
