/*
 * Binds a layout with a LinearLayout root and seventeen required children: eleven LinearLayout
 * rows and six TextView labels. inflate builds the views from the layout resource and hands them
 * to bind. bind looks up every child by id in the order the fields are declared, and it constructs
 * the binding only when all seventeen are found. The first id that cannot be found ends the search
 * and is reported by resource name in a NullPointerException, so a partly filled binding is never
 * returned.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class ActivityV3DeveloperSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This child is looked up by id ads_statistic, the first lookup in bind. A layout that lacks
   * every child therefore reports this id.
   */
  @NonNull
  public final LinearLayout adsStatistic;

  @NonNull
  public final TextView adsStatisticDescription;

  /**
   * billingDescription is looked up before billingTests. The lookups follow field order, not any
   * pairing by name.
   */
  @NonNull
  public final TextView billingDescription;

  @NonNull
  public final LinearLayout billingTests;

  @NonNull
  public final LinearLayout composeComponentsTest;

  @NonNull
  public final LinearLayout deviceInfo;

  /**
   * This child is bound from id endpoint, and endpointDescription is checked right after it.
   */
  @NonNull
  public final LinearLayout endpoint;

  @NonNull
  public final TextView endpointDescription;

  @NonNull
  public final LinearLayout features;

  @NonNull
  public final TextView featuresDescription;

  @NonNull
  public final LinearLayout noticeTimeout;

  @NonNull
  public final LinearLayout notificationTests;

  @NonNull
  public final TextView notificationTestsDescription;

  @NonNull
  public final LinearLayout sendLogs;

  @NonNull
  public final LinearLayout universalSettings;

  @NonNull
  public final LinearLayout x3FeaturedPromo;

  /**
   * This child is looked up last, so it is reported only when all sixteen earlier children are
   * present.
   */
  @NonNull
  public final TextView x3FeaturedPromoDescription;

  /**
   * The constructor takes the root first and then the seventeen children in field order, and bind
   * passes them in that same order. Many parameters share a type, so swapping two of them compiles
   * but binds the wrong views.
   */
  public ActivityV3DeveloperSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adsStatistic, @NonNull TextView adsStatisticDescription,
      @NonNull TextView billingDescription, @NonNull LinearLayout billingTests,
      @NonNull LinearLayout composeComponentsTest, @NonNull LinearLayout deviceInfo,
      @NonNull LinearLayout endpoint, @NonNull TextView endpointDescription,
      @NonNull LinearLayout features, @NonNull TextView featuresDescription,
      @NonNull LinearLayout noticeTimeout, @NonNull LinearLayout notificationTests,
      @NonNull TextView notificationTestsDescription, @NonNull LinearLayout sendLogs,
      @NonNull LinearLayout universalSettings, @NonNull LinearLayout x3FeaturedPromo,
      @NonNull TextView x3FeaturedPromoDescription) {
    this.rootView = rootView;
    this.adsStatistic = adsStatistic;
    this.adsStatisticDescription = adsStatisticDescription;
    this.billingDescription = billingDescription;
    this.billingTests = billingTests;
    this.composeComponentsTest = composeComponentsTest;
    this.deviceInfo = deviceInfo;
    this.endpoint = endpoint;
    this.endpointDescription = endpointDescription;
    this.features = features;
    this.featuresDescription = featuresDescription;
    this.noticeTimeout = noticeTimeout;
    this.notificationTests = notificationTests;
    this.notificationTestsDescription = notificationTestsDescription;
    this.sendLogs = sendLogs;
    this.universalSettings = universalSettings;
    this.x3FeaturedPromo = x3FeaturedPromo;
    this.x3FeaturedPromoDescription = x3FeaturedPromoDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityV3DeveloperSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to take layout parameters from, so the root is
    // built as a standalone tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityV3DeveloperSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but attaching happens separately and only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_v3_developer_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityV3DeveloperSettingsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Each step stores the id before its lookup, so a break leaves the labeled block with id
    // naming the view that was not found. For example, if endpoint is missing, ads_statistic
    // through device_info have already passed and the message names id/endpoint.
    missingId: {
      id = R.id.ads_statistic;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id. The result takes the type of the variable it is assigned to, so a view of another
      // class fails with ClassCastException.
      LinearLayout adsStatistic = ViewBindings.findChildViewById(rootView, id);
      if (adsStatistic == null) {
        break missingId;
      }

      id = R.id.ads_statistic_description;
      TextView adsStatisticDescription = ViewBindings.findChildViewById(rootView, id);
      if (adsStatisticDescription == null) {
        break missingId;
      }

      id = R.id.billing_description;
      TextView billingDescription = ViewBindings.findChildViewById(rootView, id);
      if (billingDescription == null) {
        break missingId;
      }

      id = R.id.billing_tests;
      LinearLayout billingTests = ViewBindings.findChildViewById(rootView, id);
      if (billingTests == null) {
        break missingId;
      }

      id = R.id.compose_components_test;
      LinearLayout composeComponentsTest = ViewBindings.findChildViewById(rootView, id);
      if (composeComponentsTest == null) {
        break missingId;
      }

      id = R.id.device_info;
      LinearLayout deviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfo == null) {
        break missingId;
      }

      id = R.id.endpoint;
      LinearLayout endpoint = ViewBindings.findChildViewById(rootView, id);
      if (endpoint == null) {
        break missingId;
      }

      id = R.id.endpoint_description;
      TextView endpointDescription = ViewBindings.findChildViewById(rootView, id);
      if (endpointDescription == null) {
        break missingId;
      }

      id = R.id.features;
      LinearLayout features = ViewBindings.findChildViewById(rootView, id);
      if (features == null) {
        break missingId;
      }

      id = R.id.features_description;
      TextView featuresDescription = ViewBindings.findChildViewById(rootView, id);
      if (featuresDescription == null) {
        break missingId;
      }

      id = R.id.notice_timeout;
      LinearLayout noticeTimeout = ViewBindings.findChildViewById(rootView, id);
      if (noticeTimeout == null) {
        break missingId;
      }

      id = R.id.notification_tests;
      LinearLayout notificationTests = ViewBindings.findChildViewById(rootView, id);
      if (notificationTests == null) {
        break missingId;
      }

      id = R.id.notification_tests_description;
      TextView notificationTestsDescription = ViewBindings.findChildViewById(rootView, id);
      if (notificationTestsDescription == null) {
        break missingId;
      }

      id = R.id.send_logs;
      LinearLayout sendLogs = ViewBindings.findChildViewById(rootView, id);
      if (sendLogs == null) {
        break missingId;
      }

      id = R.id.universal_settings;
      LinearLayout universalSettings = ViewBindings.findChildViewById(rootView, id);
      if (universalSettings == null) {
        break missingId;
      }

      id = R.id.x3_featured_promo;
      LinearLayout x3FeaturedPromo = ViewBindings.findChildViewById(rootView, id);
      if (x3FeaturedPromo == null) {
        break missingId;
      }

      id = R.id.x3_featured_promo_description;
      TextView x3FeaturedPromoDescription = ViewBindings.findChildViewById(rootView, id);
      if (x3FeaturedPromoDescription == null) {
        break missingId;
      }

      // This is reached only after all seventeen lookups succeed. Casting the root to LinearLayout
      // is the one step not guarded by an id check.
      return new ActivityV3DeveloperSettingsBinding((LinearLayout) rootView, adsStatistic,
          adsStatisticDescription, billingDescription, billingTests, composeComponentsTest,
          deviceInfo, endpoint, endpointDescription, features, featuresDescription, noticeTimeout,
          notificationTests, notificationTestsDescription, sendLogs, universalSettings,
          x3FeaturedPromo, x3FeaturedPromoDescription);
    }
    // This runs only after a break. getResourceName turns the saved id into a full name such as
    // <package>:id/send_logs for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
