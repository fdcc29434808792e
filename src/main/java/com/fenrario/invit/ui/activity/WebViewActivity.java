/*
 * Shows a web page whose title and url arrive as intent extras, with the title in the toolbar and
 * load progress in a ProgressBar. onCreate runs initView, initToolbar and initWeb in that order,
 * because the last two read the title and url fields that initView sets. The private
 * WebChromeClient subclass passes each progress change to setLoadProgress.
 */
package com.fenrario.invit.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrario.invit.BaseApp;
import com.fenrario.invit.R;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.text.MyTextView;

public class WebViewActivity extends BaseApp{

    private static final String TAG = WebViewActivity.class.getSimpleName();

    @BindView(R.id.webView) public WebView webView;
    @BindView(R.id.progressBar) public ProgressBar progressBar;
    @BindView(R.id.navTitle) public MyTextView navTitle;
    @BindView(R.id.navAction) public RelativeLayout navAction;

    private String title, url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        getDeps().inject(this);
        ButterKnife.bind(this);

        initView();
        initToolbar();
        initWeb();
    }

    private void initView() {
        Bundle b = getIntent().getExtras();
        // With no extras, the default error message is shown and finish is requested.
        if(b == null){
            Utils.showMessage(getApplicationContext(), getResources().getString(R.string.default_error));
            finish();
            return;
        }

        title = b.getString("title");
        url = b.getString("url");
    }

    private void initToolbar() {
        navTitle.setText(title);
        navAction.setVisibility(View.GONE);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWeb() {
        // A plain WebViewClient keeps link navigation inside this WebView. The chrome client is
        // set separately because it is the one that receives progress updates.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new MyWebViewClient());
        // WebChromeClient reports progress from 0 to 100, which matches ProgressBar's default
        // maximum.
        progressBar.setProgress(0);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
    }

    public void setLoadProgress(int newProgress) {
        progressBar.setProgress(newProgress);
    }

    /**
     * The same method handles both the toolbar back button and the system Back key.
     */
    @OnClick(R.id.navBack) @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private class MyWebViewClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            WebViewActivity.this.setLoadProgress(newProgress);
            super.onProgressChanged(view, newProgress);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
