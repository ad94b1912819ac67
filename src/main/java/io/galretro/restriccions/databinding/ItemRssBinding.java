/*
 * Binds one news-list row, a ConstraintLayout holding an image and date and title texts. inflate
 * inflates item_rss and passes the root to bind, which checks the three children in order and
 * throws naming the first one missing.
 */
package io.galretro.restriccions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.galretro.restriccions.R;

public final class ItemRssBinding implements ViewBinding {
    public final ImageView imgNew;
    public final TextView txtDate;
    public final TextView txtTitle;
    private final ConstraintLayout rootView;

    private ItemRssBinding(ConstraintLayout rootView, ImageView imgNew, TextView txtDate, TextView txtTitle) {
        this.rootView = rootView;
        this.imgNew = imgNew;
        this.txtDate = txtDate;
        this.txtTitle = txtTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemRssBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemRssBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_rss, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Order is img_new, txt_date, txt_title. If both the date and the title are absent, only
     * txt_date is reported, because the title lookup never runs.
     */
    public static ItemRssBinding bind(View rootView) {
        int id;
        ImageView imgNew = rootView.findViewById(R.id.img_new);
        if (imgNew != null) {
            TextView txtDate = rootView.findViewById(R.id.txt_date);
            if (txtDate != null) {
                TextView txtTitle = rootView.findViewById(R.id.txt_title);
                if (txtTitle != null) {
                    // The root must be a ConstraintLayout; the cast runs only after all three
                    // lookups succeed.
                    return new ItemRssBinding((ConstraintLayout) rootView, imgNew, txtDate, txtTitle);
                }
                id = R.id.txt_title;
            } else {
                id = R.id.txt_date;
            }
        } else {
            id = R.id.img_new;
        }
        // The exception carries the missing view's full resource name, for example
        // "<package>:id/txt_title".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
