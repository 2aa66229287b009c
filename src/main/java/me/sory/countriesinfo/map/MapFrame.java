/*
 * Hosts the map screen. It inflates the map layout, puts a drawing view for the given country into
 * the map area, and wires the zoom-in, zoom-out and info buttons to that view. Save, restore and
 * recycle calls from the activity are forwarded to the same view. The info button opens the
 * country activity for the view's currently selected id.
 */
package me.sory.countriesinfo.map;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import me.sory.countriesinfo.CountriesInfo_Activity_country;
import me.sory.countriesinfo.CountriesInfo_Activity_map;
import me.sory.countriesinfo.R;

public class MapFrame extends RelativeLayout
{
	CountriesInfo_Activity_map m_activity;

	/**
	 * Exactly one of these two fields is set, chosen by the SDK check in the constructor; every
	 * method repeats that same check to reach the non-null one, so all the tests must stay
	 * identical.
	 */
	LinearLayout layout_map;
	ViewDraw_Build_4 drawSurface;
	ViewDraw_Build_4 drawSurface_4;
				
	ImageButton im_btn_plus;
	ImageButton im_btn_minus;
	ImageButton im_btn_info;
	
	public MapFrame(Context context, CountriesInfo_Activity_map activity, int country_id) 
	{
		super(context);
		m_activity = activity;
		
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.map, this);

		layout_map = (LinearLayout) findViewById(R.id.map_0_layout_map);
		
		im_btn_plus = (ImageButton) findViewById(R.id.map_0_btn_scale_plus);
		im_btn_minus = (ImageButton) findViewById(R.id.map_0_btn_scale_minus);
		im_btn_info = (ImageButton) findViewById(R.id.map_0_btn_info);

		im_btn_plus.setOnClickListener(oclBtn_plus);
		im_btn_minus.setOnClickListener(oclBtn_minus);
		im_btn_info.setOnClickListener(oclBtn_info);

		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) 
		{
		    // Do something for 2.0 or later
			
			drawSurface = new ViewDraw_Build_4(context, m_activity, country_id);

			// FILL_PARENT on both axes with weight 1 makes the drawing view take all the space in
			// the map container.
			layout_map.addView(drawSurface, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1));
									
		} else
		{
			// Do something for before 2.0.
			
			drawSurface_4 = new ViewDraw_Build_4(context, m_activity, country_id);

			layout_map.addView(drawSurface_4, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1));
		}

	}
			
	/**
	 * Hands the bundle to the drawing view so that view stores its own state, and RestoreInstance
	 * reads it back.
	 */
	public void SaveInstance(Bundle outState) 
	{
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) 
		{
			drawSurface.SaveInstance(outState);
		}
		else
		{
			drawSurface_4.SaveInstance(outState);
		}
	}

	public void RestoreInstance(Bundle savedInstanceState)
	{
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) 
		{
			drawSurface.RestoreInstance(savedInstanceState);
		}
		else
		{
			drawSurface_4.RestoreInstance(savedInstanceState);
		}		
	}
	
	public void recycle()
	{
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) 
		{
			drawSurface.recycle();
		}
		else
		{
			drawSurface_4.recycle();
		}
	}
	
	OnClickListener oclBtn_plus = new OnClickListener() 
	{
		public void onClick(View v) 
		{
			if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) 
			{
				drawSurface.ZoomPlus();
				// Redraws at once so the new zoom level shows without waiting for another event.
				drawSurface.invalidate();	
			}
			else
			{
				drawSurface_4.ZoomPlus();
				drawSurface_4.invalidate();
			}
		}
	};

	OnClickListener oclBtn_minus = new OnClickListener() 
	{
		public void onClick(View v) 
		{
			if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) 
			{
				drawSurface.ZoomMinus();
				drawSurface.invalidate();	
			}
			else
			{
				drawSurface_4.ZoomMinus();
				drawSurface_4.invalidate();
			}			
		}
	};

	OnClickListener oclBtn_info = new OnClickListener() 
	{
		public void onClick(View v) 
		{
			// The country activity takes a list of ids plus a position, so the single selected id
			// is wrapped in a one-element array at position 0.
			int [] list_array = new int[1];
			
			if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) 
			{
				// selected is read when the button is clicked, so the info button always follows
				// whatever the drawing view last selected.
				list_array[0] = drawSurface.selected;
			}
			else
			{
				list_array[0] = drawSurface_4.selected;
			}	
						
			Intent intent = new Intent();
			intent.setClass(m_activity, CountriesInfo_Activity_country.class);
			
			intent.putExtra("protocol_list_id", list_array);
			intent.putExtra("protocol_position", 0);
			intent.putExtra("map_disabled", 0x01);
			
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			
			m_activity.startActivity(intent);			
		}
	};
	
}
