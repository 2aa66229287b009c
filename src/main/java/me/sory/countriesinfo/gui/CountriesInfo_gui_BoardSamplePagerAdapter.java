/*
 * Feeds a ViewPager from a list of views the activity built in advance, so no page is ever
 * inflated here. Attaching a page adds it and calls LoadData; detaching it removes it and calls
 * DefaultData. Both paths then call updateTop, so the activity's top area is refreshed after every
 * change.
 */
package me.sory.countriesinfo.gui;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

import me.sory.countriesinfo.CountriesInfo_Activity_board;
import me.sory.countriesinfo.other.CountriesInfo_Log;

/**
 * Pager over a fixed list of board pages, loaded when attached and cleared when detached, as the
 * country pager does.
 */
public class CountriesInfo_gui_BoardSamplePagerAdapter extends PagerAdapter {

	/**
	 * Holds the caller's list itself; getCount follows its size.
	 */
	List<View> pages = null;

	CountriesInfo_Activity_board m_activity;
	public CountriesInfo_gui_BoardSamplePagerAdapter(
			CountriesInfo_Activity_board activity, List<View> pages){
		super();
		m_activity = activity;
		this.pages = pages;
	}

	@Override
	public Object instantiateItem(View collection, int position) {
		CountriesInfo_Log.d("CountriesInfo_gui_BoardSamplePagerAdapter", "instantiateItem"+position);

		// Every element must be a CountriesInfo_gui_BoardFrame, or the cast below throws
		// ClassCastException.
		View v = pages.get(position);
		((ViewPager) collection).addView(v,0);
		((CountriesInfo_gui_BoardFrame)v).LoadData();
		m_activity.updateTop();
		return v;
	}

	@Override
	public void destroyItem(View collection, int position, Object view) {
		CountriesInfo_Log.d("CountriesInfo_gui_BoardSamplePagerAdapter", "destroyItem"+position);

		((ViewPager) collection).removeView((View) view);
		((CountriesInfo_gui_BoardFrame)view).DefaultData();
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
		// The key object returned by instantiateItem is the view itself, so equality identifies
		// the page.
		return view.equals(object);
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {}
	@Override
	public Parcelable saveState() {
		// Returns null, so no pager state is kept across a restore.
		return null;
	}
	@Override
	public void startUpdate(View arg0) {}

}
