/*
 * Shows one web page in a WebView under a title bar, with a progress bar. jumpWebView puts a URL
 * and a title into intent extras. onCreate inflates the binding and calls initView, which reads
 * those extras, fills the title bar and sets up the WebView, loading the URL only when it is
 * non-empty. onDestroy wipes all WebStorage data and then destroys the WebView.
 */
package com.syvirio.widget.bx.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvirio.widget.bx.databinding.ActivityWebViewBinding;
import com.syvirio.widget.common.base.BaseActivity;
import com.syvirio.widget.common.utils.listener.DebouncedClickListener;

public class CommonWebViewActivity extends BaseActivity {

    /**
     * Read from the "url" extra; stays null when the extra is absent, and then nothing is loaded.
     */
    private String intentUrl;
    private String titleContent;

    /**
     * Assigned in onCreate before initView runs; every other method reads it, so none may run
     * before onCreate.
     */
    private ActivityWebViewBinding mViewBinding;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // WebStorage is a process-wide singleton, so this clears the DOM storage of every WebView
        // in the app, not only this page.
        WebStorage.getInstance().deleteAllData();
        // Relies on the binding from onCreate still being set; destroying the view releases the
        // WebView's native resources.
        mViewBinding.webView.destroy();
    }


    private void initListener() {
        mViewBinding.webView.getSettings().setJavaScriptEnabled(true);
        // Remote debugging of page contents turns on only when the application's manifest flags
        // are debuggable.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        // DOM storage lets pages use localStorage; onDestroy wipes this data when the screen
        // closes.
        mViewBinding.webView.getSettings().setDomStorageEnabled(true);
        mViewBinding.webView.getSettings().setUseWideViewPort(true);

        mViewBinding.webView.setWebViewClient(new WebViewClient() {

            @SuppressLint("SetTextI18n")
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                if (webView != null) {
                    webView.getTitle();
                }
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(webView, request, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {

                Log.e("TAG", "-= -==-=-=-" + request.getUrl().getHost() + "-" + request.getUrl().getScheme());
                // The default WebViewClient result is false, so every navigation keeps loading
                // inside this WebView.
                return super.shouldOverrideUrlLoading(webView, request);
            }
        });
        mViewBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress events that arrive after the activity starts finishing leave the bar
                // untouched.
                if (!isFinishing() && mViewBinding.progressBar != null) {
                    // At 100 the bar is hidden; any lower value, such as 40, sets the bar to that
                    // value and shows it, so a later navigation brings the bar back.
                    if (newProgress == 100) {
                        mViewBinding.progressBar.setVisibility(View.GONE);
                    } else {
                        mViewBinding.progressBar.setProgress(newProgress);
                        mViewBinding.progressBar.setVisibility(View.VISIBLE);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        if (!TextUtils.isEmpty(intentUrl)) {
            mViewBinding.webView.loadUrl(intentUrl);
        }
    }

    private void initTitleBar() {
        mViewBinding.backButton.setVisibility(View.VISIBLE);
        mViewBinding.closeButton.setVisibility(View.GONE);
        // A null or empty title is shown as an empty string.
        mViewBinding.titleText.setText(TextUtils.isEmpty(titleContent) ? "" : titleContent);
        mViewBinding.backButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                // Back only finishes this activity; the close button stays hidden.
                finish();
            }
        });
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity Context start this screen; the extra keys must
     * match the ones initView reads.
     */
    public static void jumpWebView(Context context, String url, String title) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", url);
        intent.putExtra("titleContent", title);
        context.startActivity(intent);
    }

    /**
     * The extras are read first because initTitleBar and initListener both use the fields, and
     * initListener ends by loading the URL.
     */
    public void initView() {
        if (getIntent() != null) {
            intentUrl = getIntent().getStringExtra("url");
            titleContent = getIntent().getStringExtra("titleContent");
        }
        initTitleBar();
        initListener();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = ActivityWebViewBinding.inflate(getLayoutInflater());
        setContentView(mViewBinding.getRoot());
        initView();
    }

}
