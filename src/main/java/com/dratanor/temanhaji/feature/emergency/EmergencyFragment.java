/*
 * Shows the emergency information screen. On view creation it fetches the model from
 * EmergencyData, binds it to the layout and sends every button through one click listener. The
 * phone buttons open the dialer with the number filled in, and the tips button shows a popup with
 * the tips title and content. The address button opens a maps search for the embassy address.
 */
package com.dratanor.temanhaji.feature.emergency;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratanor.temanhaji.R;
import com.dratanor.temanhaji.appbase.fragment.BaseFragmentBinding;
import com.dratanor.temanhaji.appbase.tools.ContextTool;
import com.dratanor.temanhaji.databinding.EmergencyFragmentBinding;
import com.dratanor.temanhaji.feature.article.ArticlePopupDialog;

public class EmergencyFragment extends BaseFragmentBinding<EmergencyFragmentBinding> {
    public static String TAG = EmergencyFragment.class.getSimpleName();

    private ArticlePopupDialog articlePopupDialog;

    @Override
    protected Setup onSetup() {
        // Setup carries the tag, layout and screen title to the base fragment.
        Setup setup = new Setup(TAG, R.layout.emergency_fragment);
        setup.title = "Informasi";
        return setup;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Data is read once each time the view is created, so a later API update is not shown
        // until the view is created again.
        EmergencyData.EmergencyDataModel dataModel = EmergencyData.getDataModel();
        // The popup is built before any click can arrive, so the tips case can use it directly.
        articlePopupDialog = new ArticlePopupDialog(activity, activity);
        binding.setData(dataModel);

        binding.btnAddrKedubes.setOnClickListener(onClickListener);
        binding.btnCallKedubes.setOnClickListener(onClickListener);
        binding.btnAmbulance.setOnClickListener(onClickListener);
        binding.btnEmergency.setOnClickListener(onClickListener);
        binding.btnTips.setOnClickListener(onClickListener);

    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and the user still places the
     * call; a null or empty number does nothing.
     */
    private void doCallPhoneNumber(String phoneNumber) {
        if (!TextUtils.isEmpty(phoneNumber)) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null));
            activity.startActivity(intent);
        }
    }

    /**
     * Each case reads the bound model back from the binding at click time instead of keeping its
     * own copy.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_call_kedubes:
                    doCallPhoneNumber(binding.getData().teleponKedubes);
                    break;
                case R.id.btn_emergency:
                    doCallPhoneNumber(binding.getData().teleponEmergency);
                    break;
                case R.id.btn_ambulance:
                    doCallPhoneNumber(binding.getData().teleponAmbulance);
                    break;
                case R.id.btn_tips:
                    articlePopupDialog.show(binding.getData().tips, binding.getData().tipsContent);
                    break;
                case R.id.btn_addr_kedubes:
                    // The address is URL-encoded, so characters such as spaces or '&' stay part of
                    // the query.
                    String url = "http://maps.google.com/?q=" + Uri.encode(binding.getData().alamatKedubes);
                    String mapsPackage = "com.google.android.apps.maps";

                    // Prefer the Google Maps app when it is installed
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // Without the Maps app the intent stays unrestricted, so any app that handles
                    // the http URL can open it.
                    if (ContextTool.isPackageInstalled(activity, mapsPackage)) {
                        intent.setPackage(mapsPackage);
                    }
                    startActivity(intent);
                    break;
            }
        }
    };
}
