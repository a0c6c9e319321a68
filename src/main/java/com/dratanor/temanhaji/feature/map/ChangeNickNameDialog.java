/*
 * Shows a modal dialog for entering a nickname for a given id and passes the id and typed name to
 * OnConfirmListener only when the name is non-empty. The positive button's real handler is
 * attached in the show listener, replacing the builder's no-op, so an empty name shows a toast and
 * keeps the dialog open. The dialog cannot be cancelled by back or an outside tap, so without a
 * cancelListener it closes only after a non-empty name is confirmed.
 */
package com.dratanor.temanhaji.feature.map;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.dratanor.temanhaji.R;
import com.dratanor.temanhaji.appbase.tools.Alert;
import com.dratanor.temanhaji.databinding.ChangeNickNameDialogBinding;

@SuppressWarnings( { "WeakerAccess", "unused" } )
public class ChangeNickNameDialog
{
	// name, when non-empty, is prefilled and selected; showMessage false hides the message text
	// and makes the field select all on focus.
	public static void show( @NonNull final Context context, @NonNull final String id, String name, final boolean
			showMessage, @NonNull final OnConfirmListener onConfirmListener, final DialogInterface
			                         .OnClickListener cancelListener )
	{
		ChangeNickNameDialogBinding binding = DataBindingUtil.inflate( LayoutInflater.from( context ), R.layout
				.change_nick_name_dialog, null, false );

		if ( !showMessage )
		{
			binding.txtMessage.setVisibility( View.GONE );
			binding.editName.setSelectAllOnFocus( true );
		}

		AlertDialog.Builder alertBuilder = new AlertDialog.Builder( context )
				.setView( binding.getRoot() )
				.setCancelable( false );
		// The cancel button exists only when a cancelListener is given, which is also what colours
		// it red later.
		if ( cancelListener != null )
			alertBuilder.setNegativeButton( "Batalkan", cancelListener );

		// The positive button is declared here so that getButton can return it in the show
		// listener.
		AlertDialog alertDialog = alertBuilder.setPositiveButton( "Konfirmasi", new DialogInterface.OnClickListener
				()
		{
			@Override
			public void onClick( final DialogInterface dialogInterface, final int which )
			{
				// handled in the show listener so the dialog stays open on empty input
			}
		} ).create();
		alertDialog.setOnShowListener( new DialogInterface.OnShowListener()
		{
			@Override
			public void onShow( final DialogInterface dialogInterface )
			{
				if ( cancelListener != null )
					alertDialog.getButton( AlertDialog.BUTTON_NEGATIVE ).setTextColor( ContextCompat.getColor( context,
							R.color
									.red_300 ) );
				alertDialog.getButton( AlertDialog.BUTTON_POSITIVE ).setTextColor( ContextCompat.getColor( context,
						R
								.color
								.colorPrimary ) );

				// Replacing the button's own click listener bypasses the dialog's auto-dismiss, so
				// dismiss is called explicitly after a valid confirm.
				Button positiveButton = alertDialog.getButton( AlertDialog.BUTTON_POSITIVE );
				positiveButton.setOnClickListener( new View.OnClickListener()
				{
					@Override
					public void onClick( final View view )
					{
						String typedName = binding.editName.getText().toString();

						if ( TextUtils.isEmpty( typedName ) )
							Alert.show( context, "Nama tidak boleh kosong", Toast.LENGTH_SHORT );
						else
						{
							onConfirmListener.onConfirm( id, typedName );
							alertDialog.dismiss();
						}
					}
				} );

				// Prefilling happens once the dialog is shown; selecting all lets the user
				// overwrite the old name by typing.
				if ( !TextUtils.isEmpty( name ) )
				{
					binding.editName.setText( name );
					binding.editName.selectAll();
				}
			}
		} );

		alertDialog.show();
	}

	// Package-private, so only classes in this package can supply a confirm callback.
	interface OnConfirmListener
	{
		void onConfirm( final String id, final String name );
	}
}
