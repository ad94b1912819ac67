/*
 * Binds the single news item shown on the main screen, a LinearLayout with date and title texts.
 * It is reached through the main-screen binding's itemRss field or through its own inflate, which
 * uses item_rss_main. bind checks both children and throws naming the first one missing.
 */
package io.galretro.restriccions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import io.galretro.restriccions.R;

public final class ItemRssMainBinding implements ViewBinding {
    public final TextView txtDate;
    public final TextView txtTitle;
    private final LinearLayout rootView;

    private ItemRssMainBinding(LinearLayout rootView, TextView txtDate, TextView txtTitle) {
        this.rootView = rootView;
        this.txtDate = txtDate;
        this.txtTitle = txtTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemRssMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemRssMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_rss_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * txt_date is checked first. If both views are absent, only txt_date is reported, because the
     * title lookup is skipped.
     */
    public static ItemRssMainBinding bind(View rootView) {
        int id;
        TextView txtDate = rootView.findViewById(R.id.txt_date);
        if (txtDate != null) {
            TextView txtTitle = rootView.findViewById(R.id.txt_title);
            if (txtTitle != null) {
                // The root must be a LinearLayout; the cast runs only after both lookups succeed.
                return new ItemRssMainBinding((LinearLayout) rootView, txtDate, txtTitle);
            }
            id = R.id.txt_title;
        } else {
            id = R.id.txt_date;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
