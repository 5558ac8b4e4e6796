/*
 * Shows one quiz page from the app's assets in a WebView under a heading; both the page and the
 * heading come from intent extras set by HomeActivity. Back presses step through the WebView's
 * history before leaving the activity.
 */
package com.evnefen.book.gk.sciencequizinhindi.scienceinhindi.generalscience.forsscrailway;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import compat.CompatActivity;

import listeners.QuizWebViewClient;

public class WebViewActivity extends CompatActivity {

    public WebView webView;
    public TextView titleView;
    public String pageTitle, pageName;

    @Override
    public final void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBar().applyDisplayOptions();
        getBar().applyHomeOptions();
        getBar().setBarElevation(0.0F);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_web_view);

        webView = findViewById(R.id.webview);
        titleView = findViewById(R.id.title_view);

        pageTitle = getIntent().getStringExtra("PASS_TITLE2");
        pageName = getIntent().getStringExtra("PASS_TITLE1");

        titleView.setText(pageTitle);
        WebSettings webSettings = webView.getSettings();
        // Scripts are enabled for the quiz pages, and QuizWebViewClient is given control over page
        // loading.
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new QuizWebViewClient(this));

        webView.loadUrl("file:///android_asset/mcq/" + pageName + ".html");
    }

}
