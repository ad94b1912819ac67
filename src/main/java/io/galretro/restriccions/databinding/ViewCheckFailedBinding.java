/*
 * Binds the view_check_failed layout, a MaterialCardView holding a Lottie animation, two
 * MaterialButtons and three TextViews. inflate builds the tree, optionally attaches it, and hands
 * the root to bind. bind looks up the six children in a fixed order and throws on the first one
 * missing, and only then builds the binding. The ids and field types match
 * ViewCheckSucceededBinding, but this class inflates its own layout.
 */
package io.galretro.restriccions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import io.galretro.restriccions.R;

/**
 * Every field is set once by the private constructor, which only bind calls after all lookups
 * succeed, so no field is null on a returned binding.
 */
public final class ViewCheckFailedBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final MaterialButton btnMap;

  @NonNull
  public final MaterialButton btnRestrictionsMoreInfo;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtLocalities;

  @NonNull
  public final TextView txtStatus;

  private ViewCheckFailedBinding(@NonNull MaterialCardView rootView,
      @NonNull LottieAnimationView animation, @NonNull MaterialButton btnMap,
      @NonNull MaterialButton btnRestrictionsMoreInfo, @NonNull TextView txtDescription,
      @NonNull TextView txtLocalities, @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.animation = animation;
    this.btnMap = btnMap;
    this.btnRestrictionsMoreInfo = btnRestrictionsMoreInfo;
    this.txtDescription = txtDescription;
    this.txtLocalities = txtLocalities;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params, but the view is added only below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_check_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws with the card already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ViewCheckFailedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out with id left at that view's id. For example, if btn_map is
    // missing, animation was found, id is R.id.btn_map, and the four later views are never
    // searched.
    missingId: {
      id = R.id.animation;
      // Assigning the generic findViewById result to LottieAnimationView casts it, so a view with
      // this id but another class throws ClassCastException.
      LottieAnimationView animation = rootView.findViewById(id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.btn_map;
      MaterialButton btnMap = rootView.findViewById(id);
      if (btnMap == null) {
        break missingId;
      }

      id = R.id.btn_restrictions_more_info;
      MaterialButton btnRestrictionsMoreInfo = rootView.findViewById(id);
      if (btnRestrictionsMoreInfo == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = rootView.findViewById(id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_localities;
      TextView txtLocalities = rootView.findViewById(id);
      if (txtLocalities == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = rootView.findViewById(id);
      if (txtStatus == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView only here, after all six lookups, so a root of a
      // different type is the last failure to surface.
      return new ViewCheckFailedBinding((MaterialCardView) rootView, animation, btnMap,
          btnRestrictionsMoreInfo, txtDescription, txtLocalities, txtStatus);
    }
    // getResourceName gives the full name, e.g. "io.galretro.restriccions:id/txt_status".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
