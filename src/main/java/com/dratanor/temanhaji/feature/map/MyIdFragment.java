/*
 * Shows the user's id as text and as a QR code, and copies it to the clipboard with a confirmation
 * message. The id is read from the fragment arguments under EXTRA_ID, and becomes "00000" when
 * that key is absent.
 */
package com.dratanor.temanhaji.feature.map;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.dratanor.temanhaji.R;
import com.dratanor.temanhaji.appbase.fragment.BaseFragment;
import com.dratanor.temanhaji.appbase.fragment.BaseFragmentBinding;
import com.dratanor.temanhaji.appbase.tools.Alert;
import com.dratanor.temanhaji.appbase.tools.QRTools;
import com.dratanor.temanhaji.databinding.MapMyIdFragmentBinding;

public class MyIdFragment extends BaseFragmentBinding<MapMyIdFragmentBinding>
{
    public static final String TAG = MyIdFragment.class.getSimpleName();
    public static final String EXTRA_ID = TAG + ".id";

    private String id = "1234567890";

    @Override
    protected BaseFragment.Setup onSetup()
    {
        return new BaseFragment.Setup(TAG, R.layout.map_my_id_fragment);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // getArguments is dereferenced directly, so the fragment must be created with an arguments
        // bundle.
        Bundle arguments = getArguments();
        id = arguments.getString(EXTRA_ID, "00000");

        binding.txtId.setText(id);
        binding.imgQr.setImageBitmap(QRTools.generateBitmap(id));

        binding.btnCopy.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The click handler reads the id field at click time, which holds the value set
                // from the arguments above. The clip is labelled "id jamaah".
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("id jamaah", id);
                clipboard.setPrimaryClip(clip);

                Alert.show(activity, "ID anda sudah disalin");
            }
        });
    }
}
