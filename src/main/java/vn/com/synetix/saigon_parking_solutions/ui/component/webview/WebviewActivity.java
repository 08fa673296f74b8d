/*
 * Shows a web page whose address arrives in the launching intent. initializePresenter applies the
 * current language to the resources, then presenter.getExtra reads the link and calls back
 * displayWebview. displayWebview configures the WebView, loads the link and makes pull-to-refresh
 * run the same setup again. Links tapped inside the page load in the same WebView through
 * MyWebViewClient.
 */
package vn.com.synetix.saigon_parking_solutions.ui.component.webview;

import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import vn.com.synetix.saigon_parking_solutions.App;
import vn.com.synetix.saigon_parking_solutions.R;
import vn.com.synetix.saigon_parking_solutions.ui.base.BaseActivity;
import vn.com.synetix.saigon_parking_solutions.utils.CommonUtils;

public class WebviewActivity extends BaseActivity implements WebviewContract.View {

    @Inject
    WebviewPresenter presenter;

//===========-- UIs --===========//

    @Nullable
    @BindView(R.id.webview)
    WebView webview;

    @Nullable
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

//===========-- Initialize --===========//

    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext()).getMainComponent().inject(this);
    }

    @Override
    protected void initialize() {

    }

    @Override
    protected void initializePresenter() {
        super.presenter = presenter;
        // The view is set before getExtra, because getExtra calls displayWebview through
        // getView().
        presenter.setView(this);
        // Applies App's current language to this activity's resources before the page is
        // displayed.
        CommonUtils.updateResources(this, App.getInstance().getLanguageCurrent());
        presenter.getExtra(this);
        presenter.setActivity(this);
    }

    @OnClick({})
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }


    @Override
    public void displayWebview(String link) {
        // The refresh spinner stops as soon as the reload begins, not when the page finishes.
        swipeRefresh.setRefreshing(false);

        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true); // enable javascript

        webview.getSettings().setAllowFileAccess(true);
        webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // LOAD_CACHE_ELSE_NETWORK uses a cached copy even if it has expired, and goes to the
        // network only when nothing is cached.
        webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webview.getSettings().setAppCacheEnabled(true);

        webview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        webSettings.setEnableSmoothTransition(true);

        // Sends in-page navigation through MyWebViewClient instead of the default handling.
        webview.setWebViewClient(new MyWebViewClient());

        webview.loadUrl(link);
        webview.requestFocus();

        // The listener is replaced on every call. A refresh reruns this whole method with the same
        // link, not a plain webview.reload.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                displayWebview(link);
            }
        });
    }


    @Override
    protected void onConnectedService() {

    }

    @Override
    protected void onDisconnectedService() {

    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the url here and returning true keeps navigation inside this WebView.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.webview_activity;
    }
}
