/*
 * Loads the URL from the fragment arguments into a WebView with JavaScript and DOM storage
 * enabled, and shows a progress bar until loading completes. Back first steps through the page's
 * own history and only then leaves the screen.
 */
package com.dratanor.temanhaji.feature.webview;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dratanor.temanhaji.R;
import com.dratanor.temanhaji.appbase.fragment.BaseFragmentBinding;
import com.dratanor.temanhaji.databinding.WebViewFragmentBinding;

/**
 * Shows the web page behind a banner. Back goes back inside the page first.
 */
public class WebviewFragment extends BaseFragmentBinding<WebViewFragmentBinding> {

    public static final String TAG = WebviewFragment.class.getSimpleName();
    private static final String EXTRA_URL = "WebviewFragment.url";

    /**
     * Callers use this bundle as the fragment's arguments so onViewCreated finds the URL under
     * EXTRA_URL.
     */
    public static Bundle newBundle(String url) {
        Bundle args = new Bundle();
        args.putString(EXTRA_URL, url);
        return args;
    }

    @Override
    protected Setup onSetup() {
        return new Setup(TAG, R.layout.web_view_fragment);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.progressBar.setMax(100);
        // A plain WebViewClient keeps navigation to links inside this WebView instead of handing
        // it to another app.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressBar.setProgress(newProgress);
                // The bar hides at its max of 100; any lower value, such as when a new page starts
                // loading, shows it again.
                binding.progressBar.setVisibility(newProgress >= binding.progressBar.getMax() ? View.GONE : View.VISIBLE);
            }
        });
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.loadUrl(getArguments().getString(EXTRA_URL));
    }

    @Override
    public boolean onBackPress() {
        // True means the back press was used inside the page; false lets the host handle it.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        }
        return false;
    }
}
