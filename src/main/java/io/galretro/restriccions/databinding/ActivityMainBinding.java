/*
 * Wraps the inflated main-screen layout, whose root is a DrawerLayout, and exposes each required
 * child view as a final field, together with bindings for four included sub-layouts. Callers get
 * an instance either from inflate, which inflates the activity_main layout and then hands its root
 * to bind, or by calling bind on a tree that is already inflated. bind looks up the children by ID
 * in a fixed order and throws at the first lookup that returns null, so a returned instance never
 * holds a null field. Once built, the object holds no mutable state.
 */
package io.galretro.restriccions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import io.galretro.restriccions.R;

public final class ActivityMainBinding implements ViewBinding {
    public final AdView adView;
    public final ImageButton btnDashboard;
    public final ImageButton btnMap;
    public final MaterialButton btnMoreNews;
    public final MaterialCardView cardLastNews;
    /**
     * Holds a binding made from the container_drawer view, not the view itself, so that layout's
     * children are reached through this object.
     */
    public final LayoutDrawerBinding containerDrawer;
    public final ViewCheckFailedBinding containerError;
    public final LinearLayout containerLastNews;
    public final LinearLayout containerRestrictions;
    public final LinearLayout containerSpinners;
    public final ShimmerFrameLayout containerSpinnersLoading;
    public final ViewCheckSucceededBinding containerSuccess;
    /**
     * Points to the same object as rootView, because bind fills it by casting the root instead of
     * looking it up; drawer and getRoot() therefore return one view.
     */
    public final DrawerLayout drawer;
    public final ItemRssMainBinding itemRss;
    public final NavigationView navDrawer;
    public final SearchableSpinner spinnerFrom;
    public final SearchableSpinner spinnerTo;
    public final TextView txtLabelNews;
    public final TextView txtMain;
    /**
     * Private and reachable only through getRoot, which returns it with its DrawerLayout type.
     */
    private final DrawerLayout rootView;

    /**
     * Private, so bind is the only way to build an instance, and bind passes non-null values only.
     */
    private ActivityMainBinding(DrawerLayout rootView, AdView adView, ImageButton btnDashboard, ImageButton btnMap, MaterialButton btnMoreNews, MaterialCardView cardLastNews, LayoutDrawerBinding containerDrawer, ViewCheckFailedBinding containerError, LinearLayout containerLastNews, LinearLayout containerRestrictions, LinearLayout containerSpinners, ShimmerFrameLayout containerSpinnersLoading, ViewCheckSucceededBinding containerSuccess, DrawerLayout drawer, ItemRssMainBinding itemRss, NavigationView navDrawer, SearchableSpinner spinnerFrom, SearchableSpinner spinnerTo, TextView txtLabelNews, TextView txtMain) {
        this.rootView = rootView;
        this.adView = adView;
        this.btnDashboard = btnDashboard;
        this.btnMap = btnMap;
        this.btnMoreNews = btnMoreNews;
        this.cardLastNews = cardLastNews;
        this.containerDrawer = containerDrawer;
        this.containerError = containerError;
        this.containerLastNews = containerLastNews;
        this.containerRestrictions = containerRestrictions;
        this.containerSpinners = containerSpinners;
        this.containerSpinnersLoading = containerSpinnersLoading;
        this.containerSuccess = containerSuccess;
        this.drawer = drawer;
        this.itemRss = itemRss;
        this.navDrawer = navDrawer;
        this.spinnerFrom = spinnerFrom;
        this.spinnerTo = spinnerTo;
        this.txtLabelNews = txtLabelNews;
        this.txtMain = txtMain;
    }

    @Override
    public DrawerLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the view is not attached to anything and its XML layout params
     * are not resolved against a container.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, and the view is added with addView afterwards, so
     * bind always receives the inflated root and not the parent. When attachToParent is true,
     * parent must not be null; when it is false, a parent only lets the inflater build layout
     * params for the root.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup sits inside the previous null check, so the first ID missing in this order is
     * the one reported. For example, if adView and btn_dashboard exist but btn_map does not, id
     * becomes R.id.btn_map and none of the later lookups run. rootView must be a DrawerLayout,
     * because it is cast for both the root and the drawer field.
     */
    public static ActivityMainBinding bind(View rootView) {
        int id;
        AdView adView = rootView.findViewById(R.id.adView);
        if (adView != null) {
            ImageButton btnDashboard = rootView.findViewById(R.id.btn_dashboard);
            if (btnDashboard != null) {
                ImageButton btnMap = rootView.findViewById(R.id.btn_map);
                if (btnMap != null) {
                    MaterialButton btnMoreNews = rootView.findViewById(R.id.btn_more_news);
                    if (btnMoreNews != null) {
                        MaterialCardView cardLastNews = rootView.findViewById(R.id.card_last_news);
                        if (cardLastNews != null) {
                            // An included layout is first found as a plain View and then passed to
                            // its own binding's bind, which looks up that layout's children under
                            // it.
                            View viewcontainer_drawer = rootView.findViewById(R.id.container_drawer);
                            if (viewcontainer_drawer != null) {
                                LayoutDrawerBinding containerDrawer = LayoutDrawerBinding.bind(viewcontainer_drawer);
                                View viewcontainer_error = rootView.findViewById(R.id.container_error);
                                if (viewcontainer_error != null) {
                                    ViewCheckFailedBinding containerError = ViewCheckFailedBinding.bind(viewcontainer_error);
                                    LinearLayout containerLastNews = rootView.findViewById(R.id.container_last_news);
                                    if (containerLastNews != null) {
                                        LinearLayout containerRestrictions = rootView.findViewById(R.id.container_restrictions);
                                        if (containerRestrictions != null) {
                                            LinearLayout containerSpinners = rootView.findViewById(R.id.container_spinners);
                                            if (containerSpinners != null) {
                                                ShimmerFrameLayout containerSpinnersLoading = rootView.findViewById(R.id.container_spinners_loading);
                                                if (containerSpinnersLoading != null) {
                                                    View viewcontainer_success = rootView.findViewById(R.id.container_success);
                                                    if (viewcontainer_success != null) {
                                                        ViewCheckSucceededBinding containerSuccess = ViewCheckSucceededBinding.bind(viewcontainer_success);
                                                        // The drawer field comes from a cast of rootView,
                                                        // not from findViewById, so it can never be reported
                                                        // missing. A root of any other type throws
                                                        // ClassCastException here, after every earlier
                                                        // lookup has succeeded.
                                                        DrawerLayout drawer = (DrawerLayout) rootView;
                                                        View viewitem_rss = rootView.findViewById(R.id.item_rss);
                                                        if (viewitem_rss != null) {
                                                            ItemRssMainBinding itemRss = ItemRssMainBinding.bind(viewitem_rss);
                                                            NavigationView navDrawer = rootView.findViewById(R.id.nav_drawer);
                                                            if (navDrawer != null) {
                                                                SearchableSpinner spinnerFrom = rootView.findViewById(R.id.spinner_from);
                                                                if (spinnerFrom != null) {
                                                                    SearchableSpinner spinnerTo = rootView.findViewById(R.id.spinner_to);
                                                                    if (spinnerTo != null) {
                                                                        TextView txtLabelNews = rootView.findViewById(R.id.txt_label_news);
                                                                        if (txtLabelNews != null) {
                                                                            TextView txtMain = rootView.findViewById(R.id.txt_main);
                                                                            if (txtMain != null) {
                                                                                // Reached only when every lookup has returned a
                                                                                // view. The root is cast again so that getRoot can
                                                                                // return the DrawerLayout type.
                                                                                return new ActivityMainBinding((DrawerLayout) rootView, adView, btnDashboard, btnMap, btnMoreNews, cardLastNews, containerDrawer, containerError, containerLastNews, containerRestrictions, containerSpinners, containerSpinnersLoading, containerSuccess, drawer, itemRss, navDrawer, spinnerFrom, spinnerTo, txtLabelNews, txtMain);
                                                                            }
                                                                            // Reached only when txt_main is the first missing
                                                                            // ID. Each else branch below records its own ID in
                                                                            // the same way, working outward to adView.
                                                                            id = R.id.txt_main;
                                                                        } else {
                                                                            id = R.id.txt_label_news;
                                                                        }
                                                                    } else {
                                                                        id = R.id.spinner_to;
                                                                    }
                                                                } else {
                                                                    id = R.id.spinner_from;
                                                                }
                                                            } else {
                                                                id = R.id.nav_drawer;
                                                            }
                                                        } else {
                                                            id = R.id.item_rss;
                                                        }
                                                    } else {
                                                        id = R.id.container_success;
                                                    }
                                                } else {
                                                    id = R.id.container_spinners_loading;
                                                }
                                            } else {
                                                id = R.id.container_spinners;
                                            }
                                        } else {
                                            id = R.id.container_restrictions;
                                        }
                                    } else {
                                        id = R.id.container_last_news;
                                    }
                                } else {
                                    id = R.id.container_error;
                                }
                            } else {
                                id = R.id.container_drawer;
                            }
                        } else {
                            id = R.id.card_last_news;
                        }
                    } else {
                        id = R.id.btn_more_news;
                    }
                } else {
                    id = R.id.btn_map;
                }
            } else {
                id = R.id.btn_dashboard;
            }
        } else {
            id = R.id.adView;
        }
        // getResourceName gives the full package:type/entry form, so the message reads like
        // "Missing required view with ID: <package>:id/txt_main". It throws
        // Resources.NotFoundException if the ID cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        // Apart from the return above, throwing here is the only way out of bind, so a partly
        // found layout never yields a binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
