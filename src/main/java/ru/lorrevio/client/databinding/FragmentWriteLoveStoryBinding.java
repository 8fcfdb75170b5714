/*
 * Binds the love story layout: two included labels, the story EditText inside its container, a
 * delete icon, counter text, an anonymous CheckBox, a submit Button, an overlay and an included
 * progress page. inflate creates the tree and calls bind, which checks eleven ids in field order
 * and throws NullPointerException naming the first missing one. Each of the three included layouts
 * gets its own binding, built as soon as its root is found, so missing views inside them are
 * reported in that same order.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

/**
 * Love story written before deleting the profile: the story field with a character counter, an
 * anonymous option and a submit button.
 */
public final class FragmentWriteLoveStoryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  /**
   * Title and description both use LabelBinding, so they share one included layout type, found
   * under different ids.
   */
  @NonNull
  public final LabelBinding titleLayout;

  @NonNull
  public final LabelBinding descriptionLayout;

  @NonNull
  public final FrameLayout editTextContainer;

  @NonNull
  public final EditText storyEditText;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final CheckBox anonymousCheckBox;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final FrameLayout actionOverlay;

  @NonNull
  public final PageProgressAnimBinding pageProgress;

  /**
   * Stores the references without checks; when called directly, the NonNull annotations are the
   * only guard.
   */
  public FragmentWriteLoveStoryBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentContainer, @NonNull LabelBinding titleLayout,
      @NonNull LabelBinding descriptionLayout, @NonNull FrameLayout editTextContainer,
      @NonNull EditText storyEditText, @NonNull ImageView deleteButton,
      @NonNull TextView counterText, @NonNull CheckBox anonymousCheckBox,
      @NonNull Button submitButton, @NonNull FrameLayout actionOverlay,
      @NonNull PageProgressAnimBinding pageProgress) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.titleLayout = titleLayout;
    this.descriptionLayout = descriptionLayout;
    this.editTextContainer = editTextContainer;
    this.storyEditText = storyEditText;
    this.deleteButton = deleteButton;
    this.counterText = counterText;
    this.anonymousCheckBox = anonymousCheckBox;
    this.submitButton = submitButton;
    this.actionOverlay = actionOverlay;
    this.pageProgress = pageProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWriteLoveStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.fragment_write_love_story, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWriteLoveStoryBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    // Each step assigns id before its lookup; on a break, id names the absent view, so the thrown
    // message matches the first failure.
    missingId: {
      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Bound before description_layout is searched, so a missing child in the title label throws
      // from LabelBinding first.
      LabelBinding binding_titleLayout = LabelBinding.bind(titleLayout);

      id = R.id.description_layout;
      View descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }
      LabelBinding binding_descriptionLayout = LabelBinding.bind(descriptionLayout);

      id = R.id.edit_text_container;
      FrameLayout editTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (editTextContainer == null) {
        break missingId;
      }

      id = R.id.story_edit_text;
      // Searched under editTextContainer, so the EditText must stay nested in that FrameLayout;
      // deleteButton and counterText are searched from the root and may sit anywhere in the tree.
      EditText storyEditText = ViewBindings.findChildViewById(editTextContainer, id);
      if (storyEditText == null) {
        break missingId;
      }

      id = R.id.delete_button;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.counter_text;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.anonymous_check_box;
      CheckBox anonymousCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (anonymousCheckBox == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.action_overlay;
      FrameLayout actionOverlay = ViewBindings.findChildViewById(rootView, id);
      if (actionOverlay == null) {
        break missingId;
      }

      id = R.id.page_progress;
      View pageProgress = ViewBindings.findChildViewById(rootView, id);
      if (pageProgress == null) {
        break missingId;
      }
      PageProgressAnimBinding binding_pageProgress = PageProgressAnimBinding.bind(pageProgress);

      // Reached only after all eleven lookups succeed; the cast needs a FrameLayout root.
      return new FragmentWriteLoveStoryBinding((FrameLayout) rootView, contentContainer,
          binding_titleLayout, binding_descriptionLayout, editTextContainer, storyEditText,
          deleteButton, counterText, anonymousCheckBox, submitButton, actionOverlay,
          binding_pageProgress);
    }
    // For example, a missing counter gives a message ending in package:id/counter_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
