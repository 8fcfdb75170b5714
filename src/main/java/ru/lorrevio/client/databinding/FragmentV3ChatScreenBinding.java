/*
 * Binds the chat screen layout, which puts plain containers, a fragment host, a list, a Compose
 * host and a nested error-page binding under one ConstraintLayout root. bind resolves these by id
 * in field order. The error-page view is wrapped in a PageErrorMaterialBinding before the
 * remaining lookups, and the first absent id ends bind with an exception naming it. inflate only
 * builds the tree, attaches it if asked and delegates to bind.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class FragmentV3ChatScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout informationContainer;

  @NonNull
  public final FragmentContainerView messagePanel;

  @NonNull
  public final PageErrorMaterialBinding pageError;

  @NonNull
  public final RecyclerView sharedContactsList;

  @NonNull
  public final ComposeView toolbarMessagesList;

  public FragmentV3ChatScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout informationContainer, @NonNull FragmentContainerView messagePanel,
      @NonNull PageErrorMaterialBinding pageError, @NonNull RecyclerView sharedContactsList,
      @NonNull ComposeView toolbarMessagesList) {
    this.rootView = rootView;
    this.informationContainer = informationContainer;
    this.messagePanel = messagePanel;
    this.pageError = pageError;
    this.sharedContactsList = sharedContactsList;
    this.toolbarMessagesList = toolbarMessagesList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentV3ChatScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false makes inflate return the layout root itself, not parent; parent only
    // supplies layout params, and the explicit addView handles attaching.
    View root = inflater.inflate(R.layout.fragment_v3_chat_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentV3ChatScreenBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.information_container;
      FrameLayout informationContainer = ViewBindings.findChildViewById(rootView, id);
      if (informationContainer == null) {
        break missingId;
      }

      id = R.id.message_panel;
      FragmentContainerView messagePanel = ViewBindings.findChildViewById(rootView, id);
      if (messagePanel == null) {
        break missingId;
      }

      id = R.id.page_error;
      View pageError = ViewBindings.findChildViewById(rootView, id);
      if (pageError == null) {
        break missingId;
      }
      // Binding the error page at this point means its own children are resolved before
      // shared_contacts_list and toolbar_messages_list are looked up.
      PageErrorMaterialBinding binding_pageError = PageErrorMaterialBinding.bind(pageError);

      id = R.id.shared_contacts_list;
      RecyclerView sharedContactsList = ViewBindings.findChildViewById(rootView, id);
      if (sharedContactsList == null) {
        break missingId;
      }

      id = R.id.toolbar_messages_list;
      ComposeView toolbarMessagesList = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMessagesList == null) {
        break missingId;
      }

      // rootView is cast only at construction, so all five lookups run before a root of the wrong
      // type is noticed.
      return new FragmentV3ChatScreenBinding((ConstraintLayout) rootView, informationContainer,
          messagePanel, binding_pageError, sharedContactsList, toolbarMessagesList);
    }
    // id still holds the last value assigned, which is the lookup that failed; for example, a
    // missing toolbar_messages_list gives a message ending in id/toolbar_messages_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
