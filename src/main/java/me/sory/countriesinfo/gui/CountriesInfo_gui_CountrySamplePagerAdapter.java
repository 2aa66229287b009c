/*
 * Serves a fixed list of prepared page views to a ViewPager, loading a page's data when the pager
 * attaches it and clearing that data when the pager drops it. After each of these steps it calls
 * the activity's updateTop. Each page view is itself the key object returned to the pager, which
 * is why isViewFromObject just compares the view with the object.
 */
package me.sory.countriesinfo.gui;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

import me.sory.countriesinfo.CountriesInfo_Activity_country;
import me.sory.countriesinfo.other.CountriesInfo_Log;

public class CountriesInfo_gui_CountrySamplePagerAdapter extends PagerAdapter {

	List<View> pages = null;
	
	CountriesInfo_Activity_country m_activity;
	public CountriesInfo_gui_CountrySamplePagerAdapter(
			CountriesInfo_Activity_country activity, List<View> pages){
		super();
		m_activity = activity;
		this.pages = pages;
	}
	

	@Override
	public Object instantiateItem(View collection, int position) {
		CountriesInfo_Log.d("CountriesInfo_gui_SamplePagerAdapter", "instantiateItem"+position);

		View v = pages.get(position);		
		((ViewPager) collection).addView(v,0);
		//wczytanie danych do wyœwietlenia
		CountriesInfo_gui_CountryFrame vc=(CountriesInfo_gui_CountryFrame)pages.get(position);
		vc.LoadData();
		m_activity.updateTop();
		return v;
	}

	@Override
	public void destroyItem(View collection, int position, Object view) {
		CountriesInfo_Log.d("CountriesInfo_gui_SamplePagerAdapter", "destroyItem"+position);

		((ViewPager) collection).removeView((View) view);
		
		//usuniêcie danych by nie zaœmieca³y pamiêci
		CountriesInfo_gui_CountryFrame vc=(CountriesInfo_gui_CountryFrame)view;
		// Only the data is reset; the view stays in the pages list and is loaded again if the
		// pager brings it back.
		vc.DefaultData();
		m_activity.updateTop();
	}

	@Override
	public void finishUpdate(View arg0) {}
	@Override
	public int getCount() {
		return pages.size();
	}
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view.equals(object);
	}	
	
	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {}
	@Override
	public Parcelable saveState() {
		return null;
	}
	@Override
	public void startUpdate(View arg0) {}

}
