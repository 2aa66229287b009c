/*
 * Fills a list with one row per board cell, showing its 1-based position, its name rendered as
 * HTML and how many country rows the main table returns for that board's id. getView looks up that
 * count with a new main-table helper each time it binds a row, so scrolling runs one query per row
 * shown. Each row stores its position as a tag. The shared click listener reads the tag back,
 * builds the id list of all cells in adapter order and starts the board activity with both.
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

import me.sory.countriesinfo.CountriesInfo_Activity_board;
import me.sory.countriesinfo.R;
import me.sory.countriesinfo.cell.CountriesInfo_cell_board;
import me.sory.countriesinfo.cell.CountriesInfo_cell_main;
import me.sory.countriesinfo.db.CountriesInfo_DBOpenHelper;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_main;
import me.sory.countriesinfo.other.CountriesInfo_MainSettings;
import me.sory.countriesinfo.other.CountriesInfo_TXT;

//**************************************************************************

public class CountriesInfo_gui_BoardBaseAdapter extends BaseAdapter {
	
	Context context;
	LayoutInflater lInflater;
	ArrayList<CountriesInfo_cell_board> objects;
	/**
	 * Source of the database handed to a new main-table helper each time a row is bound.
	 */
	CountriesInfo_DBOpenHelper dbOpenHelper;
	private Typeface typeface;
	
	//==================================================================================
	
	public CountriesInfo_gui_BoardBaseAdapter( Context p_context, CountriesInfo_DBOpenHelper p_dbOpenHelper, ArrayList<CountriesInfo_cell_board> p_cell_board, CountriesInfo_MainSettings p_app_settings, int sort, Typeface typeface) {
		
		context = p_context;
		dbOpenHelper = p_dbOpenHelper;
		objects = p_cell_board;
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
			// Rows are recycled, and a layout is inflated only when no old view is offered. Every
			// field below must therefore be set again on each bind, including the background the
			// click listener may have changed to the touched state.
			view = lInflater.inflate( R.layout.list_item_frame_simple, parent, false );
		} 
		
		((TextView) view.findViewById(R.id.list_item_frame_simple_0_tv_nr)).setTypeface( typeface );
		((TextView) view.findViewById(R.id.list_item_frame_simple_0_tv_name)).setTypeface( typeface );
		((TextView) view.findViewById(R.id.list_item_frame_simple_0_tv_post)).setTypeface( typeface );
		
		CountriesInfo_cell_board cell_board = getObject( position );
		
		// onClick reads this tag back as the clicked row's index into the id array it builds.
		view.setTag( position );
		// Even positions get the paired background, so displayed rows 1, 3, 5 (positions 0, 2, 4)
		// share one look and rows 2, 4, 6 the other.
		if(position%2==0){
			((LinearLayout) view.findViewById(R.id.list_item_frame_simple_0_l_item)).setBackgroundResource(R.drawable.list_item_bgk_pare);
		}else{
			((LinearLayout) view.findViewById(R.id.list_item_frame_simple_0_l_item)).setBackgroundResource(R.drawable.list_item_bgk);
		}
		((TextView) view.findViewById( R.id.list_item_frame_simple_0_tv_nr )).setText( (position + 1) + ""  );
		
		// select countries with this board
		
		CountriesInfo_DBTA_main dbta_main = new CountriesInfo_DBTA_main( context, dbOpenHelper.getWritableDatabase() );
		// Only the length of the returned array is used, as the count in the caption; e.g. three
		// matching rows show "3 " followed by the countries word in grey.
		CountriesInfo_cell_main[] cell_main = dbta_main.selectFromBoard( cell_board.get_id() );
		
		((TextView) view.findViewById( R.id.list_item_frame_simple_0_tv_name )).setText( Html.fromHtml( cell_board.get_board() ) );
		((TextView) view.findViewById( R.id.list_item_frame_simple_0_tv_post )).setText( Html.fromHtml( "<font color='#777777'>" + cell_main.length + " " + CountriesInfo_TXT.countries + "</font>" ) ); 
		// The same listener object serves every row; it tells rows apart only by the tag set
		// above.
		view.setOnClickListener( ocl );
		return view;
	}
	
	//=================================================================================
	
	CountriesInfo_cell_board getObject( int position ) {
		return ( ( CountriesInfo_cell_board ) getItem( position ) );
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
			// Ids are copied in adapter order, so index i of the array is the cell at position i,
			// which matches the position tag sent alongside.
			for (int i=0; i < objects.size(); i++) list_array[i] = objects.get(i).get_id();
			// запустим интент и передадим в него список id объектов и кликнутую строчку
			
			Intent intent = new Intent();
			
			intent.setClass( context, CountriesInfo_Activity_board.class );
			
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
