/*
 * Shows a list of prayer entries as pages of a pager, one WebView per entry, with prev and next
 * buttons that move between pages, a play button that streams the current entry's audio, and a
 * zoom button that cycles the text size. The entry bound to the layout is the current selection,
 * and its position is always found with data.indexOf(binding.getData()). Playback state is held in
 * the player field and three flags. These flags are set by the click handler and the MediaPlayer
 * listeners and cleared by loadMedia.
 */
package com.dratanor.temanhaji.feature.detaildoa;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dratanor.temanhaji.R;
import com.dratanor.temanhaji.appbase.application.Application;
import com.dratanor.temanhaji.appbase.fragment.BaseFragment;
import com.dratanor.temanhaji.appbase.fragment.BaseFragmentBinding;
import com.dratanor.temanhaji.appbase.tools.Alert;
import com.dratanor.temanhaji.appbase.tools.AudioBuilder;
import com.dratanor.temanhaji.appbase.tools.Logger;
import com.dratanor.temanhaji.appbase.tools.StringTools;
import com.dratanor.temanhaji.appbase.tools.Trace;
import com.dratanor.temanhaji.appbase.viewpager.adapter.ViewPagerAdapter;
import com.dratanor.temanhaji.databinding.DetailDoaFragmentBinding;

import java.util.ArrayList;
import java.util.List;

public class DetailDoaFragment extends BaseFragmentBinding<DetailDoaFragmentBinding> {

	public static String TAG = DetailDoaFragment.class.getSimpleName();
	public static String ARG_LIST_MODEL = "list_model";
	public static String ARG_SELECTED_DOA_ID = "doa_id";
	public static String ARG_DOA_CAT_ID = "doa_cat_id";
	/**
	 * Static, so it is shared by every instance: it is true between onViewCreated or onResume and
	 * onPause or onDestroyView, and it gates playback both in onPrepared and in doPlay.
	 */
	private static boolean inFragment = false;

	/**
	 * Index i here matches page i of the pager and webViews.get(i).
	 */
	private ArrayList<DetailDoaData.DetailDoaDataModel> data;
	private List<WebView> webViews;

	private MediaPlayer player;
	/**
	 * Set when the user has asked for playback that must start once preparation finishes.
	 */
	private boolean playIfLoaded = false;
	private boolean prepared = false;
	/**
	 * Set by onErrorListener; a set flag makes the next play tap build a new player.
	 */
	private boolean playerError = false;

	private String prefZoom;
	private SharedPreferences preferences;

	public static DetailDoaFragment newInstance(String doaId, String categoryId) {
		Bundle bundle = new Bundle();
		bundle.putString(ARG_SELECTED_DOA_ID, doaId);
		bundle.putString(ARG_DOA_CAT_ID, categoryId);

		DetailDoaFragment fragment = new DetailDoaFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * When a list is supplied it is carried serialized in the arguments and takes precedence over
	 * a category lookup.
	 */
	public static DetailDoaFragment newInstance(String doaId, ArrayList<DetailDoaData.DetailDoaDataModel> list) {
		Bundle bundle = new Bundle();
		bundle.putString(ARG_SELECTED_DOA_ID, doaId);
		bundle.putSerializable(ARG_LIST_MODEL, list);

		DetailDoaFragment fragment = new DetailDoaFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected BaseFragment.Setup onSetup() {
		return new BaseFragment.Setup(TAG, R.layout.detail_doa_fragment);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		inFragment = true;
		preferences = ((Application) getContext().getApplicationContext()).getPreferences();
		prefZoom = getString(R.string.zoom_pref);

		// create page data
		// note: page data is part of binding data
		Bundle arg = getArguments();
		if (arg.containsKey(ARG_LIST_MODEL)) {
			data = (ArrayList<DetailDoaData.DetailDoaDataModel>) arg.getSerializable(ARG_LIST_MODEL);
		} else {
			String categoryId = getArguments().getString(ARG_DOA_CAT_ID);
			data = DetailDoaData.getFromDataPrayerModel(categoryId);
		}

		String doaId = getArguments().getString(ARG_SELECTED_DOA_ID);
		// The first entry whose id matches becomes the binding data, and indexOf below finds that
		// same entry's position.
		for (DetailDoaData.DetailDoaDataModel dataModel : data) {
			if (dataModel.id.equals(doaId)) {
				// variable "data" reference to binding data
				binding.setData(dataModel);
				break;
			}
		}

		// defining initial selected page
		int index = data.indexOf(binding.getData());
		// With 3 entries and index 2, prev stays enabled while next is disabled because 2 >= 3 -
		// 1.
		if (index == 0)
			binding.btnPrev.setEnabled(false);
		if (index >= data.size() - 1)
			binding.btnNext.setEnabled(false);

		// creating view pages and adapter
		webViews = new ArrayList<>();
		binding.viewPager.setPagingEnabled(false);
		ViewPagerAdapter adapter = new ViewPagerAdapter();
		// Every page is built up front so loadWebData can fill all of them; each listener returns
		// the WebView captured for its own index.
		for (int i = 0; i < data.size(); i++) {
			WebView webView = new WebView(getContext());
			webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			webViews.add(webView);
			adapter.addPage("", new ViewPagerAdapter.OnCreateViewListener() {
				@Override
				public View onCreateView() {
					return webView;
				}
			});
		}
		binding.viewPager.setAdapter(adapter);
		// Jumps straight to the selected entry without animation.
		binding.viewPager.setCurrentItem(index, false);
		loadWebData();

		// handling click
		binding.btnClose.setOnClickListener(onClickListener);
		binding.btnPrev.setOnClickListener(onClickListener);
		binding.btnPlay.setOnClickListener(onClickListener);
		binding.btnNext.setOnClickListener(onClickListener);
		binding.btnZoom.setOnClickListener(onClickListener);
	}

	@Override
	public void onResume() {
		super.onResume();
		inFragment = true;
		// A prepared player may have been paused in onPause, so the button goes back to its idle
		// icon and the spinner is hidden.
		if (prepared) {
			binding.btnPlay.setImageResource(R.drawable.ic_drop_down_white);
			binding.progressBar.setVisibility(View.GONE);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		inFragment = false;
		if (player != null && player.isPlaying()) {
			doPause();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		releasePlayer();
		inFragment = false;
	}

	/**
	 * Preparation finishes asynchronously, and playback starts only if the user still wants it and
	 * the fragment is in the foreground. Otherwise prepared is only marked, so the next tap plays
	 * at once.
	 */
	private MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {
		@Override
		public void onPrepared(MediaPlayer mediaPlayer) {
			prepared = true;
			if (playIfLoaded && inFragment) {
				doPlay();
				binding.progressBar.setVisibility(View.GONE);
			}
		}
	};

	private MediaPlayer.OnErrorListener onErrorListener = new MediaPlayer.OnErrorListener() {
		@Override
		public boolean onError(MediaPlayer mediaPlayer, int error, int specificError) {
			Alert.show(getContext(), "Tidak dapat memutar audio, gagal terhubung ke server");
			Logger.w("Cannot play audio, error %d, specific error %d", error, specificError);
			playerError = true;
			// Returning false makes MediaPlayer call the completion listener, which resets the
			// button and spinner.
			return false;
		}
	};

	private MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
		@Override
		public void onCompletion(MediaPlayer mediaPlayer) {
			binding.btnPlay.setImageResource(R.drawable.ic_drop_down_white);
			binding.progressBar.setVisibility(View.GONE);
		}
	};

	private View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			switch (view.getId()) {

				case R.id.btn_close:
					activity.onBackPressed();
					break;

				case R.id.btn_prev: {
					// Prev is enabled only when the index is above 0, so i stays in range; moving
					// from 1 to 0 disables prev.
					int i = data.indexOf(binding.getData()) - 1;
					binding.setData(data.get(i));
					binding.viewPager.setCurrentItem(i, true);

					binding.btnPrev.setEnabled(i > 0);
					binding.btnNext.setEnabled(i < (data.size() - 1));

					// Audio belongs to one entry, so the player is dropped and the next play tap
					// loads the newly shown entry's audio.
					releasePlayer();
					break;
				}

				case R.id.btn_next: {
					int i = data.indexOf(binding.getData()) + 1;
					binding.setData(data.get(i));
					binding.viewPager.setCurrentItem(i, true);

					binding.btnPrev.setEnabled(i > 0);
					binding.btnNext.setEnabled(i < (data.size() - 1));

					releasePlayer();
					break;
				}

				case R.id.btn_play: {
					String mediaUrl = binding.getData().audio;
					if (TextUtils.isEmpty(mediaUrl)) {
						Alert.show(getContext(), "Tidak dapat memutar audio");
						Logger.w("No media url found");
						break;
					}

					// With no player, or one that failed, a new one is built and playback is
					// queued; the spinner shows until onPrepared.
					if (player == null || playerError) {
						loadMedia();
						binding.btnPlay.setImageBitmap(null);
						binding.progressBar.setVisibility(View.VISIBLE);
						playIfLoaded = true;

					} else {
						if (player.isPlaying()) {
							doPause();

						} else {
							// If the player is not yet prepared, each tap toggles the queued
							// request: the first tap cancels it and hides the spinner, and the
							// next tap queues it again.
							if (prepared) {
								doPlay();
							} else {
								if (playIfLoaded) {
									binding.btnPlay.setImageResource(R.drawable.ic_drop_down_white);
									binding.progressBar.setVisibility(View.GONE);
								} else {
									binding.btnPlay.setImageBitmap(null);
									binding.progressBar.setVisibility(View.VISIBLE);
								}
								playIfLoaded = !playIfLoaded;
							}
						}
					}
					break;
				}

				case R.id.btn_zoom: {
					// Cycles 14 to 16 to 18 and back to 14; a missing value counts as 14, and any
					// other stored value resets to 14.
					int size = preferences.getInt(prefZoom, 14);
					if (size == 14) {
						size = 16;
					} else if (size == 16) {
						size = 18;
					} else {
						size = 14;
					}

					SharedPreferences.Editor editor = preferences.edit();
					editor.putInt(prefZoom, size);
					editor.apply();

					// Every page is reloaded so all entries show the new size, not just the
					// visible one.
					loadWebData();
					break;
				}
			}
		}
	};

	private void loadWebData() {
		int size = preferences.getInt(prefZoom, 14);
		Trace.warn("WV: + " + data.get(0).content);
		for (int i = 0; i < data.size(); i++) {
			DetailDoaData.DetailDoaDataModel model = data.get(i);
			WebView webView = webViews.get(i);
			// The stored size is passed to StringTools.injectCSS along with the entry's HTML
			// before loading.
			String html = StringTools.injectCSS(model.content, size);
			// The asset base URL lets relative references in the HTML resolve to files in the
			// app's assets folder.
			webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
		}
	}

	private void doPlay() {
		// Keeps audio from starting while the fragment is paused, even if preparation finished
		// late.
		if (inFragment) {
			player.start();
			binding.btnPlay.setImageResource(R.drawable.ic_close);
		}
	}

	private void doPause() {
		player.pause();
		binding.btnPlay.setImageResource(R.drawable.ic_drop_down_white);
	}

	private void loadMedia() {
		// The old instance is released and all flags are reset, so the state always describes the
		// new player.
		if (player != null) player.release();
		binding.btnPlay.setImageResource(R.drawable.ic_drop_down_white);
		playIfLoaded = false;
		prepared = false;
		playerError = false;
		// The audio source is the entry bound at the time of the tap.
		player = new AudioBuilder(getContext(), binding.getData().audio)
				.setOnPreparedListener(onPreparedListener)
				.setOnErrorListener(onErrorListener)
				.setOnCompletionListener(onCompletionListener)
				.setLooping(false)
				.build();
	}

	private void releasePlayer() {
		if (player != null) player.release();
		// Clearing the field sends the next play tap through loadMedia.
		player = null;
		binding.btnPlay.setImageResource(R.drawable.ic_drop_down_white);
		binding.progressBar.setVisibility(View.GONE);
	}

}
