/*
 * Shows a spinner of prayer categories above a list of prayers in the chosen category, and
 * remembers the last chosen category id in the application's SharedPreferences. onCreateView loads
 * the preferences and key before the base view is built, and onViewCreated then sets the toolbar,
 * fills the spinner, restores the saved category and builds the list adapter. Choosing a category
 * reloads the prayer list, swaps it into the adapter and stores the id. Tapping a prayer opens
 * FragmentPopUpActivity hosting DetailDoaFragment, passing the prayer id and the current category
 * id.
 */
package com.dratanor.temanhaji.feature.kumpulandoa;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.dratanor.temanhaji.FragmentPopUpActivity;
import com.dratanor.temanhaji.R;
import com.dratanor.temanhaji.appbase.activity.BaseActivity;
import com.dratanor.temanhaji.appbase.application.Application;
import com.dratanor.temanhaji.appbase.fragment.BaseFragment;
import com.dratanor.temanhaji.appbase.fragment.BaseFragmentBinding;
import com.dratanor.temanhaji.appbase.recyclerview.adapter.RecyclerViewAdapter;
import com.dratanor.temanhaji.appbase.recyclerview.adapter.RecyclerViewHolder;
import com.dratanor.temanhaji.appbase.recyclerview.adapter.RecyclerViewLifeCycle;
import com.dratanor.temanhaji.appbase.recyclerview.decoration.LinearSpanContentDecoration;
import com.dratanor.temanhaji.appbase.tools.MathTools;
import com.dratanor.temanhaji.appbase.tools.ViewTools;
import com.dratanor.temanhaji.databinding.KumpulanDoaDataItemModelBinding;
import com.dratanor.temanhaji.databinding.KumpulanDoaFragmentBinding;
import com.dratanor.temanhaji.feature.detaildoa.DetailDoaFragment;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings( "deprecation" )
public class KumpulanDoaFragment extends BaseFragmentBinding< KumpulanDoaFragmentBinding >
{
	public static final String TAG = KumpulanDoaFragment.class.getSimpleName();

	private SharedPreferences preferences;
	private String prefId;

	/**
	 * Shares kategoriModels, itemModels and recyclerViewAdapter with onViewCreated, so it depends
	 * on all three being assigned there before the spinner reports a selection.
	 */
	private AdapterView.OnItemSelectedListener selectedListener = new AdapterView.OnItemSelectedListener()
	{
		@Override
		public void onItemSelected( final AdapterView< ? > adapterView, final View view, final int pos, final long id )
		{
			// itemModels is replaced rather than refilled, so the click handler, which reads this
			// field, indexes the same list the adapter now shows.
			itemModels = KumpulanDoaData.getDataItems( kategoriModels.get( pos ).id );
			recyclerViewAdapter.setData( itemModels );
			recyclerViewAdapter.notifyDataSetChanged();

			// Stores the category id rather than the spinner position, so restoring still finds
			// the right category if the order changes; apply writes in the background.
			final SharedPreferences.Editor editor = preferences.edit();
			editor.putString( prefId, kategoriModels.get( pos ).id );
			editor.apply();
		}

		@Override
		public void onNothingSelected( final AdapterView< ? > adapterView )
		{
		}
	};

	private List< KumpulanDoaData.KumpulanDoaDataKategoriModel > kategoriModels;
	private List< KumpulanDoaData.KumpulanDoaDataItemModel > itemModels;
	private RecyclerViewAdapter recyclerViewAdapter;

	@Override
	protected BaseFragment.Setup onSetup()
	{
		return new BaseFragment.Setup( TAG, R.layout.kumpulan_doa_fragment );
	}

	@Override
	public View onCreateView( final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final
	Bundle savedInstanceState )
	{
		// Both fields are set before super.onCreateView because onViewCreated reads them to
		// restore the saved category.
		preferences = ( ( Application ) getContext().getApplicationContext() ).getPreferences();
		prefId = getString( R.string.kumpulan_doa_id_pref );

		return super.onCreateView( inflater, container, savedInstanceState );
	}

	@Override
	public void onViewCreated( final View view, @Nullable final Bundle savedInstanceState )
	{
		super.onViewCreated( view, savedInstanceState );

		activity.setSupportActionBar( binding.toolbar );
		activity.getSupportActionBar().setTitle( R.string.kumpulan_doa_title );
		activity.getSupportActionBar().setElevation( 0 );
		activity.getSupportActionBar().setDisplayHomeAsUpEnabled( true );
		activity.getSupportActionBar().setHomeAsUpIndicator( R.drawable.ic_back );

		kategoriModels = KumpulanDoaData.getDataKategori();
		ArrayAdapter< KumpulanDoaData.KumpulanDoaDataKategoriModel > kategoriAdapter = new ArrayAdapter<>
				( getContext(), R.layout.kumpulan_doa_spinner_item, kategoriModels );
		kategoriAdapter.setDropDownViewResource( android.R.layout.simple_spinner_dropdown_item );
		binding.spinnerMenu.setAdapter( kategoriAdapter );
		binding.spinnerMenu.setOnItemSelectedListener( selectedListener );
		// Raises the spinner's container by 3dp so it casts a shadow over the list below.
		ViewCompat.setElevation( ( View ) binding.spinnerMenu.getParent(), MathTools.dpToPx( 3 ) );

		// idx stays -1 when nothing was saved (the "" default) or the saved id is no longer among
		// the categories.
		int idx = -1;
		String savedSelectedId = preferences.getString( prefId, "" );
		for ( int i = 0; i < kategoriModels.size(); i++ )
			if ( kategoriModels.get( i ).id.equals( savedSelectedId ) )
			{
				idx = i;
				break;
			}

		itemModels = new ArrayList<>();
		// getDataKategori always returns a list, so this guard only matters when there are no
		// categories; the list then stays empty.
		if ( kategoriModels != null && !kategoriAdapter.isEmpty() )
		{
			// Falls back to the first category when no saved id matched; for example a saved id
			// found at index 2 loads that category's prayers, a missing one loads index 0's.
			KumpulanDoaData.KumpulanDoaDataKategoriModel kategoriModel = kategoriModels.get( idx >= 0 ? idx : 0 );
			itemModels = KumpulanDoaData.getDataItems( kategoriModel.id );
		}

		RecyclerView.LayoutManager lManager = new LinearLayoutManager( getContext() );
		// Spaces the rows 8dp apart.
		RecyclerView.ItemDecoration lDecoration = new LinearSpanContentDecoration( MathTools.dpToPx( 8 ), false );
		binding.recyclerView.setLayoutManager( lManager );
		binding.recyclerView.addItemDecoration( lDecoration );

		recyclerViewAdapter = new RecyclerViewAdapter( itemModels );
		recyclerViewAdapter.register( R.layout.kumpulan_doa_data_item_model, new RecyclerViewAdapter
				.RegisterCallback< KumpulanDoaData.KumpulanDoaDataItemModel, KumpulanDoaDataItemModelBinding >()
		{
			@Override
			public void onSuccess( final RecyclerViewLifeCycle< KumpulanDoaData.KumpulanDoaDataItemModel,
					KumpulanDoaDataItemModelBinding > lifeCycle )
			{
				lifeCycle.create( new RecyclerViewLifeCycle.onCreateListener< KumpulanDoaDataItemModelBinding >()
				{
					@Override
					public void onCreate( final RecyclerViewHolder< KumpulanDoaDataItemModelBinding > holder )
					{
						holder.binding.btnContent.setOnClickListener( new View.OnClickListener()
						{
							@Override
							public void onClick( final View view )
							{
								// Reads the position at click time, because a holder created once
								// is rebound to other rows as the list scrolls or changes.
								final String id = itemModels.get( holder.getAdapterPosition() ).id;
								// The category comes from the spinner's current position, which
								// indexes kategoriModels as the adapter was built from that list.
								final String catId = kategoriModels.get( binding.spinnerMenu.getSelectedItemPosition
										() ).id;

								final Intent lIntent = new Intent( getContext(), FragmentPopUpActivity.class );
								lIntent.putExtra(BaseActivity.EXTRA_FRAGMENT_NAME, DetailDoaFragment.TAG );
								lIntent.putExtra( DetailDoaFragment.ARG_SELECTED_DOA_ID, id );
								lIntent.putExtra( DetailDoaFragment.ARG_DOA_CAT_ID, catId );

								activity.startActivity( lIntent );
							}
						} );
					}
				} );
				lifeCycle.bind( new RecyclerViewLifeCycle.onBindListener< KumpulanDoaData.KumpulanDoaDataItemModel,
						KumpulanDoaDataItemModelBinding >()
				{
					@Override
					@SuppressLint( "SetTextI18n" )
					public void onBind( final RecyclerViewHolder< KumpulanDoaDataItemModelBinding > holder,
					                    final KumpulanDoaData.KumpulanDoaDataItemModel data )
					{
						holder.binding.txtTitle.setText( data.data );

						holder.binding.txtType.setText( "Doa" );
						holder.binding.txtType.setBackgroundResource( R.drawable.button );
						ViewTools.setColorResourceFilter( holder.binding.txtType, R.color.amber_500 );

					}
				} );
			}
		} );

		recyclerViewAdapter.apply( binding.recyclerView );

		// Index 0 is skipped since the spinner starts there; for a saved index such as 3,
		// setSelection fires the listener, which reloads the same items and re-saves the id.
		if ( idx > 0 )
			binding.spinnerMenu.setSelection( idx );
	}
}
