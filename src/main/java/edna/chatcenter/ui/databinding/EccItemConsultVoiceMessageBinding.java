/*
 * Gives typed access to the views of the ecc_item_consult_voice_message layout, so callers need no
 * findViewById calls of their own. The static inflate overloads build the view tree from that
 * layout and pass its root to bind. bind can also be called directly on a tree that was inflated
 * elsewhere. It resolves twenty child ids in a fixed order, uses the root itself for rootLayout,
 * and only then calls the private constructor with every view. Once built, the object holds
 * nothing but final view references and has no other state.
 */
package edna.chatcenter.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;

import edna.chatcenter.ui.R;
import edna.chatcenter.ui.visual.views.CircularProgressButton;
import edna.chatcenter.ui.visual.views.QuoteHolderView;
import edna.chatcenter.ui.visual.widget.textView.BubbleMessageTextView;
import edna.chatcenter.ui.visual.widget.textView.BubbleTimeTextView;
import edna.chatcenter.ui.visual.widget.textView.QuoteAuthorTextView;
import edna.chatcenter.ui.visual.widget.textView.QuoteMessageTextView;

public final class EccItemConsultVoiceMessageBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; rootLayout below refers to this same object, so the
   * two fields are never different views.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bigImage;

  @NonNull
  public final ConstraintLayout bubble;

  @NonNull
  public final CircularProgressButton buttonDownload;

  @NonNull
  public final Guideline buttonsStartGuideline;

  @NonNull
  public final ImageView consultAvatar;

  @NonNull
  public final BubbleTimeTextView errorText;

  @NonNull
  public final ImageView fileImage;

  @NonNull
  public final FrameLayout fileImagesContainer;

  @NonNull
  public final FrameLayout fileRootLayout;

  @NonNull
  public final BubbleMessageTextView fileSize;

  @NonNull
  public final QuoteMessageTextView fileSpecs;

  @NonNull
  public final ImageView loader;

  @NonNull
  public final QuoteHolderView quoteView;

  /**
   * This view is not looked up by id: bind fills it by casting the root view itself, so it can
   * never be the view named in the missing-view error.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final BubbleTimeTextView timeStamp;

  @NonNull
  public final QuoteAuthorTextView to;

  @NonNull
  public final RelativeLayout usualFileRootLayout;

  @NonNull
  public final ImageButton voiceMessageButtonPlayPause;

  @NonNull
  public final BubbleMessageTextView voiceMessageConsultAudioStatus;

  @NonNull
  public final Slider voiceMessageConsultSlider;

  @NonNull
  public final QuoteMessageTextView voiceMessageConsultText;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so each stored
   * reference is non-null for the life of the binding.
   */
  private EccItemConsultVoiceMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bigImage, @NonNull ConstraintLayout bubble,
      @NonNull CircularProgressButton buttonDownload, @NonNull Guideline buttonsStartGuideline,
      @NonNull ImageView consultAvatar, @NonNull BubbleTimeTextView errorText,
      @NonNull ImageView fileImage, @NonNull FrameLayout fileImagesContainer,
      @NonNull FrameLayout fileRootLayout, @NonNull BubbleMessageTextView fileSize,
      @NonNull QuoteMessageTextView fileSpecs, @NonNull ImageView loader,
      @NonNull QuoteHolderView quoteView, @NonNull ConstraintLayout rootLayout,
      @NonNull BubbleTimeTextView timeStamp, @NonNull QuoteAuthorTextView to,
      @NonNull RelativeLayout usualFileRootLayout,
      @NonNull ImageButton voiceMessageButtonPlayPause,
      @NonNull BubbleMessageTextView voiceMessageConsultAudioStatus,
      @NonNull Slider voiceMessageConsultSlider, @NonNull QuoteMessageTextView voiceMessageConsultText) {
    this.rootView = rootView;
    this.bigImage = bigImage;
    this.bubble = bubble;
    this.buttonDownload = buttonDownload;
    this.buttonsStartGuideline = buttonsStartGuideline;
    this.consultAvatar = consultAvatar;
    this.errorText = errorText;
    this.fileImage = fileImage;
    this.fileImagesContainer = fileImagesContainer;
    this.fileRootLayout = fileRootLayout;
    this.fileSize = fileSize;
    this.fileSpecs = fileSpecs;
    this.loader = loader;
    this.quoteView = quoteView;
    this.rootLayout = rootLayout;
    this.timeStamp = timeStamp;
    this.to = to;
    this.usualFileRootLayout = usualFileRootLayout;
    this.voiceMessageButtonPlayPause = voiceMessageButtonPlayPause;
    this.voiceMessageConsultAudioStatus = voiceMessageConsultAudioStatus;
    this.voiceMessageConsultSlider = voiceMessageConsultSlider;
    this.voiceMessageConsultText = voiceMessageConsultText;
  }

  /**
   * Typed as ConstraintLayout because bind has already cast the root to that class; a layout with
   * any other root type fails in bind and never reaches here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere until the caller adds it.
   */
  @NonNull
  public static EccItemConsultVoiceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EccItemConsultVoiceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout parameters that suit it, but
    // attaching is always left to the step below by passing false here.
    View root = inflater.inflate(R.layout.ecc_item_consult_voice_message, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; when it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child of rootView by id and builds the binding, throwing when one is
   * absent. The lookups run in the order below, so when several ids are missing the error names
   * the first one: with both bigImage and bubble absent, id still holds R.id.bigImage at the
   * break, and the message names bigImage.
   */
  @NonNull
  public static EccItemConsultVoiceMessageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.bigImage;
      ImageView bigImage = ViewBindings.findChildViewById(rootView, id);
      if (bigImage == null) {
        break missingId;
      }

      id = R.id.bubble;
      ConstraintLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.buttonDownload;
      CircularProgressButton buttonDownload = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownload == null) {
        break missingId;
      }

      id = R.id.buttonsStartGuideline;
      Guideline buttonsStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (buttonsStartGuideline == null) {
        break missingId;
      }

      id = R.id.consultAvatar;
      ImageView consultAvatar = ViewBindings.findChildViewById(rootView, id);
      if (consultAvatar == null) {
        break missingId;
      }

      id = R.id.errorText;
      BubbleTimeTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.fileImage;
      ImageView fileImage = ViewBindings.findChildViewById(rootView, id);
      if (fileImage == null) {
        break missingId;
      }

      id = R.id.fileImagesContainer;
      FrameLayout fileImagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (fileImagesContainer == null) {
        break missingId;
      }

      id = R.id.fileRootLayout;
      FrameLayout fileRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileRootLayout == null) {
        break missingId;
      }

      id = R.id.fileSize;
      BubbleMessageTextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.fileSpecs;
      QuoteMessageTextView fileSpecs = ViewBindings.findChildViewById(rootView, id);
      if (fileSpecs == null) {
        break missingId;
      }

      id = R.id.loader;
      ImageView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.quoteView;
      QuoteHolderView quoteView = ViewBindings.findChildViewById(rootView, id);
      if (quoteView == null) {
        break missingId;
      }

      // The root fills rootLayout directly; if the inflated root is not a ConstraintLayout this
      // cast throws ClassCastException, and the lookups after it never run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.timeStamp;
      BubbleTimeTextView timeStamp = ViewBindings.findChildViewById(rootView, id);
      if (timeStamp == null) {
        break missingId;
      }

      id = R.id.to;
      QuoteAuthorTextView to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      id = R.id.usualFileRootLayout;
      RelativeLayout usualFileRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (usualFileRootLayout == null) {
        break missingId;
      }

      id = R.id.voiceMessageButtonPlayPause;
      ImageButton voiceMessageButtonPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (voiceMessageButtonPlayPause == null) {
        break missingId;
      }

      id = R.id.voiceMessageConsultAudioStatus;
      BubbleMessageTextView voiceMessageConsultAudioStatus = ViewBindings.findChildViewById(rootView, id);
      if (voiceMessageConsultAudioStatus == null) {
        break missingId;
      }

      id = R.id.voiceMessageConsultSlider;
      Slider voiceMessageConsultSlider = ViewBindings.findChildViewById(rootView, id);
      if (voiceMessageConsultSlider == null) {
        break missingId;
      }

      id = R.id.voiceMessageConsultText;
      QuoteMessageTextView voiceMessageConsultText = ViewBindings.findChildViewById(rootView, id);
      if (voiceMessageConsultText == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found a view; the root is cast once more for the
      // private rootView field, giving the same object as rootLayout.
      return new EccItemConsultVoiceMessageBinding((ConstraintLayout) rootView, bigImage, bubble,
          buttonDownload, buttonsStartGuideline, consultAvatar, errorText, fileImage,
          fileImagesContainer, fileRootLayout, fileSize, fileSpecs, loader, quoteView, rootLayout,
          timeStamp, to, usualFileRootLayout, voiceMessageButtonPlayPause,
          voiceMessageConsultAudioStatus, voiceMessageConsultSlider, voiceMessageConsultText);
    }
    // Reached only through a break, so id holds the resource that was not found; getResourceName
    // expands it to its full package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException with the resource name, not a custom exception type, when
    // a layout's ids do not match these fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
