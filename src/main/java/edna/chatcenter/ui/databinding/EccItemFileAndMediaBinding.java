/*
 * Gives typed access to the views of the ecc_item_file_and_media layout. The inflate overloads
 * build the tree and hand its root to bind, which looks up five child ids, uses the root itself
 * for rootElement, and then builds the binding. A missing id ends bind with an exception naming
 * that id. The resource ids here are in snake_case while the fields use camelCase, so
 * button_download_file becomes buttonDownloadFile.
 */
package edna.chatcenter.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edna.chatcenter.ui.R;
import edna.chatcenter.ui.visual.views.CircularProgressButton;
import edna.chatcenter.ui.visual.widget.BoldCustomFontTextView;
import edna.chatcenter.ui.visual.widget.LightCustomFontTextView;

public final class EccItemFileAndMediaBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; rootElement below is the same instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularProgressButton buttonDownloadFile;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final ImageView fileButton;

  @NonNull
  public final LightCustomFontTextView fileSize;

  @NonNull
  public final BoldCustomFontTextView fileTitle;

  /**
   * Not found by id: bind sets it to the root view cast to RelativeLayout, so it is never the view
   * named as missing.
   */
  @NonNull
  public final RelativeLayout rootElement;

  @NonNull
  public final LightCustomFontTextView timestamp;

  /**
   * Reached only from bind once all five lookups have succeeded, so every argument is non-null.
   */
  private EccItemFileAndMediaBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularProgressButton buttonDownloadFile, @NonNull LinearLayout buttonsLayout,
      @NonNull ImageView fileButton, @NonNull LightCustomFontTextView fileSize,
      @NonNull BoldCustomFontTextView fileTitle, @NonNull RelativeLayout rootElement,
      @NonNull LightCustomFontTextView timestamp) {
    this.rootView = rootView;
    this.buttonDownloadFile = buttonDownloadFile;
    this.buttonsLayout = buttonsLayout;
    this.fileButton = fileButton;
    this.fileSize = fileSize;
    this.fileTitle = fileTitle;
    this.rootElement = rootElement;
    this.timestamp = timestamp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EccItemFileAndMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EccItemFileAndMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; false defers attaching to the check that
    // follows.
    View root = inflater.inflate(R.layout.ecc_item_file_and_media, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order below and stops at the first one absent, so with both file_button and
   * timestamp missing the error names file_button.
   */
  @NonNull
  public static EccItemFileAndMediaBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The id names are snake_case, so the resource looked up is button_download_file, while the
      // field is buttonDownloadFile.
      id = R.id.button_download_file;
      CircularProgressButton buttonDownloadFile = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownloadFile == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.file_button;
      ImageView fileButton = ViewBindings.findChildViewById(rootView, id);
      if (fileButton == null) {
        break missingId;
      }

      id = R.id.file_size;
      LightCustomFontTextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.file_title;
      BoldCustomFontTextView fileTitle = ViewBindings.findChildViewById(rootView, id);
      if (fileTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException for a non-RelativeLayout root, before timestamp is
      // looked up.
      RelativeLayout rootElement = (RelativeLayout) rootView;

      id = R.id.timestamp;
      LightCustomFontTextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field; it is the same object as
      // rootElement.
      return new EccItemFileAndMediaBinding((RelativeLayout) rootView, buttonDownloadFile,
          buttonsLayout, fileButton, fileSize, fileTitle, rootElement, timestamp);
    }
    // Only reached by a break, so id holds the first missing resource, for example R.id.file_size,
    // which getResourceName expands for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
