/*
 * Binds the web-view screen, a LinearLayout root that holds an ad, a toolbar and a WebView.
 * inflate inflates activity_web_view and passes the root to bind, which looks up the three
 * children in order and throws at the first one missing.
 */
package io.galretro.restriccions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;

import io.galretro.restriccions.R;

public final class ActivityWebViewBinding implements ViewBinding {
    public final AdView adView;
    public final MaterialToolbar toolbar;
    public final WebView webview;
    private final LinearLayout rootView;

    private ActivityWebViewBinding(LinearLayout rootView, AdView adView, MaterialToolbar toolbar, WebView webview) {
        this.rootView = rootView;
        this.adView = adView;
        this.toolbar = toolbar;
        this.webview = webview;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityWebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it
     * directly.
     */
    public static ActivityWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order adView, toolbar, webview. If adView is absent, the others are never
     * looked up and adView is the ID reported.
     */
    public static ActivityWebViewBinding bind(View rootView) {
        int id;
        AdView adView = rootView.findViewById(R.id.adView);
        if (adView != null) {
            MaterialToolbar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar != null) {
                WebView webview = rootView.findViewById(R.id.webview);
                if (webview != null) {
                    // Requires a LinearLayout root; any other type throws ClassCastException here.
                    return new ActivityWebViewBinding((LinearLayout) rootView, adView, toolbar, webview);
                }
                id = R.id.webview;
            } else {
                id = R.id.toolbar;
            }
        } else {
            id = R.id.adView;
        }
        // Builds the message from the full resource name, for example "<package>:id/webview".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
