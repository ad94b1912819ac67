/*
 * Gives typed access to the views of the layout_drawer layout: inflate builds the view tree, and
 * bind finds thirteen required children under its root, five LinearLayout containers and eight
 * TextViews. The private constructor then stores these children in public final fields. Callers
 * either inflate through this class or pass an already inflated root to bind. Both paths end in
 * bind, so the same lookups and checks apply to each.
 */
package io.galretro.restriccions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.galretro.restriccions.R;

/**
 * Instances exist only through bind, since the constructor is private, so every field is non-null
 * on any binding that is returned.
 */
public final class LayoutDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerComparator;

  @NonNull
  public final LinearLayout containerDashboardNews;

  @NonNull
  public final LinearLayout containerDog;

  @NonNull
  public final LinearLayout containerMapData;

  @NonNull
  public final LinearLayout containerTable;

  @NonNull
  public final TextView textLanguage;

  @NonNull
  public final TextView titleData1;

  @NonNull
  public final TextView txtConctact;

  @NonNull
  public final TextView txtIdea;

  @NonNull
  public final TextView txtLastUpdated;

  @NonNull
  public final TextView txtNewsHint;

  @NonNull
  public final TextView txtTableLocalityHint;

  @NonNull
  public final TextView txtVersion;

  private LayoutDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerComparator, @NonNull LinearLayout containerDashboardNews,
      @NonNull LinearLayout containerDog, @NonNull LinearLayout containerMapData,
      @NonNull LinearLayout containerTable, @NonNull TextView textLanguage,
      @NonNull TextView titleData1, @NonNull TextView txtConctact, @NonNull TextView txtIdea,
      @NonNull TextView txtLastUpdated, @NonNull TextView txtNewsHint,
      @NonNull TextView txtTableLocalityHint, @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.containerComparator = containerComparator;
    this.containerDashboardNews = containerDashboardNews;
    this.containerDog = containerDog;
    this.containerMapData = containerMapData;
    this.containerTable = containerTable;
    this.textLanguage = textLanguage;
    this.titleData1 = titleData1;
    this.txtConctact = txtConctact;
    this.txtIdea = txtIdea;
    this.txtLastUpdated = txtLastUpdated;
    this.txtNewsHint = txtNewsHint;
    this.txtTableLocalityHint = txtTableLocalityHint;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so the inflater can build layout params from
    // it, while the add itself happens below only when asked; attachToParent true therefore needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutDrawerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code, with id still
    // holding the failing id; reaching the return inside means all thirteen views were found.
    // Lookups run in order and stop at the first miss. For example, if container_dog is absent, id
    // is R.id.container_dog, that id is reported, and the later views, including all eight text
    // views, are never looked up.
    missingId: {
      id = R.id.container_comparator;
      // findViewById searches the root and its descendants, and its generic result is cast to the
      // declared type on assignment, so a view with the right id but the wrong class throws
      // ClassCastException here.
      LinearLayout containerComparator = rootView.findViewById(id);
      if (containerComparator == null) {
        break missingId;
      }

      id = R.id.container_dashboard_news;
      LinearLayout containerDashboardNews = rootView.findViewById(id);
      if (containerDashboardNews == null) {
        break missingId;
      }

      id = R.id.container_dog;
      LinearLayout containerDog = rootView.findViewById(id);
      if (containerDog == null) {
        break missingId;
      }

      id = R.id.container_map_data;
      LinearLayout containerMapData = rootView.findViewById(id);
      if (containerMapData == null) {
        break missingId;
      }

      id = R.id.container_table;
      LinearLayout containerTable = rootView.findViewById(id);
      if (containerTable == null) {
        break missingId;
      }

      id = R.id.text_language;
      TextView textLanguage = rootView.findViewById(id);
      if (textLanguage == null) {
        break missingId;
      }

      id = R.id.title_data_1;
      TextView titleData1 = rootView.findViewById(id);
      if (titleData1 == null) {
        break missingId;
      }

      id = R.id.txt_conctact;
      TextView txtConctact = rootView.findViewById(id);
      if (txtConctact == null) {
        break missingId;
      }

      id = R.id.txt_idea;
      TextView txtIdea = rootView.findViewById(id);
      if (txtIdea == null) {
        break missingId;
      }

      id = R.id.txt_last_updated;
      TextView txtLastUpdated = rootView.findViewById(id);
      if (txtLastUpdated == null) {
        break missingId;
      }

      id = R.id.txt_news_hint;
      TextView txtNewsHint = rootView.findViewById(id);
      if (txtNewsHint == null) {
        break missingId;
      }

      id = R.id.txt_table_locality_hint;
      TextView txtTableLocalityHint = rootView.findViewById(id);
      if (txtTableLocalityHint == null) {
        break missingId;
      }

      id = R.id.txt_version;
      TextView txtVersion = rootView.findViewById(id);
      if (txtVersion == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another type passes every lookup
      // and then fails with ClassCastException.
      return new LayoutDrawerBinding((LinearLayout) rootView, containerComparator,
          containerDashboardNews, containerDog, containerMapData, containerTable, textLanguage,
          titleData1, txtConctact, txtIdea, txtLastUpdated, txtNewsHint, txtTableLocalityHint,
          txtVersion);
    }
    // getResourceName gives the full name, e.g. "io.galretro.restriccions:id/txt_version", so the
    // message points to the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
