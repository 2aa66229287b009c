/*
 * Backs the list of seas. Each row shows a 1-based number, the sea name rendered from HTML, and a
 * grey count of the countries linked to that sea, queried through the database helper every time
 * the row is drawn. Rows alternate their background by even or odd position. getView stores the
 * row position as the view tag. The click listener reads that tag back and passes it, together
 * with the sea ids of the whole list in order, to the sea activity, so that screen can move
 * through the same list.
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

import me.sory.countriesinfo.CountriesInfo_Activity_sea;
import me.sory.countriesinfo.R;
import me.sory.countriesinfo.cell.CountriesInfo_cell_main;
import me.sory.countriesinfo.cell.CountriesInfo_cell_sea;
import me.sory.countriesinfo.db.CountriesInfo_DBOpenHelper;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_main;
import me.sory.countriesinfo.other.CountriesInfo_MainSettings;
import me.sory.countriesinfo.other.CountriesInfo_TXT;

//--------------------------------------------------------------------------
//Adaptorul listei de mari
//--------------------------------------------------------------------------
public class CountriesInfo_gui_SeaBaseAdapter extends BaseAdapter
  {
  //initializari
  Context context;
  /**
   * Held by reference, not copied. A row position indexes this list both when drawing and when
   * building the id array on click.
   */
  ArrayList<CountriesInfo_cell_sea> objects;
  LayoutInflater lInflater;
  /**
   * Gives each row a database on which the countries of that row's sea are selected.
   */
  CountriesInfo_DBOpenHelper dbOpenHelper;
  
  //setarea fontului
  private Typeface typeface;

  //--------------------------------------------------------------------------
  //--------------------------------------------------------------------------
  //initializarea
  public CountriesInfo_gui_SeaBaseAdapter (Context cx, CountriesInfo_DBOpenHelper dbOpenHelper, ArrayList<CountriesInfo_cell_sea> cell_sea, CountriesInfo_MainSettings app_settings, int sort, Typeface typeface)
    {
    this.context = cx;
    this.dbOpenHelper = dbOpenHelper;
    objects = cell_sea;
    // The inflater is fetched once from the context and reused for every newly created row.
    lInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    this.typeface = typeface;
    }

  //--------------------------------------------------------------------------        
  public int getCount()
    {
    return objects.size();
    }

  //--------------------------------------------------------------------------        
  public Object getItem(int position)
    {
    return objects.get(position);
    }

  //--------------------------------------------------------------------------
  public long getItemId(int position)
    {
    // The position doubles as the item id, so ids change if the list order changes.
    return position;
    }

  //--------------------------------------------------------------------------
  public View getView(int position, View convertView, ViewGroup parent) 
    {
    //initializare
    View view = convertView;
    // A recycled row is reused as is. The fonts, texts, tag, background and listener are all set
    // again below, so nothing from the row's previous position stays visible.
    if (view == null) 
      view = lInflater.inflate(R.layout.list_item_frame_simple, parent, false);
    
    //apelam fontulu pentru fiecare text
    ((TextView)view.findViewById(R.id.list_item_frame_simple_0_tv_nr)).setTypeface(typeface);
    ((TextView)view.findViewById(R.id.list_item_frame_simple_0_tv_name)).setTypeface(typeface);
    ((TextView)view.findViewById(R.id.list_item_frame_simple_0_tv_post)).setTypeface(typeface);

    // getObject casts getItem's result, so position must be within 0..size-1 of the shared list.
    CountriesInfo_cell_sea cell_sea = getObject(position);
    
    //memoram informatia
    view.setTag(position);
    
    //formatarea de tip pentru culoare
    if(position % 2 == 0)
      ((LinearLayout)view.findViewById(R.id.list_item_frame_simple_0_l_item)).setBackgroundResource(R.drawable.list_item_bgk_pare);
    else
      ((LinearLayout)view.findViewById(R.id.list_item_frame_simple_0_l_item)).setBackgroundResource(R.drawable.list_item_bgk);
    
    ((TextView)view.findViewById(R.id.list_item_frame_simple_0_tv_nr)).setText(""+(position + 1));
    
    // A new table accessor and a query run on each getView call, so scrolling queries once per
    // bound row. The shown count is the returned array's length: 3 matching countries give "3 "
    // followed by the countries label.
    CountriesInfo_DBTA_main dbta_main = new CountriesInfo_DBTA_main(context, dbOpenHelper.getWritableDatabase());
    //selectia tarilor dupa id marii
    CountriesInfo_cell_main[] cell_main = dbta_main.selectFromSea(cell_sea.get_id());
    
    //denumirea
    ((TextView)view.findViewById(R.id.list_item_frame_simple_0_tv_name)).setText(Html.fromHtml(cell_sea.get_sea()));
    
    //numarul de tari
    ((TextView)view.findViewById(R.id.list_item_frame_simple_0_tv_post)).setText(Html.fromHtml("<font color='#777777'>" + cell_main.length + " " + CountriesInfo_TXT.countries + "</font>"));
    //pentru fiecare object aplicam un listener
    view.setOnClickListener(ocl);
    // The same listener instance serves every row; it tells rows apart only by the tag set above.
    return view;
    }

  //--------------------------------------------------------------------------
  //obiectul de pe pozitia data
  CountriesInfo_cell_sea getObject(int position) 
    {
    // The cast holds because the list only stores sea cells.
    return ((CountriesInfo_cell_sea) getItem(position));
    }

  //--------------------------------------------------------------------------
  //on click
  View.OnClickListener ocl = new View.OnClickListener()
    {
    // Highlights the touched row, then opens the sea screen for it.
    @Override
    public void onClick(View v)
      {
      //formatarea culorilor
      v.findViewById(R.id.list_item_frame_simple_0_l_item).setBackgroundResource(R.drawable.list_item_bgk_touched);
      // Ids are collected in list order, so index i of the array matches row position i and the
      // tag value.
      int[] list_array = new int[objects.size()];
      for(int i = 0; i < objects.size(); i ++)
        list_array[i] = objects.get(i).get_id();
      //obiect pentru mesaj
      Intent intent = new Intent();
      //clasa de destinatie
      intent.setClass(context, CountriesInfo_Activity_sea.class);
      //protocoalele
      intent.putExtra("protocol_list_id", list_array);
      // The tag is the Integer position stored in getView. For the third row it is 2, which points
      // at list_array[2].
      intent.putExtra("protocol_position", (Integer)v.getTag());
      // The context is not required to be an activity, and starting an activity from a
      // non-activity context needs the new-task flag.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      //executam protocalul
      context.startActivity(intent);
      }
    };  
  }
//------------------------------END--FILE--------------------------------------
