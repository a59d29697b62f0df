package com.garmelin;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the page whose URL comes in the "web" extra. Links open in the same WebView.
 */
public class WebActivity extends AppCompatActivity {
	
	private WebView webview1;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.web);
		webview1 = (WebView) findViewById(R.id.webview1);
		webview1.setWebViewClient(new WebViewClient());
		webview1.loadUrl(getUrl());
	}
	
	protected String getUrl() {
		return getIntent().getStringExtra("web");
	}
}
