/*
 * Gives typed access to the views of the ecc_item_consultant_text_with_file layout. The inflate
 * overloads build the tree and hand its root to bind. bind resolves thirteen child ids in a fixed
 * order, reuses the root for rootLayout, and passes them all to the private constructor. A missing
 * id stops bind with an exception that names that id, and the finished object only holds final
 * view references.
 */
package edna.chatcenter.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edna.chatcenter.ui.R;
import edna.chatcenter.ui.visual.views.QuoteHolderView;
import edna.chatcenter.ui.visual.widget.textView.BubbleMessageTextView;
import edna.chatcenter.ui.visual.widget.textView.BubbleTimeTextView;

public final class EccItemConsultantTextWithFileBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; rootLayout holds the same RelativeLayout instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bubble;

  @NonNull
  public final ImageView consultAvatar;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final BubbleTimeTextView errorText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final FrameLayout imageRoot;

  @NonNull
  public final BubbleTimeTextView imageTimeStamp;

  @NonNull
  public final ImageView loaderImage;

  @NonNull
  public final FrameLayout phraseFrame;

  @NonNull
  public final QuoteHolderView quoteView;

  /**
   * Filled by casting the root in bind rather than by an id lookup, so it is never the view
   * reported as missing.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final BubbleMessageTextView text;

  @NonNull
  public final BubbleTimeTextView timeStamp;

  /**
   * Called only from bind after every lookup has succeeded, so no stored reference is null.
   */
  private EccItemConsultantTextWithFileBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bubble, @NonNull ImageView consultAvatar,
      @NonNull ImageView errorImage, @NonNull BubbleTimeTextView errorText, @NonNull ImageView image,
      @NonNull FrameLayout imageLayout, @NonNull FrameLayout imageRoot,
      @NonNull BubbleTimeTextView imageTimeStamp, @NonNull ImageView loaderImage,
      @NonNull FrameLayout phraseFrame, @NonNull QuoteHolderView quoteView,
      @NonNull RelativeLayout rootLayout, @NonNull BubbleMessageTextView text,
      @NonNull BubbleTimeTextView timeStamp) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.consultAvatar = consultAvatar;
    this.errorImage = errorImage;
    this.errorText = errorText;
    this.image = image;
    this.imageLayout = imageLayout;
    this.imageRoot = imageRoot;
    this.imageTimeStamp = imageTimeStamp;
    this.loaderImage = loaderImage;
    this.phraseFrame = phraseFrame;
    this.quoteView = quoteView;
    this.rootLayout = rootLayout;
    this.text = text;
    this.timeStamp = timeStamp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EccItemConsultantTextWithFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EccItemConsultantTextWithFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent only supplies layout parameters,
    // and attaching happens in the next step.
    View root = inflater.inflate(R.layout.ecc_item_consultant_text_with_file, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException, so callers who
    // ask for attaching must pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in the order below and stops at the first one not found, so if both
   * errorImage and text were absent the message would name errorImage, the earlier lookup.
   */
  @NonNull
  public static EccItemConsultantTextWithFileBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.bubble;
      LinearLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.consultAvatar;
      ImageView consultAvatar = ViewBindings.findChildViewById(rootView, id);
      if (consultAvatar == null) {
        break missingId;
      }

      id = R.id.errorImage;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.errorText;
      BubbleTimeTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      FrameLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.imageRoot;
      FrameLayout imageRoot = ViewBindings.findChildViewById(rootView, id);
      if (imageRoot == null) {
        break missingId;
      }

      id = R.id.imageTimeStamp;
      BubbleTimeTextView imageTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (imageTimeStamp == null) {
        break missingId;
      }

      id = R.id.loaderImage;
      ImageView loaderImage = ViewBindings.findChildViewById(rootView, id);
      if (loaderImage == null) {
        break missingId;
      }

      id = R.id.phraseFrame;
      FrameLayout phraseFrame = ViewBindings.findChildViewById(rootView, id);
      if (phraseFrame == null) {
        break missingId;
      }

      id = R.id.quoteView;
      QuoteHolderView quoteView = ViewBindings.findChildViewById(rootView, id);
      if (quoteView == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout this cast throws ClassCastException, before text and
      // timeStamp are looked up.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.text;
      BubbleMessageTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.timeStamp;
      BubbleTimeTextView timeStamp = ViewBindings.findChildViewById(rootView, id);
      if (timeStamp == null) {
        break missingId;
      }

      // Only reached when every lookup found a view; the second cast of rootView yields the same
      // object already stored as rootLayout.
      return new EccItemConsultantTextWithFileBinding((RelativeLayout) rootView, bubble,
          consultAvatar, errorImage, errorText, image, imageLayout, imageRoot, imageTimeStamp,
          loaderImage, phraseFrame, quoteView, rootLayout, text, timeStamp);
    }
    // Only a break reaches here, leaving id set to the first missing resource, which
    // getResourceName turns into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
