/*
 * Sticky-tab holder that renders an HTML string in a ContentWebView and opens the same HTML in
 * WebViewActivity on a confirmed single tap. The constructor sets up the web view's settings and
 * wires its touch, focus, layout and client listeners, each given this holder. htmlContent is
 * shared by bind, createHolder and the tap listener. bind loads only while contentLoaded is unset,
 * and createHolder sets that flag whenever it loads.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.ImageView;

public final class WebTabHolder extends StickyTabBase {
    /**
     * Read by the tap listener; null or empty content leaves taps unhandled.
     */
    String htmlContent;
    Context context;
    GestureDetector gestureDetector;
    boolean openInBrowser;
    private ImageView expandButton;
    private ContentWebView webView;
    private boolean contentLoaded;

    public WebTabHolder(Context context, View view, boolean openInBrowser) {
        super(context, view);
        this.openInBrowser = openInBrowser;
        this.context = context;
        this.gestureDetector = new GestureDetector(context,
                new SingleTapListener(openInBrowser));
        webView = (ContentWebView) view.findViewById(R.id.layout_web_view);
        expandButton = (ImageView) view.findViewById(R.id.layout_expand_button);
        expandButton.setOnClickListener(new WebExpandClickListener(this));
        webView.setOnTouchListener(new WebViewTouchListener(this));

        // JavaScript and automatic image loading are on, and LOAD_CACHE_ELSE_NETWORK serves cached
        // copies, even stale ones, before going to the network.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        webView.setWebChromeClient(new NoFocusWebChromeClient(this));
        webView.setOnFocusChangeListener(new WebViewFocusListener(this));
        webView.setWebViewClient(new RefreshWebViewClient(this));

        // Overview mode with a wide viewport fits wide content to the view's width.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.addOnLayoutChangeListener(new WebViewLayoutListener(this));

        WebViewHelper.init(webView);
    }

    /**
     * Loads the models' string value as HTML, only once.
     */
    @Override
    public final void bind(Object models, int position) {
        super.bind(models, position);

        // Once content is loaded, later binds of this holder keep it even if models change, so a
        // reused holder shows its first HTML.
        if (this.contentLoaded) {
            return;
        }

        // Null models leave contentLoaded unset, so a later bind with content can still load.
        if (models == null) {
            return;
        }

        // String.valueOf renders any model through its toString.
        this.htmlContent = String.valueOf(models);

        // Progress is shown before loading starts.
        DialogUtils.showProgress();
        webView.loadDataWithBaseURL(null, htmlContent,
                "text/html", "UTF-8", null);
        this.contentLoaded = true;
    }

    @Override
    public final void setRecyclerView(StickyRecycler recyclerView) {
        // Replaces the focus listener set in the constructor with the recycler-aware one.
        super.setRecyclerView(recyclerView);
        webView.setRecyclerView(recyclerView);
        webView.setOnFocusChangeListener(new RecyclerFocusListener(this));
    }

    @Override
    public final StickyTabBase createHolder(ViewGroup parent, int viewType,
            Object model) {
        String html = ((ContentItem) model).html;
        // Unlike bind, this path reloads whenever the model has HTML, even if content was already
        // loaded.
        if (html != null) {
            this.htmlContent = html;
            webView.loadDataWithBaseURL(null, this.htmlContent,
                    "text/html", "UTF-8", null);
            this.contentLoaded = true;
        }
        return super.createHolder(parent, viewType, model);
    }

    final class SingleTapListener extends
            GestureDetector.SimpleOnGestureListener {
        private boolean openInBrowser;
        private WebTabHolder fragment;

        public SingleTapListener(boolean openInBrowser) {
            this.fragment = WebTabHolder.this;
            this.openInBrowser = openInBrowser;
        }

        @Override
        public final boolean onSingleTapConfirmed(MotionEvent e) {
            // Returning false leaves the tap unconsumed when there is no HTML.
            if (TextUtils.isEmpty(this.fragment.htmlContent)) {
                return false;
            }
            if (fragment.openInBrowser) {
                Intent intent = new Intent(fragment.context,
                        WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("com.torlanix.product.productplus.webviewContent",
                        WebTabHolder.this.htmlContent);
                intent.putExtras(bundle);
                fragment.context.startActivity(intent);
            } else {
                Intent intent = new Intent(fragment.context,
                        WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("com.torlanix.product.productplus.webviewContent",
                        WebTabHolder.this.htmlContent);
                intent.putExtras(bundle);
                fragment.context.startActivity(intent);
            }
            return true;
        }
    }
}
