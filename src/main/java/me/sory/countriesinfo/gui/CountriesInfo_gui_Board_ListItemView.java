/*
 * One row in the board list: it shows the row's 1-based number and the board name, followed by how
 * many countries that board has, and a click opens the board activity at this row. The row reads
 * its board cell, context, database and language from the parent layout. Its touched flag picks
 * which background NotTouch restores.
 */
package me.sory.countriesinfo.gui;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.sory.countriesinfo.CountriesInfo_Activity_board;
import me.sory.countriesinfo.R;
import me.sory.countriesinfo.cell.CountriesInfo_cell_main;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_main;
import me.sory.countriesinfo.other.CountriesInfo_gui_text;

public class CountriesInfo_gui_Board_ListItemView extends LinearLayout{
	private static final String LIGHT_GRAY = "#dddddd";
	/**
	 * Zero-based index into the parent's cell_board array, not a database id.
	 */
	public int _id=0;
	/**
	 * 0 until the row is first clicked, then 1 for the life of the view.
	 */
	public int touched = 0;
	private TextView tv_nr;
	private TextView tv_name;
	CountriesInfo_gui_BoardLayout parent;
	
	public CountriesInfo_gui_Board_ListItemView(CountriesInfo_gui_BoardLayout parent, int nr) {
	    super(parent.context);
	    this.parent = parent;
	    _id = nr;
	    
	    //ustawienie zawartoœci elementu w zale¿noœci od elementu pozycji listy
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.list_item_frame_simple,    this,    true);
		tv_nr = (TextView)findViewById(R.id.list_item_frame_simple_0_tv_nr);
		tv_name = (TextView)findViewById(R.id.list_item_frame_simple_0_tv_name);
		
		// Shown 1-based, so index 0 reads "1".
		tv_nr.setText(""+(_id+1));
		
		CountriesInfo_DBTA_main dbta_main = new CountriesInfo_DBTA_main(
				parent.context, 
				parent.database);
		// One database query per row, made while the row is built, only to count the board's
		// countries for the light gray suffix.
		CountriesInfo_cell_main[] cell_main = 
				dbta_main.selectFromBoard(parent.cell_board[nr].get_id());
		
		tv_name.setText(
				Html.fromHtml(
						parent.cell_board[nr].get_board()+
						"<font color='"+LIGHT_GRAY+"'> ("+cell_main.length+" "+
						CountriesInfo_gui_text.get_countries(parent.app_settings.getLanguage())+
						")</font>"));

		this.setOnClickListener(ocl);
	}

	View.OnClickListener ocl = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Touch();

			// The ids of every board in the list go to the activity together with this row's
			// index, so it opens on this board but knows the whole list. For example, clicking the
			// third of boards with ids 7, 2 and 9 sends [7, 2, 9] and position 2.
			int[] list_array = new int[parent.cell_board.length];
			for(int i=0; i<parent.cell_board.length; i++){
				list_array[i] = parent.cell_board[i].get_id();
			}
			
			Intent intent = new Intent();
			intent.setClass(parent.context, CountriesInfo_Activity_board.class);
			intent.putExtra("protocol_list_id", list_array);
			intent.putExtra("protocol_position", _id);
			// The new-task flag lets startActivity run from a context that is not an Activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			parent.context.startActivity(intent);
			
		}
	};
	
	public void NotTouch(){
		if(touched==0){
			findViewById(R.id.list_item_frame_simple_0_l_item).setBackgroundDrawable(
					parent.context.getResources().getDrawable(R.drawable.list_item));
		}else{
			findViewById(R.id.list_item_frame_simple_0_l_item).setBackgroundDrawable(
					parent.context.getResources().getDrawable(R.drawable.list_item_touched));
		}
	}
	
	public void Touch(){
		touched = 1;
		findViewById(R.id.list_item_frame_simple_0_l_item).setBackgroundDrawable(
				parent.context.getResources().getDrawable(R.drawable.list_item_touch));
	}
	
}
