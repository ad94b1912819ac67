/*
 * Binds a placeholder row for the loading state: a LinearLayout root with three child views, each
 * held only as a plain View. inflate inflates item_rss_loading and passes the root to bind. bind
 * looks up the children in order and throws at the first one missing, so every field of a returned
 * instance is non-null.
 */
package io.galretro.restriccions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import io.galretro.restriccions.R;

public final class ItemRssLoadingBinding implements ViewBinding {
    /**
     * Typed as plain View, so callers get only the base View API on these placeholders unless they
     * cast.
     */
    public final View viewDateLoading;
    public final View viewDescription;
    public final View viewTitleLoading;
    private final LinearLayout rootView;

    private ItemRssLoadingBinding(LinearLayout rootView, View viewDateLoading, View viewDescription, View viewTitleLoading) {
        this.rootView = rootView;
        this.viewDateLoading = viewDateLoading;
        this.viewDescription = viewDescription;
        this.viewTitleLoading = viewTitleLoading;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemRssLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemRssLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_rss_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemRssLoadingBinding bind(View rootView) {
        int id;
        // Lookups run date, then description, then title. The first null stops the chain, so if
        // the date view is absent, only view_date_loading is reported.
        View viewview_date_loading = rootView.findViewById(R.id.view_date_loading);
        if (viewview_date_loading != null) {
            View viewDescription = rootView.findViewById(R.id.view_description);
            if (viewDescription != null) {
                View viewview_title_loading = rootView.findViewById(R.id.view_title_loading);
                if (viewview_title_loading != null) {
                    // Casts the root to LinearLayout only after all three children are found; a
                    // root of another type throws ClassCastException here.
                    return new ItemRssLoadingBinding((LinearLayout) rootView, viewview_date_loading, viewDescription, viewview_title_loading);
                }
                id = R.id.view_title_loading;
            } else {
                id = R.id.view_description;
            }
        } else {
            id = R.id.view_date_loading;
        }
        // Resolves the missing ID to its package:type/entry name for the message; an ID that
        // cannot be resolved throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
