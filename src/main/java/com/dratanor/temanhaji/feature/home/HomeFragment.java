/*
 * Builds the home screen from a toolbar, a scrolling news ticker, an auto-advancing banner pager,
 * a guide button and a grid of feature menus. Banner and ticker content comes from the API's whole
 * data model. It is applied at once if already loaded, and again on the next update through a
 * registered listener. One click listener serves every tappable view by reading its tag: the
 * webview tag opens the current banner's URL, and any other tag names the fragment to host in a
 * new activity, with or without a toolbar. A Handler posts a timer that advances the banner and is
 * rearmed on every page change.
 */
package com.dratanor.temanhaji.feature.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dratanor.temanhaji.FragmentWithToolbarActivity;
import com.dratanor.temanhaji.FragmentWithoutToolbarActivity;
import com.dratanor.temanhaji.R;
import com.dratanor.temanhaji.appbase.activity.BaseActivity;
import com.dratanor.temanhaji.appbase.fragment.BaseFragment;
import com.dratanor.temanhaji.appbase.fragment.BaseFragmentBinding;
import com.dratanor.temanhaji.appbase.info.DeviceInfo;
import com.dratanor.temanhaji.appbase.tools.MathTools;
import com.dratanor.temanhaji.appbase.tools.Trace;
import com.dratanor.temanhaji.appbase.viewpager.adapter.ViewPagerAdapter;
import com.dratanor.temanhaji.databinding.HomeFragmentBinding;
import com.dratanor.temanhaji.feature.emergency.EmergencyFragment;
import com.dratanor.temanhaji.feature.kumpulandoa.KumpulanDoaFragment;
import com.dratanor.temanhaji.feature.map.MapFragment;
import com.dratanor.temanhaji.feature.panduanhaji.PanduanHajiFragment;
import com.dratanor.temanhaji.feature.persiapanhajiumrah.PersiapanHajiUmrahFragment;
import com.dratanor.temanhaji.feature.promoindosat.PromoIndosatFragment;
import com.dratanor.temanhaji.feature.tipsperjalanan.TipsPerjalananFragment;
import com.dratanor.temanhaji.feature.webview.WebviewFragment;
import com.dratanor.temanhaji.network.API;
import com.dratanor.temanhaji.network.datamodel.WholeDataModel;

import java.util.List;

public class HomeFragment extends BaseFragmentBinding<HomeFragmentBinding> {

    public static final String TAG = HomeFragment.class.getSimpleName();

    /**
     * Set by the update listener; setupBanner, the timer and banner clicks all read it, so it must
     * be assigned before the banner is set up.
     */
    private List<WholeDataModel.DataBannerModel> dataBanner;
    /**
     * Milliseconds between automatic banner advances, here 5 seconds.
     */
    private final int TIME_BANNER_INTERVAL = 5000;
    /**
     * Bound to the looper of the thread that creates the fragment; the timer it posts updates
     * views.
     */
    private final Handler handler = new Handler();
    /**
     * setCurrentItem fires onPageSelected, which posts this runnable again, so it keeps cycling.
     * With one banner, 0 + 1 wraps back to 0, no page change fires and the cycle stops.
     */
    private final Runnable timer = new Runnable() {
        @Override
        public void run() {
            int index = binding.banner.getCurrentItem() + 1;
            // With 3 banners, index 2 + 1 = 3 equals the size and wraps to 0.
            if (index == dataBanner.size())
                index = 0;
            binding.banner.setCurrentItem(index, true);
        }
    };
    /**
     * Cleared by the first loaded image after it sizes the banner, so later images never resize
     * it.
     */
    private boolean updateBannerSize = true;

    /**
     * Each entry holds the label, icon, the tag naming the fragment to open and whether its host
     * activity has a toolbar; this order is the grid order.
     */
    private final HomeMenu.Model[] menuModel = {
            new HomeMenu.Model("Persiapan\nHaji / Umrah", R.drawable.ic_action_asset_persiapan_haji_umroh, PersiapanHajiUmrahFragment.TAG, true),
            new HomeMenu.Model("Kumpulan Doa", R.drawable.ic_action_asset_kumpulan_doa, KumpulanDoaFragment.TAG, false),
            new HomeMenu.Model("Map", R.drawable.ic_action_asset_map, MapFragment.TAG, false),
            new HomeMenu.Model("Tips Perjalanan", R.drawable.ic_action_asset_tips_perjalanan, TipsPerjalananFragment.TAG, true),
            new HomeMenu.Model("Informasi", R.drawable.ic_action_asset_promo_indosat, EmergencyFragment.TAG, true),
            new HomeMenu.Model("Promo\nPaket Haji", R.drawable.ic_ooredoo, PromoIndosatFragment.TAG, false),
    };

    @Override
    protected BaseFragment.Setup onSetup() {
        return new BaseFragment.Setup(HomeFragment.class.getSimpleName(), R.layout.home_fragment);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The binding's toolbar becomes the action bar, with the title hidden so only custom
        // content shows.
        activity.setSupportActionBar(binding.toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);

        // Applies data that is already loaded, so the banner and ticker don't wait for the next
        // update.
        if (API.Loader.getApi().getWholeDataModel() != null) {
            onUpdateListener.onUpdate();
        }

        // The listener runs setupBanner on the next successful update; API then drops all update
        // listeners. onDestroyView unregisters it if it has not run.
        API.Loader.getApi().registerUpdateListener(onUpdateListener);

        binding.btnPanduanHaji.setTag(PanduanHajiFragment.TAG);
        binding.btnPanduanHaji.setOnClickListener(onClickListener);

        // A TextView marquee scrolls only while the view is selected.
        binding.runningText.setSelected(true);

        // The margin is read later, when the grid's size changes, to compute the cell widths.
        binding.gridMenu.setMargin(MathTools.dpToPx(16));
        binding.gridMenu.load(menuModel);
        // The tiles added by load got a still-null listener; this call also sets it on those
        // existing children.
        binding.gridMenu.setMenuClickListener(onClickListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new view registers and starts the banner again in onViewCreated.
        handler.removeCallbacks(timer);
        API.Loader.getApi().unregisterUpdateListener(onUpdateListener);
    }

    /**
     * Rebuilds the pager with one page per banner each time data arrives, then restarts the timer.
     */
    private void setupBanner() {
        ViewPagerAdapter lAdapter = new ViewPagerAdapter();
        for (final WholeDataModel.DataBannerModel bannerModel : dataBanner) {

            // Pages are created through this callback; bannerModel is captured per loop pass, so
            // each page loads its own image.
            lAdapter.addPage("", new ViewPagerAdapter.OnCreateViewListener() {
                @Override
                public View onCreateView() {
                    final ImageView imageView = new ImageView(getContext());
                    // Every banner page carries the webview tag, so the shared listener opens a
                    // URL; only banners with a non-empty URL get the listener.
                    imageView.setTag(WebviewFragment.TAG);

                    if (!bannerModel.getBannerUrl().isEmpty()) {
                        imageView.setOnClickListener(onClickListener);
                    }

                    // Loaded as a bitmap so that its pixel size can be read for the banner height.
                    Glide.with(getContext()).asBitmap().load(bannerModel.getBannerImages())
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    imageView.setImageBitmap(resource);

                                    // Size the banner once, keeping the first image's aspect ratio at full screen width
                                    if (updateBannerSize) {
                                        updateBannerSize = false;

                                        int imageHeight = resource.getHeight();
                                        int imageWidth = resource.getWidth();
                                        // Multiplying before dividing keeps integer precision.
                                        // Example: screen width 1080 and image 800x400 give
                                        // 1080*400/800 = 540 px.
                                        int newHeight = DeviceInfo.getScreenWidth() * imageHeight / imageWidth;

                                        ViewGroup.LayoutParams params = binding.banner.getLayoutParams();
                                        params.height = newHeight;

                                        binding.banner.setLayoutParams(params);
                                    }
                                }
                            });
                    return imageView;
                }
            });
        }
        binding.banner.setAdapter(lAdapter);
        binding.banner.setScrollDurationFactor(2);
        // Any page change, by swipe or timer, restarts the countdown, so a manual swipe delays the
        // next auto-advance by the full interval.
        binding.banner.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                handler.removeCallbacks(timer);
                handler.postDelayed(timer, TIME_BANNER_INTERVAL);
            }
        });
        binding.indicator.setViewPager(binding.banner);
        // Removing first leaves only one pending timer when setupBanner runs again on a later
        // update.
        handler.removeCallbacks(timer);
        handler.postDelayed(timer, TIME_BANNER_INTERVAL);
    }

    /**
     * Returns the toolbar flag for a menu tag, and true for any tag not in the table.
     */
    private boolean isWithToolbar(String tag) {
        for (HomeMenu.Model model : menuModel) {
            if (model.tag.equals(tag)) {
                return model.isWithToolbar;
            }
        }
        return true;
    }

    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Trace.warn("Click " + v.getTag());
            // Views with no tag or an empty tag do nothing.
            if (v.getTag() != null && !v.getTag().toString().isEmpty()) {
                if (v.getTag().equals(WebviewFragment.TAG)) {
                    Intent lIntent = new Intent(getContext(), FragmentWithoutToolbarActivity.class);

                    lIntent.putExtra(BaseActivity.EXTRA_FRAGMENT_NAME, WebviewFragment.TAG);
                    // The URL comes from the pager's current item rather than from the tapped
                    // view.
                    lIntent.putExtra(BaseActivity.EXTRA_BUNDLE, WebviewFragment.newBundle(dataBanner.get(binding.banner.getCurrentItem()).getBannerUrl()));
                    startActivity(lIntent);
                } else {

                    Intent lIntent = new Intent(getContext(), isWithToolbar(v.getTag().toString()) ? FragmentWithToolbarActivity.class : FragmentWithoutToolbarActivity.class);
                    lIntent.putExtra(BaseActivity.EXTRA_FRAGMENT_NAME, v.getTag().toString());

                    activity.startActivity(lIntent);
                }
            }
        }
    };

    /**
     * Caches the banner list and joins ticker items as "title: desc" followed by five spaces, so
     * A/a and B/b give "A: a     B: b" after the trailing gap is trimmed. Then rebuilds the
     * banner.
     */
    private final API.OnUpdateListener onUpdateListener = new API.OnUpdateListener() {
        @Override
        public void onUpdate() {
            API api = API.Loader.getApi();
            dataBanner = api.getWholeDataModel().getDataBanner();
            StringBuilder ticker = new StringBuilder();
            for (WholeDataModel.DataNewsTickerModel news : api.getWholeDataModel().getDataNewsTicker()) {
                ticker.append(news.getNewsTickerTitle()).append(": ").append(news.getNewsTickerDesc()).append("     ");
            }
            binding.runningText.setText(ticker.toString().trim());

            setupBanner();
        }
    };
}
