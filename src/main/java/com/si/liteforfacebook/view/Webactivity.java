/*
 * Normalmode inherits this onCreate unchanged, so the two viewers differ only by the address their
 * intent carries.
 */
package com.si.liteforfacebook.view;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.si.liteforfacebook.R;

/**
 * Loads the "Address" extra in a WebView; its WebViewClient keeps link navigation inside it.
 */
public class Webactivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        // The WebView settings stay at their defaults, so pages run without JavaScript.
        WebView webView = findViewById(R.id.webview);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("Address"));
    }
}
