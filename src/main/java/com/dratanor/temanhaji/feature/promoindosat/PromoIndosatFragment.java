/*
 * Shows a web page inside a WebView, using the promo link from the first data setting of the API's
 * whole data model when one is present and the default url otherwise. A chrome client copies
 * page-load progress onto a progress bar, hiding it at completion and showing it again when a new
 * load starts. Back presses step through the WebView's own history before letting the caller
 * handle them.
 */
package com.dratanor.temanhaji.feature.promoindosat;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dratanor.temanhaji.R;
import com.dratanor.temanhaji.appbase.fragment.BaseFragment;
import com.dratanor.temanhaji.appbase.fragment.BaseFragmentBinding;
import com.dratanor.temanhaji.databinding.PromoIndosatFragmentBinding;
import com.dratanor.temanhaji.network.API;
import com.dratanor.temanhaji.network.datamodel.WholeDataModel;

public class PromoIndosatFragment extends BaseFragmentBinding<PromoIndosatFragmentBinding> {

    public static final String TAG = PromoIndosatFragment.class.getSimpleName();

    private String url = "https://promo.example/haji";

    @Override
    protected Setup onSetup() {
        return new Setup(TAG, R.layout.promo_indosat_fragment);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        WholeDataModel wholeDataModel = API.Loader.getApi().getWholeDataModel();
        // The link replaces the default only when the model, its setting list, the list's first
        // entry and a non-empty link all exist; a null or empty value at any step keeps the
        // default.
        if (wholeDataModel != null && wholeDataModel.getDataSetting() != null && !wholeDataModel.getDataSetting().isEmpty()
                && !TextUtils.isEmpty(wholeDataModel.getDataSetting().get(0).getPromoLink()))
            url = wholeDataModel.getDataSetting().get(0).getPromoLink();

        // WebChromeClient reports progress from 0 to 100, so this max lets the raw value be used
        // directly.
        binding.progressBar.setMax(100);
        // Setting a plain WebViewClient keeps link taps loading inside this WebView instead of
        // opening an external browser.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressBar.setProgress(newProgress);
                // For example, progress 100 reaches the max and hides the bar; a later report of
                // 10 from a new page makes it visible again.
                if (newProgress >= binding.progressBar.getMax()) {
                    binding.progressBar.setVisibility(View.GONE);
                } else if (binding.progressBar.getVisibility() == View.GONE) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                }
            }
        });
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // DOM storage is turned on for pages that use web storage APIs.
        webSettings.setDomStorageEnabled(true);

        binding.webView.loadUrl(url);
    }

    @Override
    public boolean onBackPress() {
        boolean status = false;

        // Returns true only when a history step was taken, so a false result tells the caller the
        // back press is still unhandled.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
            status = true;
        }

        return status;
    }
}
