/*
 * Binds the fragment_astrostar_submit form layout: name and email inputs with their
 * TextInputLayout wrappers, a date picker widget, a day, month and year spinner set for a second
 * date, a submit button, a terms view, and the shared error and progress subtrees. inflate creates
 * the tree and passes its root to bind, which resolves every required child in a fixed order and
 * constructs the binding only if none is missing. The first null lookup ends the search, and bind
 * throws with that ID's resource name. Unlike the other popups, contentContainer is a ScrollView
 * here.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.lorrevio.client.R;
import ru.lorrevio.client.ui.widget.holo.TermsTextView;
import ru.lorrevio.client.v3.ui.widgets.DatePicker;

/**
 * All references are final and refer into the single tree passed to bind; the class keeps nothing
 * else.
 */
public final class FragmentAstrostarSubmitBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as ScrollView, so the view with content_container in this layout must be a ScrollView,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ScrollView contentContainer;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatEditText email;

  /**
   * The wrapper is kept apart from the email edit text: TextInputLayout carries hint and error
   * display, while the text itself is read from the AppCompatEditText.
   */
  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final LinearLayout enemyDatePicker;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so toggling this
   * one shows or hides that set of views together; which views those are is set in the layout.
   */
  @NonNull
  public final Group enemyGroup;

  @NonNull
  public final AppCompatSpinner enemySpinnerDay;

  @NonNull
  public final AppCompatSpinner enemySpinnerMonth;

  @NonNull
  public final AppCompatSpinner enemySpinnerYear;

  @NonNull
  public final TextView enemyTitle;

  @NonNull
  public final Button getHoroscope;

  @NonNull
  public final Guideline lineBottom;

  @NonNull
  public final Guideline lineLeft;

  @NonNull
  public final Guideline lineRight;

  @NonNull
  public final Guideline lineTop;

  @NonNull
  public final AppCompatEditText name;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final PageErrorMaterialBinding pageError;

  @NonNull
  public final PageProgressAnimBinding pageProgress;

  /**
   * Typed as the app's own TermsTextView, so the layout must use that class for social_terms_view.
   */
  @NonNull
  public final TermsTextView socialTermsView;

  @NonNull
  public final TextView title;

  /**
   * Only stores the arguments; nothing here checks that the views belong to the same tree or to
   * this layout.
   */
  public FragmentAstrostarSubmitBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView contentContainer, @NonNull DatePicker datePicker,
      @NonNull TextView description, @NonNull AppCompatEditText email,
      @NonNull TextInputLayout emailLayout, @NonNull LinearLayout enemyDatePicker,
      @NonNull Group enemyGroup, @NonNull AppCompatSpinner enemySpinnerDay,
      @NonNull AppCompatSpinner enemySpinnerMonth, @NonNull AppCompatSpinner enemySpinnerYear,
      @NonNull TextView enemyTitle, @NonNull Button getHoroscope, @NonNull Guideline lineBottom,
      @NonNull Guideline lineLeft, @NonNull Guideline lineRight, @NonNull Guideline lineTop,
      @NonNull AppCompatEditText name, @NonNull TextInputLayout nameLayout,
      @NonNull PageErrorMaterialBinding pageError, @NonNull PageProgressAnimBinding pageProgress,
      @NonNull TermsTextView socialTermsView, @NonNull TextView title) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.datePicker = datePicker;
    this.description = description;
    this.email = email;
    this.emailLayout = emailLayout;
    this.enemyDatePicker = enemyDatePicker;
    this.enemyGroup = enemyGroup;
    this.enemySpinnerDay = enemySpinnerDay;
    this.enemySpinnerMonth = enemySpinnerMonth;
    this.enemySpinnerYear = enemySpinnerYear;
    this.enemyTitle = enemyTitle;
    this.getHoroscope = getHoroscope;
    this.lineBottom = lineBottom;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.lineTop = lineTop;
    this.name = name;
    this.nameLayout = nameLayout;
    this.pageError = pageError;
    this.pageProgress = pageProgress;
    this.socialTermsView = socialTermsView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAstrostarSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand when attachToParent is true, so bind
    // always gets the inflated root itself; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_astrostar_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAstrostarSubmitBinding bind(@NonNull View rootView) {
    int id;
    // ViewBindings.findChildViewById searches below rootView, returning null when nothing matches.
    // Because id is reassigned before each lookup, a break leaves it naming the first absent view;
    // e.g. if email_layout is missing, the later checks never run and the message names
    // email_layout.
    missingId: {
      id = R.id.content_container;
      ScrollView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.date_picker;
      // DatePicker here is the app widget from ru.lorrevio.client.v3.ui.widgets, not
      // android.widget.DatePicker; the view in the layout must be that class or the assignment
      // fails at runtime with a ClassCastException.
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.email;
      AppCompatEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.enemy_date_picker;
      LinearLayout enemyDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (enemyDatePicker == null) {
        break missingId;
      }

      // A Group is itself a view in the hierarchy, so it is found by ID like the others and a
      // missing one fails bind the same way.
      id = R.id.enemy_group;
      Group enemyGroup = ViewBindings.findChildViewById(rootView, id);
      if (enemyGroup == null) {
        break missingId;
      }

      id = R.id.enemy_spinner_day;
      AppCompatSpinner enemySpinnerDay = ViewBindings.findChildViewById(rootView, id);
      if (enemySpinnerDay == null) {
        break missingId;
      }

      id = R.id.enemy_spinner_month;
      AppCompatSpinner enemySpinnerMonth = ViewBindings.findChildViewById(rootView, id);
      if (enemySpinnerMonth == null) {
        break missingId;
      }

      id = R.id.enemy_spinner_year;
      AppCompatSpinner enemySpinnerYear = ViewBindings.findChildViewById(rootView, id);
      if (enemySpinnerYear == null) {
        break missingId;
      }

      id = R.id.enemy_title;
      TextView enemyTitle = ViewBindings.findChildViewById(rootView, id);
      if (enemyTitle == null) {
        break missingId;
      }

      id = R.id.get_horoscope;
      Button getHoroscope = ViewBindings.findChildViewById(rootView, id);
      if (getHoroscope == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      Guideline lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_left;
      Guideline lineLeft = ViewBindings.findChildViewById(rootView, id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.line_right;
      Guideline lineRight = ViewBindings.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.line_top;
      Guideline lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_layout;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.page_error;
      // Found as a plain View and handed to the nested binding's own bind, whose result is what
      // the field keeps.
      View pageError = ViewBindings.findChildViewById(rootView, id);
      if (pageError == null) {
        break missingId;
      }
      PageErrorMaterialBinding binding_pageError = PageErrorMaterialBinding.bind(pageError);

      id = R.id.page_progress;
      View pageProgress = ViewBindings.findChildViewById(rootView, id);
      if (pageProgress == null) {
        break missingId;
      }
      PageProgressAnimBinding binding_pageProgress = PageProgressAnimBinding.bind(pageProgress);

      id = R.id.social_terms_view;
      TermsTextView socialTermsView = ViewBindings.findChildViewById(rootView, id);
      if (socialTermsView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the root cast throws ClassCastException unless the
      // layout root is a RelativeLayout.
      return new FragmentAstrostarSubmitBinding((RelativeLayout) rootView, contentContainer,
          datePicker, description, email, emailLayout, enemyDatePicker, enemyGroup, enemySpinnerDay,
          enemySpinnerMonth, enemySpinnerYear, enemyTitle, getHoroscope, lineBottom, lineLeft,
          lineRight, lineTop, name, nameLayout, binding_pageError, binding_pageProgress,
          socialTermsView, title);
    }
    // getResourceName converts the failing int ID to its package:type/entry name so the exception
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
