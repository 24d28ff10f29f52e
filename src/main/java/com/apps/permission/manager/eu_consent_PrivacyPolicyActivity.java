/*
 * Shows a fixed privacy policy web page in a WebView and keeps every followed link inside that
 * view. The PolicyWebViewClient opens a loading dialog when each page starts and dismisses it when
 * the page finishes. The dialog lives in a shared field, so onDestroy and the next page start can
 * also dismiss it.
 */
package com.apps.permission.manager;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.app.permission.manager.devxsystem.R;

public class eu_consent_PrivacyPolicyActivity extends Activity {
    public WebView webView;

    @Override
    public void onBackPressed() {
        // Closes the screen at once instead of stepping back through pages opened inside the
        // WebView.
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.eu_consent_privacy_policy);

        webView = findViewById(R.id.webView);

        webView.setWebViewClient(new PolicyWebViewClient());
        // Wide viewport with overview mode fits the page width to the screen at first, and the two
        // zoom settings let the user pinch to zoom.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.loadUrl("https://privacy-policy.example/home");

    }

    /**
     * Closes the loading dialog of a page still loading, so that it doesn't outlive the screen.
     */
    @Override
    public void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    // Loading Dialog
    public Dialog loadingDialog;
    public TextView messageText;

    public class PolicyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true after loading the URL here tells the WebView the request is handled,
            // so links do not leave for another app.
            view.loadUrl(url);
            return true;
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // A new dialog is built on every page start, including each link followed inside the
            // view, and replaces the previous page's one.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            // The field is null until the first page starts; after that it holds the latest dialog
            // even once that dialog is dismissed.
            loadingDialog = new Dialog(eu_consent_PrivacyPolicyActivity.this, R.style.TransparentBackground);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(R.layout.eu_consent_dialog_loading);

            messageText = loadingDialog.findViewById(R.id.dialog_loading_txt_message);
            messageText.setTypeface(Typeface.createFromAsset(getAssets(), "Roboto-Regular.ttf"));
            messageText.setText("Fetching Privacy & Policy");

            loadingDialog.show();

        }

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }
}
