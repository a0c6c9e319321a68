/*
 * Turns the shared whole-data model from API.Loader into small models for the prayer-collection
 * screen: a category list for a spinner and a prayer list for one category. getDataKategori maps
 * each prayer category in source order, and getDataItems keeps only prayers whose category id
 * matches. Both methods read the model fresh on every call and keep no state of their own. Titles
 * pass through StringTools.capsEachWord when the models are built.
 */
package com.dratanor.temanhaji.feature.kumpulandoa;

import com.dratanor.temanhaji.appbase.recyclerview.adapter.RecyclerViewData;
import com.dratanor.temanhaji.appbase.tools.StringTools;
import com.dratanor.temanhaji.network.API;
import com.dratanor.temanhaji.network.datamodel.WholeDataModel;

import java.util.ArrayList;
import java.util.List;

public final class KumpulanDoaData
{
	/**
	 * One prayer category; toString returns the display title because ArrayAdapter uses toString
	 * for each spinner row's text.
	 */
	public static class KumpulanDoaDataKategoriModel
	{
		public String id;
		public String data;

		public KumpulanDoaDataKategoriModel( final String id, final String data )
		{
			this.id = id;
			this.data = StringTools.capsEachWord( data );
		}

		@Override
		public String toString()
		{
			return data;
		}
	}

	/**
	 * One prayer row for RecyclerViewAdapter; the id identifies the row and the title is the
	 * content compared for changes.
	 */
	public static class KumpulanDoaDataItemModel implements RecyclerViewData
	{
		public String id;
		public String data;

		public KumpulanDoaDataItemModel( final String id, final String data )
		{
			this.id = id;
			this.data = StringTools.capsEachWord( data );
		}

		@Override
		public boolean isSameId( final RecyclerViewData pOtherData )
		{
			return pOtherData instanceof KumpulanDoaDataItemModel && ( ( KumpulanDoaDataItemModel ) pOtherData ).id.equals
					( this.id );
		}

		@Override
		public boolean isSameData( final RecyclerViewData pOtherData )
		{
			// isSameId runs first, so the cast below only happens once the other object is known
			// to be an item model.
			return isSameId( pOtherData ) && ( ( KumpulanDoaDataItemModel ) pOtherData ).data.equals( this.data );
		}
	}

	public static List< KumpulanDoaDataKategoriModel > getDataKategori()
	{
		List< KumpulanDoaDataKategoriModel > kategoriModels = new ArrayList<>();

		for ( WholeDataModel.DataCategoryPrayerModel kategori :
				API.Loader.getApi().getWholeDataModel().getDataCategoryPrayer() )
		{
			kategoriModels.add( new KumpulanDoaDataKategoriModel( kategori.getPrayerCatId(), kategori
					.getPrayerCatTitle() ) );
		}

		return kategoriModels;
	}

	public static List< KumpulanDoaDataItemModel > getDataItems( final String kategoriId )
	{
		List< KumpulanDoaDataItemModel > itemModels = new ArrayList<>();

		for ( WholeDataModel.DataPrayerModel prayerModel :
				API.Loader.getApi().getWholeDataModel().getDataPrayer() )
		{
			// equals is called on the prayer's category id, so a null kategoriId matches nothing
			// and gives an empty list; matches keep source order.
			if ( prayerModel.getPrayerCatId().equals( kategoriId ) )
				itemModels.add( new KumpulanDoaDataItemModel( prayerModel.getPrayerId(), prayerModel.getPrayerTitle
						() ) );
		}

		return itemModels;
	}
}
