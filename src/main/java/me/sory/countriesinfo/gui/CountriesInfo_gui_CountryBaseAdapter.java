/*
 * Fills a country list in which each row shows the 1-based position, a small flag loaded from
 * assets by the country's global name, the short and full names, and a grey caption. The caption's
 * content depends on the sort code given to the constructor. Here the sort code only picks which
 * statistic is shown; the row order is that of the ArrayList as passed in. A click marks the row
 * with the touched background and starts the country activity with every country id in adapter
 * order, the tapped position and a map_disabled value of 0.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import me.sory.countriesinfo.CountriesInfo_Activity_country;
import me.sory.countriesinfo.R;
import me.sory.countriesinfo.cell.CountriesInfo_cell_main;
import me.sory.countriesinfo.other.CountriesInfo_AssetsImage;
import me.sory.countriesinfo.other.CountriesInfo_FormatNumber;
import me.sory.countriesinfo.other.CountriesInfo_MainSettings;
import me.sory.countriesinfo.other.CountriesInfo_TXT;

//**************************************************************************

public class CountriesInfo_gui_CountryBaseAdapter extends BaseAdapter {
	
	Context context;
	LayoutInflater lInflater;
	ArrayList<CountriesInfo_cell_main> objects;
	private Typeface typeface;
	
	/**
	 * This sort code is read in getView to pick the caption. Codes come in pairs (0–1, 2–3, …
	 * 14–15) that produce the same caption, and any other value falls back to the net zone.
	 */
	private int sort;
	//==================================================================================

	public CountriesInfo_gui_CountryBaseAdapter( Context p_context, ArrayList<CountriesInfo_cell_main> p_cell_main, CountriesInfo_MainSettings p_app_settings, int sort, Typeface typeface ) {
		
		context = p_context;
		objects = p_cell_main;
		lInflater = (LayoutInflater) p_context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		this.typeface = typeface;
		this.sort = sort;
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
	public View getView(int position, View convertView, final ViewGroup parent) {
		View view = convertView;
		
		if ( view == null ) {
			// Rows are recycled, so the flag, background, texts and listener below are all set
			// again on every bind rather than only when the layout is inflated.
			view = lInflater.inflate( R.layout.list_item_frame_country, parent, false );
		}
		
		((TextView) view.findViewById(R.id.list_item_frame_country_0_tv_nr)).setTypeface( typeface );
		((TextView) view.findViewById(R.id.list_item_frame_country_0_tv_name)).setTypeface( typeface );
		((TextView) view.findViewById(R.id.list_item_frame_country_0_tv_long_name)).setTypeface( typeface );
		((TextView) view.findViewById(R.id.list_item_frame_country_0_tv_post)).setTypeface( typeface );
		
		
		final CountriesInfo_cell_main cell_main = getObject( position );
		
		// The click listener reads this tag back as protocol_position, the index into the id array
		// it builds.
		view.setTag( position );
		
		((TextView) view.findViewById( R.id.list_item_frame_country_0_tv_nr )).setText( (position + 1) + ""  );
		
		((ImageView)view.findViewById( R.id.list_item_frame_country_0_img_flag ) ).setImageDrawable( CountriesInfo_AssetsImage.getAssetsImage( parent.getContext(), "flag_small/" + cell_main.get_global_name() + ".png" ) );
		
		// Even positions get the paired background and odd ones the plain background, so a
		// recycled view never keeps its previous row's shading or touched state.
		if(position%2==0){
			((LinearLayout) view.findViewById(R.id.list_item_frame_country_0_l_item)).setBackgroundResource(R.drawable.list_item_bgk_pare);
		}else{
			((LinearLayout) view.findViewById(R.id.list_item_frame_country_0_l_item)).setBackgroundResource(R.drawable.list_item_bgk);
		}
		
		// The caption colour is a fixed grey, spliced into the font tag built for the caption at
		// the end.
		String color = "#777777";
		
		// caption text depends on the current sort mode
		String text;
		
		// Codes 0 and 1 show the net zone string as it is, with no formatting.
		if ( sort == 0 ) {
			text = cell_main.get_net_zone();
		} else
        if ( sort == 1 ) {
        	text = cell_main.get_net_zone();
        } else
        if ( sort == 2 ) {
        	// Area is rounded to a whole number with no digit grouping and followed by the km word
        	// and a superscript 2; e.g. an area of 1234.6 gives "1235" plus km².
        	text = String.format("%.0f", cell_main.get_area()) + " " + CountriesInfo_TXT.km + "<sup>2</sup>";
        } else
        if ( sort == 3 ) {
        	text = String.format("%.0f", cell_main.get_area()) + " " + CountriesInfo_TXT.km + "<sup>2</sup>";
        } else
        if ( sort == 4 ) {
        	// Population goes through the shared integer formatter before the people word is
        	// appended.
        	text = CountriesInfo_FormatNumber.FormatInteger(cell_main.get_population()) + " " + CountriesInfo_TXT.ppl;
        } else
        if ( sort == 5 ){
        	text = CountriesInfo_FormatNumber.FormatInteger(cell_main.get_population()) + " " + CountriesInfo_TXT.ppl;
        } else
        if ( sort == 6 ) {
        	// A zero female life expectancy is taken as missing data, and the no-info text is
        	// shown instead of an average.
        	if ( cell_main.get_average_life_fem() == 0 ) {
        		text = CountriesInfo_TXT.no_info;
        	} else {
        		// Shows the mean of the female and male figures to two decimals; e.g. 80 and 70
        		// give "75.00" followed by the years word. String.format uses the default locale,
        		// so the decimal separator may be a comma.
        		text = String.format("%.2f", (cell_main.get_average_life_fem() + cell_main.get_average_life_mas()) / 2 ) + " " + CountriesInfo_TXT.years;
        	}
        } else
        if ( sort == 7 ) {
        	if ( cell_main.get_average_life_fem() == 0 ) {
        		text = CountriesInfo_TXT.no_info;
        	} else {
        		text = String.format("%.2f", (cell_main.get_average_life_fem() + cell_main.get_average_life_mas()) / 2) + " " + CountriesInfo_TXT.years;
        	}
        } else
        if ( sort == 8 ) {
        	// Density is population divided by area, to two decimals; e.g. 1,000,000 people on 500
        	// km² gives "2000.00" followed by people/km².
        	text = String.format("%.2f", cell_main.get_population() / cell_main.get_area()) + " " + CountriesInfo_TXT.ppl +  "/" + CountriesInfo_TXT.km + "<sup>2</sup>";
        } else
        if ( sort == 9 ) {
        	text = String.format("%.2f", cell_main.get_population() / cell_main.get_area()) + " " + CountriesInfo_TXT.ppl +  "/" + CountriesInfo_TXT.km + "<sup>2</sup>";
        } else
        if ( sort == 10 ) {
        	// Codes 10 to 15 treat each of the three economic figures the same way: zero means no
        	// data, otherwise the value is shown to two decimals with the billions word and a
        	// dollar sign.
        	if ( cell_main.get_vvp_fond() == 0 ) {
        		text = CountriesInfo_TXT.no_info;
        	} else {
        		text = String.format("%.2f", cell_main.get_vvp_fond()) + " " + CountriesInfo_TXT.billions + " $";
        	}
        } else
        if ( sort == 11 ) {
        	if ( cell_main.get_vvp_fond() == 0 ) {
        		text = CountriesInfo_TXT.no_info;
        	} else {
        		text = String.format("%.2f", cell_main.get_vvp_fond()) + " " + CountriesInfo_TXT.billions + " $";
        	}
        } else
        if ( sort == 12 ) {
        	// Same rule as above, applied to the bank figure.
        	if ( cell_main.get_vvp_bank() == 0 ) {
        		text = CountriesInfo_TXT.no_info;
        	} else {
        		text = String.format("%.2f", cell_main.get_vvp_bank()) + " " + CountriesInfo_TXT.billions + " $";
        	}
        } else
        if ( sort == 13 ) {
        	if ( cell_main.get_vvp_bank() == 0 ) {
        		text = CountriesInfo_TXT.no_info;
        	} else {
        		text = String.format("%.2f", cell_main.get_vvp_bank()) + " " + CountriesInfo_TXT.billions + " $";
        	}
        } else
        if ( sort == 14 ) {
        	// Same rule, applied to the cia figure; e.g. 12.5 shows "12.50" followed by the
        	// billions word and "$".
        	if ( cell_main.get_vvp_cia() == 0 ) {
        		text = CountriesInfo_TXT.no_info;
        	} else {
        		text = String.format("%.2f", cell_main.get_vvp_cia()) + " " + CountriesInfo_TXT.billions + " $";
        	}
        } else
        if ( sort == 15 ) {
        	if ( cell_main.get_vvp_cia() == 0 ) {
        		text = CountriesInfo_TXT.no_info;
        	} else {
        		text = String.format("%.2f", cell_main.get_vvp_cia()) + " " + CountriesInfo_TXT.billions + " $";
        	}
        } else {
        	// Any code outside 0–15 shows the net zone, the same as codes 0 and 1.
        	text = cell_main.get_net_zone();
        }
		
		((TextView) view.findViewById( R.id.list_item_frame_country_0_tv_name )).setText( cell_main.get_name() );
		((TextView) view.findViewById( R.id.list_item_frame_country_0_tv_long_name )).setText( cell_main.get_full_name() );
		((TextView) view.findViewById( R.id.list_item_frame_country_0_tv_post )).setText( Html.fromHtml( "<font color='" + color + "'>" + text + "</font>" ) );
		
		view.setOnClickListener( ocl );
		return view;
	}
	
	//=================================================================================
	
	CountriesInfo_cell_main getObject( int position ) {
		return ( ( CountriesInfo_cell_main ) getItem( position ) );
	}
	
	//=================================================================================
	
	View.OnClickListener ocl = new View.OnClickListener() {
		
		//-----------------------------------------------------------------------------
		
		@Override
		public void onClick( View v ) {
			
			// change background
			
			v.findViewById( R.id.list_item_frame_country_0_l_item ).setBackgroundResource( R.drawable.list_item_bgk_touched );
			
			//----
			
			// ( запуск новой Activity )
			
			// сформируем список id объектов для передачи в другую Activity
			int list_array[] = new int[objects.size()];
			// Ids are copied in adapter order, so index i of the array is the country at position
			// i, which matches the tag sent as protocol_position.
			for (int i=0; i < objects.size(); i++) list_array[i] = objects.get(i).get_id();
			
			// запустим интент и передадим в него список id объектов и кликнутую строчку
			
			Intent intent = new Intent();
			
			intent.setClass( context, CountriesInfo_Activity_country.class );
			
			intent.putExtra( "protocol_list_id", list_array );
			intent.putExtra( "protocol_position", (Integer) v.getTag() );
			// This list always sends map_disabled as 0 to the country activity.
			intent.putExtra( "map_disabled" , 0 );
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
