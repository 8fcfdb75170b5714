/*
 * Binds the fragment_choose_content layout. inflate creates the tree and passes its root to bind,
 * which looks up ten views by id in field order. Four of those views are included layouts (title,
 * empty photos stub, progress page and error page), and bind turns each into its own binding. The
 * holder exposes the photo grid, its upload and cancel buttons, the content Group, and the stub
 * and page states together; callers decide which is visible. Binding either returns a complete
 * holder or throws a NullPointerException naming the first missing id.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

/**
 * Content choice screen: a grid of photos to upload with upload and cancel buttons, an empty stub,
 * and the progress and error pages.
 */
public final class FragmentChooseContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held as the included title layout's binding, not as a view; the title's inner views are
   * reached through that binding's fields.
   */
  @NonNull
  public final ContentTitleBinding title;

  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout content;

  /**
   * A ConstraintLayout Group refers to other views by id, so a visibility change on it applies to
   * all of them at once. Which views it refers to is set in the layout, not here.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Button uploadButton;

  @NonNull
  public final Button cancelButton;

  /**
   * Bound from the id empty_photos_stub_l as an included layout, in the same way as title,
   * pageProgress and pageError.
   */
  @NonNull
  public final EmptyPhotosStubBinding emptyPhotosStubL;

  @NonNull
  public final PageProgressAnimBinding pageProgress;

  /**
   * Typed as PageErrorBinding here, while the account screen uses PageErrorMaterialBinding for its
   * error page.
   */
  @NonNull
  public final PageErrorBinding pageError;

  public FragmentChooseContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentTitleBinding title, @NonNull TextView description,
      @NonNull ConstraintLayout content, @NonNull Group contentGroup,
      @NonNull RecyclerView recycler, @NonNull Button uploadButton, @NonNull Button cancelButton,
      @NonNull EmptyPhotosStubBinding emptyPhotosStubL,
      @NonNull PageProgressAnimBinding pageProgress, @NonNull PageErrorBinding pageError) {
    this.rootView = rootView;
    this.title = title;
    this.description = description;
    this.content = content;
    this.contentGroup = contentGroup;
    this.recycler = recycler;
    this.uploadButton = uploadButton;
    this.cancelButton = cancelButton;
    this.emptyPhotosStubL = emptyPhotosStubL;
    this.pageProgress = pageProgress;
    this.pageError = pageError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.fragment_choose_content, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseContentBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    missingId: {
      id = R.id.title;
      // Fetched as a plain View because title is an included layout; ContentTitleBinding.bind then
      // wraps it.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      ContentTitleBinding binding_title = ContentTitleBinding.bind(title);

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.upload_button;
      Button uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.empty_photos_stub_l;
      View emptyPhotosStubL = ViewBindings.findChildViewById(rootView, id);
      if (emptyPhotosStubL == null) {
        break missingId;
      }
      EmptyPhotosStubBinding binding_emptyPhotosStubL = EmptyPhotosStubBinding.bind(emptyPhotosStubL);

      id = R.id.page_progress;
      View pageProgress = ViewBindings.findChildViewById(rootView, id);
      if (pageProgress == null) {
        break missingId;
      }
      PageProgressAnimBinding binding_pageProgress = PageProgressAnimBinding.bind(pageProgress);

      id = R.id.page_error;
      View pageError = ViewBindings.findChildViewById(rootView, id);
      if (pageError == null) {
        break missingId;
      }
      PageErrorBinding binding_pageError = PageErrorBinding.bind(pageError);

      // Reached only when all ten lookups returned a view. The root must be a ConstraintLayout, or
      // this cast throws a ClassCastException.
      return new FragmentChooseContentBinding((ConstraintLayout) rootView, binding_title,
          description, content, contentGroup, recycler, uploadButton, cancelButton,
          binding_emptyPhotosStubL, binding_pageProgress, binding_pageError);
    }
    // For example, if upload_button is absent, id was last set to R.id.upload_button and the
    // message names it. cancel_button and the later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
