/*
 * Fills a currency list in which each row shows the 1-based position, the currency name with its
 * iso and iso_int values in parentheses, and how many countries use that currency. The count comes
 * from the main table through a new helper each time a row is bound. Rows carry their position as
 * a tag. Clicking one builds the id list of all currencies in adapter order and starts the
 * currency activity with that list and the tapped position.
 */
package me.sory.countriesinfo.gui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import me.sory.countriesinfo.CountriesInfo_Activity_currency;
import me.sory.countriesinfo.R;
import me.sory.countriesinfo.cell.CountriesInfo_cell_currency;
import me.sory.countriesinfo.db.CountriesInfo_DBOpenHelper;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_main;
import me.sory.countriesinfo.other.CountriesInfo_MainSettings;
import me.sory.countriesinfo.other.CountriesInfo_TXT;

//**************************************************************************

public class CountriesInfo_gui_CurrencyBaseAdapter extends BaseAdapter {
	
	Context context;
	LayoutInflater lInflater;
	ArrayList<CountriesInfo_cell_currency> objects;
	/**
	 * Source of the database handed to a new main-table helper each time a row is bound.
	 */
	CountriesInfo_DBOpenHelper dbOpenHelper;
	private Typeface typeface;
	
	//==================================================================================
	
	public CountriesInfo_gui_CurrencyBaseAdapter( Context p_context, CountriesInfo_DBOpenHelper p_dbOpenHelper, ArrayList<CountriesInfo_cell_currency> p_cell_currency, CountriesInfo_MainSettings p_app_settings, int sort, Typeface typeface ) {
		
		context = p_context;
		dbOpenHelper = p_dbOpenHelper;
		objects = p_cell_currency;
		lInflater = (LayoutInflater) p_context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		this.typeface = typeface;
	}
	
	//==================================================================================
	
	@Override
	public int getCount() {
		return objects.size();
	}
	
	//=================================================================================
	
	@Override
	public Object getItem( int position ) {
		return objects.get( position );
	}
	
	//=================================================================================
	
	@Override
	public long getItemId( int position ) {
		return position;
	}
	
	//=================================================================================
	
	@Override
	public View getView( int position, View convertView, ViewGroup parent ) {
		
		View view = convertView;
		
		if ( view == null ) {
			// Rows are recycled, and a layout is inflated only when no old view is offered. The
			// background, texts and tag below are therefore set again on every bind, which also
			// clears a touched background left by the click listener.
			view = lInflater.inflate( R.layout.list_item_frame_simple, parent, false );
		} 
		
		((TextView) view.findViewById(R.id.list_item_frame_simple_0_tv_nr)).setTypeface( typeface );
		((TextView) view.findViewById(R.id.list_item_frame_simple_0_tv_name)).setTypeface( typeface );
		((TextView) view.findViewById(R.id.list_item_frame_simple_0_tv_post)).setTypeface( typeface );
		
		CountriesInfo_cell_currency cell_currency = getObject( position );
		
		// onClick reads this tag back as the clicked row's index into the id array it builds.
		view.setTag( position );
		// Even positions get the paired background and odd ones the plain background, so displayed
		// rows alternate.
		if(position%2==0){
			((LinearLayout) view.findViewById(R.id.list_item_frame_simple_0_l_item)).setBackgroundResource(R.drawable.list_item_bgk_pare);
		}else{
			((LinearLayout) view.findViewById(R.id.list_item_frame_simple_0_l_item)).setBackgroundResource(R.drawable.list_item_bgk);
		}
		((TextView) view.findViewById( R.id.list_item_frame_simple_0_tv_nr )).setText( (position + 1) + ""  );
		// count countries using this currency
		
		CountriesInfo_DBTA_main dbta_main = new CountriesInfo_DBTA_main( context, dbOpenHelper.getWritableDatabase() );
		// The returned integer is shown as is in the caption, e.g. 4 yields "4 " plus the
		// countries word. The name line joins the three currency fields, so currency X with iso A
		// and iso_int B reads "X (A/B)".
		int cell_count = dbta_main.selectCountFromCurrencyId( cell_currency.get_id() );
		
		((TextView) view.findViewById( R.id.list_item_frame_simple_0_tv_name )).setText( cell_currency.get_currency() + " (" + cell_currency.get_iso() + "/" + cell_currency.get_iso_int() + ")" );
		((TextView) view.findViewById( R.id.list_item_frame_simple_0_tv_post )).setText( Html.fromHtml( "<font color='#777777'>" + cell_count + " " + CountriesInfo_TXT.countries + "</font>" ) );
		// The same listener object serves every row; it tells rows apart only by the tag set
		// above.
		view.setOnClickListener( ocl );
		
		return view;
	}
	
	//=================================================================================
	
	CountriesInfo_cell_currency getObject( int position ) {
		return ( ( CountriesInfo_cell_currency ) getItem( position ) );
	}
	
	//=================================================================================
	
	View.OnClickListener ocl = new View.OnClickListener() {
		
		//-----------------------------------------------------------------------------
		
		@Override
		public void onClick( View v ) {
			
			// change background
			
			v.findViewById( R.id.list_item_frame_simple_0_l_item ).setBackgroundResource( R.drawable.list_item_bgk_touched );
			
			//----
			
			// ( запуск новой Activity )
			
			// сформируем список id объектов для передачи в другую Activity
			
			int list_array[] = new int[objects.size()];
			// Ids are copied in adapter order, so index i of the array is the currency at position
			// i, which matches the position tag sent alongside.
			for (int i=0; i < objects.size(); i++) list_array[i] = objects.get(i).get_id();
			// запустим интент и передадим в него список id объектов и кликнутую строчку
			
			Intent intent = new Intent();
			
			intent.setClass( context, CountriesInfo_Activity_currency.class );
			
			intent.putExtra( "protocol_list_id", list_array );
			intent.putExtra( "protocol_position", (Integer) v.getTag() );
			
			// The stored context may not be an Activity, and Android requires this flag to start
			// an activity from a non-Activity context.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			
			context.startActivity( intent );
			
			//----
		}
		
		//-----------------------------------------------------------------------------
	};
	
	//=================================================================================
} // END
