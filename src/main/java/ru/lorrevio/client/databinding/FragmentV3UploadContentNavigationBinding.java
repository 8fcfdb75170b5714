/*
 * Binds a layout with two RecyclerViews under a LinearLayoutCompat root. inflate creates the tree
 * and delegates to bind, which resolves groups_recycler and then methods_recycler, and throws if
 * either is absent. The returned binding holds final references, so it tracks the views of exactly
 * one inflation.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

/**
 * Upload methods: groups and the methods of the chosen group.
 */
public final class FragmentV3UploadContentNavigationBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView groupsRecycler;

  @NonNull
  public final RecyclerView methodsRecycler;

  public FragmentV3UploadContentNavigationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView groupsRecycler, @NonNull RecyclerView methodsRecycler) {
    this.rootView = rootView;
    this.groupsRecycler = groupsRecycler;
    this.methodsRecycler = methodsRecycler;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentV3UploadContentNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.fragment_v3_upload_content_navigation, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentV3UploadContentNavigationBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    // If groups_recycler is missing, id still equals R.id.groups_recycler at the break and
    // methods_recycler is never looked up.
    missingId: {
      id = R.id.groups_recycler;
      RecyclerView groupsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (groupsRecycler == null) {
        break missingId;
      }

      id = R.id.methods_recycler;
      RecyclerView methodsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (methodsRecycler == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat comes only after both lookups succeed; a root of any other
      // type throws ClassCastException here.
      return new FragmentV3UploadContentNavigationBinding((LinearLayoutCompat) rootView,
          groupsRecycler, methodsRecycler);
    }
    // The numeric id is turned into its full resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
