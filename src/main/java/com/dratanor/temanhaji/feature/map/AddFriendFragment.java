/*
 * Lets the user add a friend either by scanning a code with the ZXing CaptureManager or by typing
 * the friend's ID. A typed ID is handed back to the calling activity as EXTRA_ID with RESULT_OK,
 * and the host activity then finishes. The CaptureManager is created in onViewCreated and every
 * later lifecycle callback forwards to it, so those callbacks rely on the view having been created
 * first.
 */
package com.dratanor.temanhaji.feature.map;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.dratanor.temanhaji.R;
import com.dratanor.temanhaji.appbase.fragment.BaseFragment;
import com.dratanor.temanhaji.appbase.fragment.BaseFragmentBinding;
import com.dratanor.temanhaji.appbase.tools.Alert;
import com.dratanor.temanhaji.databinding.MapAddFriendFragmentBinding;
import com.journeyapps.barcodescanner.CaptureManager;

public class AddFriendFragment extends BaseFragmentBinding< MapAddFriendFragmentBinding >
{
	public static final String TAG = AddFriendFragment.class.getSimpleName();
	/**
	 * Prefixed with the class name so the result key is unlikely to clash with other extras.
	 */
	public static final String EXTRA_ID = TAG + ".extraID";

	private CaptureManager capture;

	@Override
	protected BaseFragment.Setup onSetup()
	{
		return new BaseFragment.Setup( TAG, R.layout.map_add_friend_fragment );
	}

	@Override
	public void onViewCreated( final View view, @Nullable final Bundle savedInstanceState )
	{
		super.onViewCreated( view, savedInstanceState );

		capture = new CaptureManager( activity, binding.barcodeView );
		// Reads scan options from the host activity's intent and restores the scanner's state
		// after recreation.
		capture.initializeFromIntent( activity.getIntent(), savedInstanceState );
		// Decodes a single code; on a hit CaptureManager sets the activity result and finishes the
		// host activity.
		capture.decode();

		binding.btnOk.setOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick( final View view )
			{
				final String id = binding.txtId.getText().toString();

				// Empty input only shows a short toast and leaves the screen open for another try.
				if ( TextUtils.isEmpty( id ) )
					Alert.show( getContext(), "Masukkan ID teman Anda terlebih dahulu", Toast
							.LENGTH_SHORT );
				else
				{
					final Intent intent = new Intent();
					intent.putExtra( EXTRA_ID, id );

					// The result must be set before finish so the caller receives the ID.
					activity.setResult( Activity.RESULT_OK, intent );
					activity.finish();
				}
			}
		} );
	}

	@Override
	public void onResume()
	{
		super.onResume();
		capture.onResume();
	}

	@Override
	public void onPause()
	{
		super.onPause();
		capture.onPause();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		capture.onDestroy();
	}

	@Override
	public void onSaveInstanceState( Bundle outState )
	{
		super.onSaveInstanceState( outState );
		capture.onSaveInstanceState( outState );
	}

	@Override
	public void onRequestPermissionsResult( final int requestCode, @NonNull final String[] permissions,
	                                        @NonNull final int[] grantResults )
	{
		// Forwards the camera permission result so the scanner can react to it; the base
		// implementation is not called.
		capture.onRequestPermissionsResult( requestCode, permissions, grantResults );
	}
}
