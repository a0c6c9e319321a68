/*
 * Shows one text message in a popup activity whose OK button closes it. The message comes from the
 * fragment arguments under EXTRA_DATA; if it is absent or empty, the activity is finished at once.
 * After each layout pass, the popup window's height is fitted to the content while its current
 * width is kept. The static isShowing flag is set when the view is created and cleared when it is
 * destroyed, and it can be read from anywhere in the process.
 */
package com.dratanor.temanhaji.feature.popup;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.dratanor.temanhaji.FragmentPopUpActivity;
import com.dratanor.temanhaji.R;
import com.dratanor.temanhaji.appbase.fragment.BaseFragment;
import com.dratanor.temanhaji.appbase.fragment.BaseFragmentBinding;
import com.dratanor.temanhaji.databinding.MessagePopupFragmentBinding;

public class FreeCallPopupFragment extends BaseFragmentBinding<MessagePopupFragmentBinding> {
    public static final String TAG = FreeCallPopupFragment.class.getSimpleName();
    public static final String EXTRA_DATA = TAG+".extraData";
    public static boolean isShowing;

    @Override
    protected BaseFragment.Setup onSetup() {
        return new BaseFragment.Setup(TAG, R.layout.message_popup_fragment);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before the empty-message check, so it is true even on the path that finishes
        // immediately. onDestroyView clears it.
        isShowing = true;

        Bundle bundle = getArguments();
        // With an empty default, a missing key and an empty message both reach the finish branch
        // below.
        String message = bundle.getString(EXTRA_DATA, "");
        if (TextUtils.isEmpty(message)){
            activity.finish();
        } else {
            // A transparent window background leaves only the popup layout's own drawing visible.
            activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            binding.txtMessage.setText(message);
            binding.btnOk.setOnClickListener(onClickListener);

            binding.getRoot().addOnLayoutChangeListener(onLayoutChangeListener);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isShowing = false;
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            activity.finish();
        }
    };

    private View.OnLayoutChangeListener onLayoutChangeListener = new View.OnLayoutChangeListener(){
        @Override
        public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            FragmentPopUpActivity popUpActivity = (FragmentPopUpActivity) activity;
            // Width stays whatever the activity reports, and height becomes the root view's
            // laid-out height. For example, top 0 and bottom 420 give a window 420 px tall.
            popUpActivity.setWindowSize(popUpActivity.getWidth(), bottom-top);
        }
    };
}
