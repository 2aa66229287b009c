/*
 * Draws a pannable, zoomable map: country outlines read from the database are painted once into a
 * large off-screen bitmap, and each draw copies a scaled window of it to the screen. Init centres
 * on the initial country's bounding box, and UpdateOriginal paints the bitmap. On every draw,
 * onDraw calls UpdateCoords to turn scale and bmp_center into a source rectangle (cut) and a
 * destination rectangle (real_*). The touch listener routes events to TouchDown, TouchMove and
 * TouchUp; a drag moves bmp_center, and a tap maps back to bitmap pixels, hit-tests shapes there,
 * and repaints when the selection changes. Zoom buttons and Bundle save/restore adjust the same
 * shared fields.
 */
package me.sory.countriesinfo.map;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import java.io.InputStream;

import me.sory.countriesinfo.CountriesInfo_Activity_map;
import me.sory.countriesinfo.cell.CountriesInfo_cell_map;
import me.sory.countriesinfo.db.CountriesInfo_DBOpenHelper;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_map;
import me.sory.countriesinfo.other.CountriesInfo_Log;
import me.sory.countriesinfo.other.CountriesInfo_gui_StandartToast;

public class ViewDraw_Build_4 extends View
{
	Activity m_activity;
	
	int init_country;
	
	CountriesInfo_DBTA_map dbta_map;
	
	public static int ID_TOUCH_NONE = -1;
	public static int ID_TOUCH_CLICK = 0;
	public static int ID_TOUCH_MOVE = 1;
	public static int ID_TOUCH_MULTI = 2;
	
	/**
	 * Set to click on every finger down, switched to move once a drag passes 5 px, and reset to
	 * none after each up; TouchUp hit-tests only while it is still click.
	 */
	public int click_or_move = ID_TOUCH_NONE;
	
	/**
	 * Country id painted in the highlight colour; it starts as the initial country and is compared
	 * with cell ids while painting and tapping.
	 */
	public int selected =-1;
	
	/**
	 * Destination rectangle in view pixels; it fills the view unless the scaled source is smaller,
	 * in which case it is centred.
	 */
	int real_l,real_t,real_r,real_b;
	
	TouchEvent downEvent;
	TouchEvent moveEvent;
	TouchEvent upEvent;
	
	TouchEvent downEvent_2;
	TouchEvent moveEvent_2;
	TouchEvent upEvent_2;

	/**
	 * bmp_center is the bitmap point kept at the middle of the view; old_bmp_center freezes it at
	 * touch-down so every move offsets from the same origin; cut is the source rectangle's
	 * top-left in bitmap pixels.
	 */
	Point old_bmp_center;
	Point bmp_center;
	Point bmp_size;
	Point view_size;
	Point cut;

	float scale_min =0.051f;
	/**
	 * View pixels per bitmap pixel; the first UpdateCoords replaces it while init_country is still
	 * set.
	 */
	float scale = 1.25f;
	float scale_max =4f;
	float scale_pas =0.2f;

	AssetManager am;
	InputStream ims;
	
	
	
	int x = 0;
	int y = 0;
	
	private Bitmap original_bmp;
	
	/**
	 * Source rectangle size in bitmap pixels: view size divided by scale, capped at the bitmap
	 * size.
	 */
	double cut_width = 0,cut_height = 0;
	
	public ViewDraw_Build_4(Context context,CountriesInfo_Activity_map activity,int init_country)
	{
		this(context, activity, activity.dbOpenHelper, init_country);
	}
	
	// For another activity (the quiz): only the map activity hears of a changed selection.
	public ViewDraw_Build_4(Context context,Activity activity,CountriesInfo_DBOpenHelper dbOpenHelper,int init_country)
	{
		super(context);
		m_activity = activity;
		
		this.selected = init_country;
		this.init_country =  init_country;
			
		dbta_map = new CountriesInfo_DBTA_map(m_activity.getApplicationContext(),dbOpenHelper.getWritableDatabase());
		
		this.setOnTouchListener(touchHandler);
		
		downEvent = new TouchEvent();
		moveEvent = new TouchEvent();
		upEvent = new TouchEvent();
	
		downEvent_2 = new TouchEvent();
		moveEvent_2 = new TouchEvent();
		upEvent_2 = new TouchEvent();
		
		old_bmp_center = new Point();
		bmp_size = new Point();
		
		view_size = new Point();
		cut = new Point();
		
		// Must follow the Point allocations above, since UpdateOriginal writes into bmp_size.
		Init();
	}
	public void Init()
	{
		
		CountriesInfo_cell_map[] temp = dbta_map.selectFromCountry(init_country);
		
		// The first cell overwrites these starting extremes; for cells spanning x 100..300 and y
		// 50..150 the centre becomes (200,100).
		int x_s = 99999;
		int y_s = 99999;
		int x_f = 0;
		int y_f = 0;
		
		for(int i = 0;i < temp.length;i++)
		{
			if(temp[i].get_x_s() < x_s)
				x_s = temp[i].get_x_s();
			if(temp[i].get_y_s() < y_s)
				y_s = temp[i].get_y_s();
			if(temp[i].get_x_f() > x_f)
				x_f = temp[i].get_x_f();
			if(temp[i].get_y_f() > y_f)
				y_f = temp[i].get_y_f();
		}
		
		bmp_center = new Point(((x_f-x_s)/2)+x_s,((y_f-y_s)/2)+y_s);
		
		UpdateOriginal();
	}
	
	public void UpdateOriginal()
	{
		// Freeing the old bitmap first leaves its memory available for the new one of the same
		// size.
		if(original_bmp!= null)
			original_bmp.recycle();
		
		original_bmp= null;
		System.gc();
		
		// Up to ten allocation attempts, each catching OutOfMemoryError; RGB_565 uses two bytes
		// per pixel and has no alpha.
		int count_load_bitmap = 10;
		int max_xf = dbta_map.selectMaxXF();
		int max_yf = dbta_map.selectMaxYF();
		
				
		while(original_bmp == null && count_load_bitmap > 0)
		{
			try
			{
				CountriesInfo_Log.i("","try decode image ");
				count_load_bitmap--;
				
				original_bmp = Bitmap.createBitmap(max_xf,max_yf,Bitmap.Config.RGB_565);
			}
			catch(OutOfMemoryError e)
			{
				CountriesInfo_Log.i("","error decode image " + e.getMessage().toString());
			}
		}
		// Only when every attempt failed is the activity finished.
		if(original_bmp == null)
		{
			CountriesInfo_gui_StandartToast.ShowShort(m_activity.getApplicationContext(),"OutOfMemory error");
			m_activity.finish();
		}
		else
		{
			Canvas canvas = new Canvas(original_bmp);
		
			Paint paint_back = new Paint();
			paint_back.setColor(Color.rgb(167,216,246));
			paint_back.setStyle(Paint.Style.FILL);
			
			Paint paint_country = new Paint();
			paint_country.setColor(Color.rgb(0,153,213));
			paint_country.setStyle(Paint.Style.FILL);
		
			Paint paint_country_selected = new Paint();
			paint_country_selected.setColor(Color.rgb(0,20,150));
			paint_country_selected.setStyle(Paint.Style.FILL);
			
			Paint paint_stroke = new Paint();
			paint_stroke.setColor(Color.rgb(0,40,100));
			paint_stroke.setStyle(Paint.Style.STROKE);
			
			Paint paint_stroke_selected = new Paint();
			paint_stroke_selected.setColor(Color.rgb(250,250,250));
			paint_stroke_selected.setStyle(Paint.Style.STROKE);
			
			
			
			// Shapes with id 1000 are later filled with this same background colour, covering any
			// land drawn under them.
			canvas.drawRect(0,0,max_xf,max_yf,paint_back);
			
			// Cells are fetched in two batches with a collection between them, so only one batch
			// of shapes and strings is held at a time.
			CountriesInfo_cell_map[] temp = dbta_map.select_limit("0,500");
			if(temp!=null)
			for(int i = 0;i < temp.length;i++)
			{
				Path p = new Path();
				// Each map string is a flat list x1,y1,x2,y2,...; setLastPoint starts the path at
				// the final pair and lineTo then visits every pair, so "0,0,10,0,10,10" runs
				// (10,10), (0,0), (10,0), (10,10) and closes.
				String get_temp[] = temp[i].get_map().split(",");
		
				p.setLastPoint(Integer.parseInt(get_temp[get_temp.length-2]),Integer.parseInt(get_temp[get_temp.length-1]));
				
				for(int j = 0;j < get_temp.length-1;j+=2)
					p.lineTo(Integer.parseInt(get_temp[j]),Integer.parseInt(get_temp[j+1]));
				
				if(temp[i].get_country_id() == 1000)
				{
					canvas.drawPath(p,paint_back);
					canvas.drawPath(p,paint_stroke);
				}
				else
				{
					// Only the selected id gets the darker fill, so any change of selection needs
					// a full repaint through this method.
					if(temp[i].get_country_id() == selected)
					{
						canvas.drawPath(p,paint_country_selected);
						canvas.drawPath(p,paint_stroke);
					}
					else
					{
						canvas.drawPath(p,paint_country);
						canvas.drawPath(p,paint_stroke);
					}
				
				}
				
				// Releasing each cell right after drawing lets its data be reclaimed before the
				// batch ends.
				temp[i].destroy();
				temp[i] = null;
				
				p.reset();
				
			}
			
			System.gc();
			
			// Same painting rules as the first batch; a change to them must be made in both loops.
			temp = dbta_map.select_limit("500,500");
			if(temp!=null)
			for(int i = 0;i < temp.length;i++)
			{
				Path p = new Path();
				String get_temp[] = temp[i].get_map().split(",");
		
				p.setLastPoint(Integer.parseInt(get_temp[get_temp.length-2]),Integer.parseInt(get_temp[get_temp.length-1]));
				
				for(int j = 0;j < get_temp.length-1;j+=2)
					p.lineTo(Integer.parseInt(get_temp[j]),Integer.parseInt(get_temp[j+1]));
				
				if(temp[i].get_country_id() == 1000)
				{
					canvas.drawPath(p,paint_back);
					canvas.drawPath(p,paint_stroke);
				}
				else
				{
					if(temp[i].get_country_id() == selected)
					{
						canvas.drawPath(p,paint_country_selected);
						canvas.drawPath(p,paint_stroke);
					}
					else
					{
						canvas.drawPath(p,paint_country);
						canvas.drawPath(p,paint_stroke);
					}
				
				}
				
				temp[i].destroy();
				temp[i] = null;
				
				p.reset();
			}
			
			System.gc();
			// bmp_size is set only on success, and UpdateCoords clamps against it.
			bmp_size.setX(original_bmp.getWidth());
			bmp_size.setY(original_bmp.getHeight());
			
		}
		
	}
	
	public void UpdateCoords()
	{
		
		// On the first call, the initial country's width is made to fill 40% of the view width,
		// capped at 2: a 1000 px view and a country 800 wide give 0.5, and 100 wide gives 4,
		// capped to 2. Clearing init_country then keeps later zooms.
		if(init_country != -1)
		{
			CountriesInfo_cell_map[] temp = dbta_map.selectFromCountry(init_country);
		
			int x_s = 99999;
			int y_s = 99999;
			int x_f = 0;
			int y_f = 0;
			
			for(int i = 0;i < temp.length;i++)
			{
				if(temp[i].get_x_s() < x_s)
					x_s = temp[i].get_x_s();
				if(temp[i].get_y_s() < y_s)
					y_s = temp[i].get_y_s();
				if(temp[i].get_x_f() > x_f)
					x_f = temp[i].get_x_f();
				if(temp[i].get_y_f() > y_f)
					y_f = temp[i].get_y_f();
			}
			scale =(float)((view_size.x*0.4)/(x_f-x_s));
			
			if(scale > 2)
				scale = 2f;
			
			init_country = -1;
		}
		
		// With a 1000x600 view, scale 0.5 and a 1500x1000 bitmap, the width 2000 is capped to 1500
		// and the height 1200 to 1000.
		cut_width = view_size.x / scale;
		
		if(cut_width > bmp_size.x)
			cut_width = bmp_size.x;
		
		cut_height = (int)(view_size.y / scale);
		
		if(cut_height > bmp_size.y)
			cut_height = bmp_size.y;
		
		
		// The source is centred on bmp_center and then pushed back inside the bitmap; right and
		// bottom clamps come last, so a cut as wide as the bitmap ends at 0.
		cut.setX(((int)bmp_center.x) - (cut_width/2));
		cut.setY(((int)bmp_center.y) - (cut_height/2));
		
		if(cut.x < 0)
			cut.setX(0);
		
		if(cut.y < 0)
			cut.setY(0);
		
		if(cut.x+cut_width > bmp_size.x)
			cut.x = bmp_size.x - cut_width;
		if(cut.y+cut_height > bmp_size.y)
			cut.y = bmp_size.y - cut_height;
		
		// Clamping bmp_center so half a view, in bitmap units, fits on each side stops drags from
		// pushing the centre past the map edges.
		if((int)(bmp_center.x*scale) < (view_size.x/2))
			bmp_center.x = (int)((view_size.x/2)/scale);
		
		if((int)(bmp_center.y*scale) < (view_size.y/2))
			bmp_center.y = (int)((view_size.y/2)/scale);
		
		if((int)bmp_center.x > (int)(bmp_size.x - ((view_size.x/2)/scale)))
			bmp_center.x = bmp_size.x - (int)((view_size.x/2)/scale);
		
		if((int)bmp_center.y > (int)( bmp_size.y - ((view_size.y/2)/scale)))
			bmp_center.y = bmp_size.y - (int)((view_size.y/2)/scale);
		
		real_l = 0;
		real_t = 0;
		real_r = (int)view_size.x;
		real_b = (int)view_size.y;
		
		// Letterboxing with the example above: 1500*0.5=750 < 1000 gives columns 125..875, and
		// 1000*0.5=500 < 600 gives rows 50..550.
		if(cut_width*scale < view_size.x)
		{
			real_l = (int)((view_size.x/2) - ((cut_width*scale)/2));
			real_r = (int)((view_size.x/2) + ((cut_width*scale)/2));
		}
		if(cut_height*scale < view_size.y)
		{
			real_t = (int)((view_size.y/2) - ((cut_height*scale)/2));
			real_b = (int)((view_size.y/2) + ((cut_height*scale)/2));
		}
	}
	
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		
		// View size is read on every draw so UpdateCoords follows size changes before drawBitmap
		// uses cut and real_*.
		view_size.setX(getWidth());
		view_size.setY(getHeight());
		
		UpdateCoords();
		
		// finish() after a failed allocation does not stop this draw
		if(original_bmp == null) return;
		canvas.drawBitmap
		(
			original_bmp,new Rect((int)cut.x,(int)cut.y,(int)(cut.x+cut_width),(int)(cut.y+cut_height)),
			new Rect(real_l,real_t,real_r,real_b),
			null
		);
	}
	
	public void TouchDown(MotionEvent event)
	{
		downEvent.SetData(event.getX(),event.getY());
		
		old_bmp_center.x = bmp_center.x;
		old_bmp_center.y = bmp_center.y;
	}
	
	public void TouchMove(MotionEvent event)
	{
		moveEvent.SetData(event.getX(),event.getY());
	
			// Absolute distance from the touch-down point, in screen pixels.
			int move_x = (int)(downEvent.coord.x - event.getX());
			
			if(move_x < 0)
				move_x = move_x *-1;
			
			int move_y = (int)(downEvent.coord.y - event.getY());
			
			if(move_y < 0)
				move_y = move_y *-1;
			
			// Small finger jitter still counts as a click, not a drag
			if(move_x > 5 || move_y > 5)
			{
			
				moveEvent.SetData(event.getX(),event.getY());
				
				
				// Dividing by scale converts to bitmap units, and the sign makes the map follow
				// the finger: at scale 2 a 100 px drag right lowers centre x by 50. Offsets come
				// from touch-down, not the previous move, so rounding does not build up.
				bmp_center.x = old_bmp_center.x + (int)((downEvent.coord.x - moveEvent.coord.x)	/ (scale));
				bmp_center.y = old_bmp_center.y + (int)((downEvent.coord.y - moveEvent.coord.y) / (scale));
				
				// Move stays set until the finger lifts, even if it returns within 5 px, so a drag
				// ending near its start is not a tap.
				click_or_move = ID_TOUCH_MOVE;
			}
		
		invalidate();
	}
	
	public void TouchUp(MotionEvent event)
	{
		upEvent.SetData(event.getX(),event.getY());
		
		if(click_or_move == ID_TOUCH_CLICK)
		{
			
				
			
			// Inverse of the drawing mapping: subtract the destination offset, divide by scale,
			// add the source origin. A tap at x 100 with real_l 0, scale 2 and cut.x 300 gives
			// 350.
			x = (int) (((upEvent.coord.x - real_l) / scale) + cut.x);
			y = (int) (((upEvent.coord.y - real_t) / scale) + cut.y);
			CountriesInfo_cell_map[] temp = dbta_map.selectFromPoint(new Point(x,y));
			
			if(temp != null)
			for(int i = 0;i < temp.length;i++)
			{
				Path p = new Path();
				
				String get_temp[] = temp[i].get_map().split(",");
				
				p.setLastPoint(Integer.parseInt(get_temp[get_temp.length-2]),Integer.parseInt(get_temp[get_temp.length-1]));	
				// Unlike the painting loops, this stops before the final pair, which is already
				// the start point, and the region still covers the same enclosed area.
				for(int j = 0;j < get_temp.length-3;j+=2)
					p.lineTo(Integer.parseInt(get_temp[j]),Integer.parseInt(get_temp[j+1]));
				
				RectF rect = new RectF();
				p.computeBounds(rect,true);
					
				Region reg = new Region();
				// Clipping the path to its own bounds yields a region that tests pixel containment
				// in the actual outline rather than its box.
				reg.setPath(p,new Region((int)rect.left,(int)rect.top,(int)rect.right,(int)rect.bottom));
				
				// A country id of 1000 marks shapes painted in the background colour, and ids of 0
				// or less are not countries. Re-tapping the country that is already selected does
				// not trigger a redraw, and a tap that hits no country keeps the current selection.
				if(reg.contains(x,y) == true && temp[i].get_country_id() > 0 && temp[i].get_country_id() != 1000 && selected != temp[i].get_country_id())
				{	
					// If several candidate shapes contain the point, each different id replaces
					// the last, so the last match in the array wins, with a repaint each time.
					selected = temp[i].get_country_id();
					
					UpdateOriginal();
					
					if(m_activity instanceof CountriesInfo_Activity_map) ((CountriesInfo_Activity_map) m_activity).ChangeSelectedCountry(selected);
					
				}
			}
			
		}
		
		invalidate();
	}
	
	public void ZoomPlus()
	{
		// Steps stay strictly inside the limits: rising from 1.25, about 3.85 is the highest,
		// since 4.05 is not below 4. Neither zoom method invalidates; the new scale applies at the
		// next draw.
		if(scale+scale_pas < scale_max)
			scale += scale_pas;
	}
	
	public void ZoomMinus()
	{
		if((scale-scale_pas) > scale_min)
			scale -= scale_pas;
	}
	
	OnTouchListener touchHandler = new OnTouchListener()
	{
        @Override
        public boolean onTouch(View view, MotionEvent event)
        {
        	// A second finger going down restarts the click and drag origin, because getX and getY
        	// report the first pointer.
        	switch (event.getAction()) 
        	{
        		case MotionEvent.ACTION_POINTER_2_DOWN:
        		case MotionEvent.ACTION_POINTER_1_DOWN:
        		{
        			click_or_move = ID_TOUCH_CLICK;
        			TouchDown(event);
        			break;
        		}
        		case MotionEvent.ACTION_DOWN: 
        		{
        			click_or_move = ID_TOUCH_CLICK;
        			TouchDown(event); 
        			break;
        		}
        		case MotionEvent.ACTION_MOVE:
        		{
        			TouchMove(event);
        			break;
        		}
        		case MotionEvent.ACTION_POINTER_2_UP:
        		case MotionEvent.ACTION_POINTER_1_UP: 
        		{
        			TouchUp(event);
        			click_or_move = ID_TOUCH_NONE;
                	break;
        		}
        		case MotionEvent.ACTION_OUTSIDE:
        		{
        			break;
        		}
                case MotionEvent.ACTION_UP: 
                {
                	TouchUp(event);
                	click_or_move = ID_TOUCH_NONE;
                	break;
                }
                default:
                {
                	// Unhandled actions return false and leave click_or_move unchanged.
                	return false;
                }	
        	}
        	
        	return true;
        }
     };
     
     public void recycle()
     {
     	// After this, onDraw returns early until UpdateOriginal allocates again.
     	if(original_bmp!= null)
     	{
     		original_bmp.recycle();
     		original_bmp = null;
     	}
     	
     	System.gc();
     }
     
     public void SaveInstance(Bundle saveInstanceState)
     {
    	// Keys must match RestoreInstance.
    	saveInstanceState.putFloat("map_scale", scale); 
 		saveInstanceState.putDouble("map_bmp_center_x", bmp_center.x); 
 		saveInstanceState.putDouble("map_bmp_center_y", bmp_center.y); 
 		saveInstanceState.putInt("map_selected",selected);
     }
     
     public void RestoreInstance(Bundle savedInstanceState)
     {
    	scale  = savedInstanceState.getFloat("map_scale"); 
		bmp_center.x = savedInstanceState.getDouble("map_bmp_center_x");  			
		bmp_center.y = savedInstanceState.getDouble("map_bmp_center_y");
		selected = savedInstanceState.getInt("map_selected");
		
		// Clearing init_country stops UpdateCoords from recomputing the restored scale; the
		// repaint then highlights the restored selection.
		init_country = -1;
		UpdateOriginal();
		if(m_activity instanceof CountriesInfo_Activity_map) ((CountriesInfo_Activity_map) m_activity).ChangeSelectedCountry(selected);
		invalidate();
     }
}
