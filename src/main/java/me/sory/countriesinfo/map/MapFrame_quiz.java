/*
 * Hosts the quiz map. It inflates a layout with zoom plus, zoom minus and info buttons, and puts a
 * drawing view filling the map container. Saving, restoring, recycling and country changes are
 * forwarded to that drawing view, which holds the map state. The zoom buttons change its scale and
 * request a redraw. The info button opens the country screen for the country the drawing view has
 * selected. Only the three-argument constructor creates the children, so the methods and listeners
 * here depend on it having been used.
 */
package me.sory.countriesinfo.map;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import me.sory.countriesinfo.CountriesInfo_Activity_country;
import me.sory.countriesinfo.CountriesInfo_Activity_quiz;
import me.sory.countriesinfo.R;

//--------------------------------------------------------------------------
//Harta quiz-ului
//--------------------------------------------------------------------------
public class MapFrame_quiz extends RelativeLayout
  {
  //initializari
  CountriesInfo_Activity_quiz m_activity;
  LinearLayout layout_map;
  ImageButton im_btn_plus, im_btn_minus, im_btn_info;
  /**
   * Public so the owning code can reach the drawing view directly.
   */
  public ViewDraw_quiz drawSurface;

  //--------------------------------------------------------------------------
  public MapFrame_quiz(Context context)
    {
    // Builds no children, so drawSurface stays null with this constructor.
    super(context);
    }

  //--------------------------------------------------------------------------        
  public MapFrame_quiz(Context context, AttributeSet attrs)
    {
    super(context, attrs);
    }
  
  //--------------------------------------------------------------------------
  //atasarea la view si formatari
  public MapFrame_quiz(Context context, CountriesInfo_Activity_quiz activity, int country_id)
    {
    // The layout is inflated into this frame itself, so the findViewById calls below search the
    // inflated children.
    super(context);
    m_activity = activity;
    //instantiate
    ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.map_quiz, this); 

    layout_map = (LinearLayout)findViewById(R.id.map_0_layout_map);

    im_btn_plus = (ImageButton)findViewById(R.id.map_0_btn_scale_plus);
    im_btn_minus = (ImageButton)findViewById(R.id.map_0_btn_scale_minus);
    im_btn_info = (ImageButton)findViewById(R.id.map_0_btn_info);
    
    // Listeners are attached before drawSurface is created. They only read it when clicked, by
    // which time the constructor has finished.
    im_btn_plus.setOnClickListener(oclBtn_plus);
    im_btn_minus.setOnClickListener(oclBtn_minus);
    im_btn_info.setOnClickListener(oclBtn_info);

    // The drawing view receives the quiz activity and the starting country id.
    drawSurface = new ViewDraw_quiz(context, m_activity, country_id);
    //parametrii de afisare
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams (LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1);
    // Fill-parent on both axes with weight 1 lets the map take all the space the container gives
    // it.
    layout_map.addView(drawSurface, params);
    }
  
  //--------------------------------------------------------------------------
  //salvam instanta
  public void SaveInstance(Bundle outState)
    {
    // The drawing view writes its own state into the bundle; this frame keeps no state of its own.
    drawSurface.SaveInstance(outState);
    }
  
  //--------------------------------------------------------------------------
  //preluam instanta
  public void RestoreInstance(Bundle savedInstanceState)
    {
    drawSurface.RestoreInstance(savedInstanceState);
    }
  
  //--------------------------------------------------------------------------
  //reciclarea resurselor
  public void recycle()
    {
    drawSurface.recycle();
    }

  //--------------------------------------------------------------------------
  //modificam informatia valorilor tarilor
  public void changeCountry(int country)
    {
    // Both the initial and the selected country are set to the new id before Init, so
    // re-initialisation starts from that country.
    drawSurface.init_country = country;
    drawSurface.selected = country;
    drawSurface.Init();
    }
  
  //--------------------------------------------------------------------------
  //on click
  View.OnClickListener oclBtn_plus = new View.OnClickListener()
    {
    public void onClick(View v)
      {
      drawSurface.ZoomPlus();
      // ZoomPlus only changes state; invalidate schedules a redraw at the new scale.
      drawSurface.invalidate();
      }
    };
  
  //--------------------------------------------------------------------------
  //on click
  View.OnClickListener oclBtn_minus = new View.OnClickListener()
    {
    public void onClick(View v)
      {
      drawSurface.ZoomMinus();
      // Same pattern as zoom plus: change the scale, then redraw.
      drawSurface.invalidate();
      }
    };

  //--------------------------------------------------------------------------
  //on click
  View.OnClickListener oclBtn_info = new View.OnClickListener()
    {
    public void onClick(View v)
      {
      //obtinem tara selectata
      int[] list_array = new int[1];
      // A one-item id list with position 0 makes the country screen show just the currently
      // selected country.
      list_array[0] = drawSurface.selected;

      //intent object pentru actiuni
      Intent intent = new Intent();
      //clasa de destinatie
      intent.setClass(m_activity, CountriesInfo_Activity_country.class);
      //protocolul tarilor
      intent.putExtra("protocol_list_id", list_array);
      intent.putExtra("protocol_position", 0);
      // Passes the value 1 under the map_disabled key for the country activity to read.
      intent.putExtra("map_disabled", 1);
      //activitatea porneste intr-un task nou
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      //lansam activitatea
      m_activity.startActivity(intent);
      }
    };
  }
//------------------------------END--FILE--------------------------------------
