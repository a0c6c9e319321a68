/*
 * Walks the user through one or more friend invitations, one ViewPager page each, collecting an
 * accept or decline answer for every page. Initial ids come from the arguments under EXTRA_DATA.
 * Invitation events broadcast as MessagingService.NOTIF_EVENT while the popup is open add further
 * pages. Each button press records a ConfirmModel for the current page and advances, finishing the
 * activity after the last page. When the view is destroyed, the answers go to UpdateService
 * directly if it is running, otherwise through a receiver that waits for the service's start
 * broadcast and then unregisters itself.
 */
package com.dratanor.temanhaji.feature.popup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.dratanor.temanhaji.FragmentPopUpActivity;
import com.dratanor.temanhaji.R;
import com.dratanor.temanhaji.appbase.fragment.BaseFragment;
import com.dratanor.temanhaji.appbase.fragment.BaseFragmentBinding;
import com.dratanor.temanhaji.appbase.tools.Alert;
import com.dratanor.temanhaji.appbase.tools.ContextTool;
import com.dratanor.temanhaji.appbase.viewpager.adapter.ViewPagerAdapter;
import com.dratanor.temanhaji.databinding.ConfirmFriendFragmentBinding;
import com.dratanor.temanhaji.databinding.ConfirmFriendModelBinding;
import com.dratanor.temanhaji.service.MessagingService;
import com.dratanor.temanhaji.service.UpdateService;

import java.util.ArrayList;
import java.util.List;

public class FriendConfirmPopupFragment extends BaseFragmentBinding<ConfirmFriendFragmentBinding> {
    public static final String TAG = FriendConfirmPopupFragment.class.getSimpleName();
    public static final String EXTRA_DATA = TAG+".extraData";
    public static boolean isShowing;

    private ViewPagerAdapter adapter;
    /**
     * addPage appends to this list and to the adapter together, so a ViewPager position indexes
     * models directly.
     */
    private List<FriendConfirmData.FriendConfirmModel> models;
    /**
     * Answers are kept in the order given. This same list object is handed to UpdateService or to
     * the waiting receiver.
     */
    private List<FriendConfirmData.ConfirmModel> confirmModels;

    @Override
    protected BaseFragment.Setup onSetup() {
        return new BaseFragment.Setup(TAG, R.layout.confirm_friend_fragment);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isShowing = true;

        models = new ArrayList<>();
        confirmModels = new ArrayList<>();

        adapter = new ViewPagerAdapter();
        binding.viewPager.setAdapter(adapter);

        binding.btnNo.setOnClickListener(onClickListener);
        binding.btnOk.setOnClickListener(onClickListener);

        // The tag carries the answer, so one listener serves both buttons. onClick reads it back
        // with an unboxing cast.
        binding.btnNo.setTag(false);
        binding.btnOk.setTag(true);

        // Registered before the ids check, so the unregister in onDestroyView has a matching
        // registration on every path, including the immediate finish.
        activity.registerReceiver(notifReceiver, new IntentFilter(MessagingService.NOTIF_EVENT));

        Bundle bundle = getArguments();
        List<String> ids = bundle.getStringArrayList(EXTRA_DATA);

        // A null or empty id list closes the popup without showing any page.
        if (ids == null || ids.isEmpty()){
            activity.finish();
        } else {
            for (String id : ids){
                addPage(new FriendConfirmData.FriendConfirmModel(id));
            }

            binding.getRoot().addOnLayoutChangeListener(onLayoutChangeListener);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        activity.unregisterReceiver(notifReceiver);
        isShowing = false;

        // Runs on every view destruction, so an empty answer list is handed on too when nothing
        // was answered.
        if (ContextTool.isServiceRunning(activity, UpdateService.class)){
            UpdateService.getService().addConfirmFriend(confirmModels);
        } else {
            // Registered on the application context, which outlives this activity, so the answers
            // still reach UpdateService once it broadcasts SERVICE_START.
            activity.getApplicationContext().registerReceiver(new ServiceStartReceiver(confirmModels), new IntentFilter(UpdateService.SERVICE_START));
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int i = binding.viewPager.getCurrentItem();
            FriendConfirmData.FriendConfirmModel model = models.get(i);
            boolean accepted = (boolean) view.getTag();

            // Accepting requires a typed name, but declining does not. A declined answer may
            // therefore carry a null name.
            if (accepted && TextUtils.isEmpty(model.name)){
                Alert.show(activity, "Masukkan nama terlebih dahulu", Toast.LENGTH_SHORT);
            } else {
                FriendConfirmData.ConfirmModel confirmModel = new FriendConfirmData.ConfirmModel(model.id, model.name, accepted);
                confirmModels.add(confirmModel);

                // For example, with three invitations, answering the page at index 2 makes i equal
                // 3, which equals models.size() and finishes. Pages added by notifReceiver before
                // then raise that size and extend the flow.
                i++;

                if (i < models.size()){
                    binding.viewPager.setCurrentItem(i, true);
                } else {
                    activity.finish();
                }
            }
        }
    };

    // Fit the popup window's height to the laid-out content; the width is kept.
    private View.OnLayoutChangeListener onLayoutChangeListener = new View.OnLayoutChangeListener(){
        @Override
        public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            FragmentPopUpActivity popUpActivity = (FragmentPopUpActivity) activity;
            popUpActivity.setWindowSize(popUpActivity.getWidth(), bottom-top);
        }
    };

    private void addPage(FriendConfirmData.FriendConfirmModel friendConfirmModel){
        models.add(friendConfirmModel);

        // Inflated without a parent and not attached. The root is handed to the adapter later
        // through onCreateView.
        ConfirmFriendModelBinding pageBinding= DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.confirm_friend_model, null, false);
        pageBinding.setData(friendConfirmModel);
        pageBinding.txtMessage.setText(pageBinding.getData().message);
        pageBinding.editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit writes the full text into this page's model, which onClick checks when
                // the user accepts.
                pageBinding.getData().name = editable.toString();
            }
        });
        // Pages get an empty title.
        adapter.addPage("", new ViewPagerAdapter.OnCreateViewListener() {
            @Override
            public View onCreateView() {
                return pageBinding.getRoot();
            }
        });
        // Notifying here lets pages added later by notifReceiver appear while the popup is already
        // open.
        adapter.notifyDataSetChanged();
    }

    private BroadcastReceiver notifReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only invite events add a page; other notification events are ignored.
            if (intent.getStringExtra(MessagingService.EXTRA_EVENT_ID).equals(MessagingService.EVENT_INVITE)){
                addPage(new FriendConfirmData.FriendConfirmModel(intent.getStringExtra(MessagingService.EXTRA_UNIQID)));
            }
        }
    };

    private class ServiceStartReceiver extends BroadcastReceiver{
        List<FriendConfirmData.ConfirmModel> confirmModels;

        public ServiceStartReceiver(List<FriendConfirmData.ConfirmModel> confirmModels) {
            this.confirmModels = confirmModels;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            UpdateService.getService().addConfirmFriend(confirmModels);
            // Unregistering after the first delivery hands the answers over once, and no later
            // SERVICE_START broadcast reaches this receiver.
            context.getApplicationContext().unregisterReceiver(this);
        }
    }
}
