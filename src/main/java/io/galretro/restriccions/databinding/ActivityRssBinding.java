/*
 * Binds the news-list screen, whose root is a LinearLayout holding an ad, a RecyclerView for
 * entries, a toolbar, an error panel with a retry button, an animation, title and description
 * texts, and an included loading layout. inflate inflates activity_rss and passes the root to
 * bind. bind looks up each child in a fixed order and throws at the first one that is missing. The
 * resulting object exposes the children as final fields and keeps no other state.
 */
package io.galretro.restriccions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import io.galretro.restriccions.R;

public final class ActivityRssBinding implements ViewBinding {
    public final AdView adView;
    public final LottieAnimationView animation;
    public final MaterialButton btnRetry;
    public final LinearLayout containerError;
    public final RecyclerView recyclerRss;
    public final MaterialToolbar toolbar;
    public final TextView txtErrorDescription;
    public final TextView txtErrorTitle;
    /**
     * Holds a nested binding that wraps the included view_loading view, not the view itself.
     */
    public final ViewRssLoadingBinding viewLoading;
    private final LinearLayout rootView;

    /**
     * Private, so instances come only from bind, which checks every argument for null first.
     */
    private ActivityRssBinding(LinearLayout rootView, AdView adView, LottieAnimationView animation, MaterialButton btnRetry, LinearLayout containerError, RecyclerView recyclerRss, MaterialToolbar toolbar, TextView txtErrorDescription, TextView txtErrorTitle, ViewRssLoadingBinding viewLoading) {
        this.rootView = rootView;
        this.adView = adView;
        this.animation = animation;
        this.btnRetry = btnRetry;
        this.containerError = containerError;
        this.recyclerRss = recyclerRss;
        this.toolbar = toolbar;
        this.txtErrorDescription = txtErrorDescription;
        this.txtErrorTitle = txtErrorTitle;
        this.viewLoading = viewLoading;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityRssBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated without attaching and added by hand afterwards, so bind gets the
     * inflated root. parent must be non-null when attachToParent is true.
     */
    public static ActivityRssBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_rss, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The checks are nested in a fixed order, so only the first missing ID is reported. For
     * example, if recycler_rss is absent, id becomes R.id.recycler_rss and toolbar and the later
     * views are never looked up.
     */
    public static ActivityRssBinding bind(View rootView) {
        int id;
        AdView adView = rootView.findViewById(R.id.adView);
        if (adView != null) {
            LottieAnimationView animation = rootView.findViewById(R.id.animation);
            if (animation != null) {
                MaterialButton btnRetry = rootView.findViewById(R.id.btn_retry);
                if (btnRetry != null) {
                    // Here the error panel is a plain LinearLayout found directly. In the
                    // main-screen binding, the field with the same name wraps an included layout.
                    LinearLayout containerError = rootView.findViewById(R.id.container_error);
                    if (containerError != null) {
                        RecyclerView recyclerRss = rootView.findViewById(R.id.recycler_rss);
                        if (recyclerRss != null) {
                            MaterialToolbar toolbar = rootView.findViewById(R.id.toolbar);
                            if (toolbar != null) {
                                TextView txtErrorDescription = rootView.findViewById(R.id.txt_error_description);
                                if (txtErrorDescription != null) {
                                    TextView txtErrorTitle = rootView.findViewById(R.id.txt_error_title);
                                    if (txtErrorTitle != null) {
                                        View viewview_loading = rootView.findViewById(R.id.view_loading);
                                        if (viewview_loading != null) {
                                            ViewRssLoadingBinding viewLoading = ViewRssLoadingBinding.bind(viewview_loading);
                                            // rootView must be a LinearLayout. The cast runs only
                                            // after all lookups succeed, so a missing child is
                                            // reported before a wrong root type would be.
                                            return new ActivityRssBinding((LinearLayout) rootView, adView, animation, btnRetry, containerError, recyclerRss, toolbar, txtErrorDescription, txtErrorTitle, viewLoading);
                                        }
                                        id = R.id.view_loading;
                                    } else {
                                        id = R.id.txt_error_title;
                                    }
                                } else {
                                    id = R.id.txt_error_description;
                                }
                            } else {
                                id = R.id.toolbar;
                            }
                        } else {
                            id = R.id.recycler_rss;
                        }
                    } else {
                        id = R.id.container_error;
                    }
                } else {
                    id = R.id.btn_retry;
                }
            } else {
                id = R.id.animation;
            }
        } else {
            id = R.id.adView;
        }
        // Turns the ID into its package:type/entry name, for example "<package>:id/toolbar", so
        // the exception names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
