/*
 * Shows one country's record as a RelativeLayout inflated from frame_country: flag, coat of arms
 * and map thumbnails above a column of HTML-formatted text blocks. The owning country activity
 * supplies the database tables, the language setting and the map-disabled flag, and every lookup
 * here uses the country id given at construction. LoadData must be called before anything else:
 * its first call inflates the layout, binds the views and drops text views with no description
 * text, and every call then refills images and text. The string_* helpers each build one HTML
 * fragment in the current language, which LoadText passes through Html.fromHtml, cutting long ones
 * to a one-line tappable preview. Image taps start the image or map activity, or close the
 * activity when the map is disabled.
 */
package me.sory.countriesinfo.gui;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import me.sory.countriesinfo.CountriesInfo_Activity_country;
import me.sory.countriesinfo.CountriesInfo_Activity_image;
import me.sory.countriesinfo.CountriesInfo_Activity_map;
import me.sory.countriesinfo.R;
import me.sory.countriesinfo.cell.CountriesInfo_cell_board;
import me.sory.countriesinfo.cell.CountriesInfo_cell_capital;
import me.sory.countriesinfo.cell.CountriesInfo_cell_currency;
import me.sory.countriesinfo.cell.CountriesInfo_cell_description;
import me.sory.countriesinfo.cell.CountriesInfo_cell_include_organization;
import me.sory.countriesinfo.cell.CountriesInfo_cell_include_region;
import me.sory.countriesinfo.cell.CountriesInfo_cell_language;
import me.sory.countriesinfo.cell.CountriesInfo_cell_main;
import me.sory.countriesinfo.cell.CountriesInfo_cell_name;
import me.sory.countriesinfo.cell.CountriesInfo_cell_ocean;
import me.sory.countriesinfo.cell.CountriesInfo_cell_organization;
import me.sory.countriesinfo.cell.CountriesInfo_cell_pre_region;
import me.sory.countriesinfo.cell.CountriesInfo_cell_region;
import me.sory.countriesinfo.cell.CountriesInfo_cell_sea;
import me.sory.countriesinfo.other.CountriesInfo_gui_AssetsImage;
import me.sory.countriesinfo.other.CountriesInfo_gui_FormatNumber;
import me.sory.countriesinfo.other.CountriesInfo_gui_text;

public class CountriesInfo_gui_CountryFrame extends RelativeLayout {
	/**
	 * Kept as the full activity, not just a Context, because the frame reads its public dbta_*
	 * tables, app_settings and bundle_map_disabled, and starts or finishes activities through it.
	 */
	private CountriesInfo_Activity_country m_activity;
	/**
	 * Country id used as the key for every table lookup, listener intent and get_id.
	 */
	private int _id;

	public CountriesInfo_gui_CountryFrame(CountriesInfo_Activity_country context, int id) {
		// Only the view itself is built on the application context; system services, lookups and
		// intents all go through m_activity instead.
		super(context.getApplicationContext());

		m_activity = context;
		_id = id;
	}

	/**
	 * Runs at most once, from the first LoadData call; every view field below stays null until
	 * then, so DefaultImage or LoadText called earlier would fail.
	 */
	private void InitView() {
		LayoutInflater vi = (LayoutInflater) m_activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this as root attaches the layout's children directly to the frame, so
		// findViewById on the frame finds them.
		vi.inflate(R.layout.frame_country, this);

		im_flag = (ImageView) findViewById(R.id.frame_country_0_img_flag);
		// The listener fields are set by field initializers, which run during construction, so
		// they are already non-null when this method attaches them.
		im_flag.setOnClickListener(ocl_flag);

		im_coat = (ImageView) findViewById(R.id.frame_country_0_img_coat);
		im_coat.setOnClickListener(ocl_coat);

		im_map = (ImageView) findViewById(R.id.frame_country_0_img_map);
		// Zero means the map is enabled and a tap opens the map activity; any other value wires a
		// listener that closes the current activity instead.
		if (m_activity.bundle_map_disabled == 0)
			im_map.setOnClickListener(ocl_map);
		else
			im_map.setOnClickListener(ocl_map_disabled);

		tv_name_country = (TextView) findViewById(R.id.frame_country_0_tv_name_country);
		tv_full_name_region_board_capital_area = (TextView) findViewById(R.id.frame_country_0_tv_full_name_region_board_capital_area);
		tv_geography = (TextView) findViewById(R.id.frame_country_0_tv_geography);
		tv_climate = (TextView) findViewById(R.id.frame_country_0_tv_climate);
		tv_population = (TextView) findViewById(R.id.frame_country_0_tv_population);
		tv_religion = (TextView) findViewById(R.id.frame_country_0_tv_religion);
		tv_population_growth_average_life_population_density = (TextView) findViewById(R.id.frame_country_0_tv_population_growth_average_life_population_density);
		tv_language = (TextView) findViewById(R.id.frame_country_0_tv_language);
		tv_currency = (TextView) findViewById(R.id.frame_country_0_tv_currency);
		tv_phone_code = (TextView) findViewById(R.id.frame_country_0_tv_phone_code);
		tv_net_zone_time_zone_organization = (TextView) findViewById(R.id.frame_country_0_tv_net_zone_time_zone_organization);
		tv_political_status = (TextView) findViewById(R.id.frame_country_0_tv_political_status);
		tv_sea_ocean = (TextView) findViewById(R.id.frame_country_0_tv_sea_ocean);
		tv_border = (TextView) findViewById(R.id.frame_country_0_tv_border);
		tv_main_attraction = (TextView) findViewById(R.id.frame_country_0_tv_main_attraction);
		tv_entry_rule = (TextView) findViewById(R.id.frame_country_0_tv_entry_rule);
		tv_custom_regulation = (TextView) findViewById(R.id.frame_country_0_tv_custom_regulation);
		tv_other = (TextView) findViewById(R.id.frame_country_0_tv_other);

		// Taken from tv_geography on the assumption that every optional description view sits in
		// that same parent; removeView on a different parent would leave the view in place.
		ViewGroup owner = (ViewGroup) tv_geography.getParent();
		// This description cell is read only to decide which views to remove; LoadText fetches its
		// own copy later.
		CountriesInfo_cell_description cell_description = m_activity.dbta_description.selectFromId(m_activity.app_settings.getLanguage(), _id);

		// Each empty description field removes its view for good, and LoadText tests the same
		// fields so it never fills a removed view. Population, language and other are not removed
		// here because LoadText always gives them some text or leaves them in place.
		if (cell_description.get_geography().equals(""))
			owner.removeView(tv_geography);
		if (cell_description.get_climate().equals(""))
			owner.removeView(tv_climate);
		if (cell_description.get_religion().equals(""))
			owner.removeView(tv_religion);
		if (cell_description.get_political_status().equals(""))
			owner.removeView(tv_political_status);
		if (cell_description.get_main_attraction().equals(""))
			owner.removeView(tv_main_attraction);
		if (cell_description.get_entry_rule().equals(""))
			owner.removeView(tv_entry_rule);
		if (cell_description.get_custom_regulation().equals(""))
			owner.removeView(tv_custom_regulation);
	}

	/**
	 * Zero until the first LoadData call, then one, so the layout is inflated and views pruned
	 * only once however often data is reloaded.
	 */
	private int init = 0;

	/**
	 * Call this each time the frame must show current data; after the first call it only reloads
	 * images and text into the views already bound.
	 */
	public void LoadData() {
		if (init == 0) {
			InitView();
			init = 1;
		}
		LoadImages();
		LoadText();
	}

	/**
	 * Resets the frame to placeholders; only images change, because DefaultText does nothing.
	 * Needs LoadData to have run once so the image views exist.
	 */
	public void DefaultData() {
		DefaultImage();
		DefaultText();
	}

	private ImageView im_flag;
	private ImageView im_coat;
	private ImageView im_map;
	private TextView tv_name_country;
	private TextView tv_full_name_region_board_capital_area;
	private TextView tv_geography;
	private TextView tv_climate;
	private TextView tv_population;
	private TextView tv_religion;
	private TextView tv_population_growth_average_life_population_density;
	private TextView tv_language;
	private TextView tv_currency;
	private TextView tv_phone_code;
	private TextView tv_net_zone_time_zone_organization;
	private TextView tv_political_status;
	private TextView tv_sea_ocean;
	private TextView tv_border;
	private TextView tv_main_attraction;
	private TextView tv_entry_rule;
	private TextView tv_custom_regulation;
	private TextView tv_other;

	/**
	 * Thumbnails come from assets, named by the country's global name: flag_small/ for the flag
	 * and coat/ for the coat of arms, while the map always shows the fixed map_icon drawable.
	 */
	public void LoadImages() {
		CountriesInfo_cell_main cell_main = m_activity.dbta_main.selectFromId(_id);
		im_flag.setImageDrawable(CountriesInfo_gui_AssetsImage.getAssetsImage(m_activity.getApplicationContext(), "flag_small/" + cell_main.get_global_name() + ".png"));
		im_coat.setImageDrawable(CountriesInfo_gui_AssetsImage.getAssetsImage(m_activity.getApplicationContext(), "coat/" + cell_main.get_global_name() + ".png"));
		im_map.setImageDrawable(getResources().getDrawable(R.drawable.map_icon));
	}

	/**
	 * Same placeholder drawable for all three images, replaced again by the next LoadImages.
	 */
	public void DefaultImage() {
		im_flag.setImageResource(R.drawable.ic_image_default_60);
		im_coat.setImageResource(R.drawable.ic_image_default_60);
		im_map.setImageResource(R.drawable.ic_image_default_60);
	}

	public void DefaultText() {
	}

	/**
	 * Fills every text view from three cells read by the country id: the main record, the
	 * localized name and the localized description. Optional description blocks are only filled
	 * when their field is non-empty, matching the views InitView kept.
	 */
	public void LoadText() {
		// Preview cut length for collapsible blocks: a 350-character HTML string is shown as its
		// first 200 characters, while a 120-character one is shown whole but still made
		// collapsible.
		final int lng = 200;
		CountriesInfo_cell_main cell_main = m_activity.dbta_main.selectFromId(_id);
		CountriesInfo_cell_name cell_name = m_activity.dbta_name.selectFromId(m_activity.app_settings.getLanguage(), _id);
		CountriesInfo_cell_description cell_description = m_activity.dbta_description.selectFromId(m_activity.app_settings.getLanguage(), _id);

		String tmp;
		int i;

		tv_name_country.setText(CountriesInfo_gui_text.get_Country(m_activity.app_settings.getLanguage()) + ": " + cell_name.get_name());
		// Five separate fragments joined by <br> become one multi-line TextView: full name,
		// region, government form, capital and area with world rank.
		tv_full_name_region_board_capital_area.setText(Html.fromHtml(string_full_name(cell_name) + "<br>" + string_region() + "<br>" + string_board(cell_main) + "<br>" + string_capital(cell_main) + "<br>" + string_area(cell_main)));

		if (!cell_description.get_geography().equals("")) {
			tmp = string_geography(cell_description);
			// The cut works on the raw HTML string before Html.fromHtml, so the 200 characters
			// include tags and markup, not just visible text.
			i = ((tmp.length() > lng) ? lng : tmp.length());
			tv_geography.setText(Html.fromHtml(tmp.substring(0, i)));
			tv_geography.setBackgroundResource(R.drawable.img_text_clickable_mini_close);
			tv_geography.setSingleLine(true);
			// The listener gets the full untruncated string, while the view shows only the
			// one-line preview set above.
			tv_geography.setOnClickListener(new TextViewOnClickListener(tmp));
		}
		if (!cell_description.get_climate().equals("")) {
			tmp = string_climate(cell_description);
			i = ((tmp.length() > lng) ? lng : tmp.length());
			tv_climate.setText(Html.fromHtml(tmp.substring(0, i)));
			tv_climate.setBackgroundResource(R.drawable.img_text_clickable_mini_close);
			tv_climate.setSingleLine(true);
			tv_climate.setOnClickListener(new TextViewOnClickListener(tmp));
		}
		// With a population description the block is the collapsible two-part version; without one
		// the plain overload shows only the count, date and world rank, so the view is never left
		// empty.
		if (!cell_description.get_population().equals("")) {
			tmp = string_population(cell_main, cell_description);
			i = ((tmp.length() > lng) ? lng : tmp.length());
			tv_population.setText(Html.fromHtml(tmp.substring(0, i)));
			tv_population.setBackgroundResource(R.drawable.img_text_clickable_mini_close);
			tv_population.setSingleLine(true);
			tv_population.setOnClickListener(new TextViewOnClickListener(tmp));
		} else
			tv_population.setText(Html.fromHtml(string_population(cell_main)));
		if (!cell_description.get_religion().equals("")) {
			tmp = string_religion(cell_description);
			i = ((tmp.length() > lng) ? lng : tmp.length());
			tv_religion.setText(Html.fromHtml(tmp.substring(0, i)));
			tv_religion.setBackgroundResource(R.drawable.img_text_clickable_mini_close);
			tv_religion.setSingleLine(true);
			tv_religion.setOnClickListener(new TextViewOnClickListener(tmp));
		}
		// Three computed statistics from the main record joined into one TextView, with no
		// collapsing.
		tv_population_growth_average_life_population_density.setText(Html.fromHtml(string_population_growth(cell_main) + "<br>" + string_average_life(cell_main) + "<br>" + string_population_density(cell_main)));
		// As with population, an empty language description falls back to the overload that lists
		// only the language names from the main record.
		if (!cell_description.get_language().equals("")) {
			tmp = string_language(cell_description);
			i = ((tmp.length() > lng) ? lng : tmp.length());
			tv_language.setText(Html.fromHtml(tmp.substring(0, i)));
			tv_language.setBackgroundResource(R.drawable.img_text_clickable_mini_close);
			tv_language.setSingleLine(true);
			tv_language.setOnClickListener(new TextViewOnClickListener(tmp));
		} else
			tv_language.setText(Html.fromHtml(string_language()));

		tmp = string_currency(cell_main);
		// Currency text has no description switch; it becomes collapsible only when the built
		// string is over 100 characters, e.g. 150 characters are shown whole on one line with a
		// tap listener, while 80 characters are shown as plain multi-line text.
		if (tmp.length() > 100) {
			i = ((tmp.length() > lng) ? lng : tmp.length());
			tv_currency.setText(Html.fromHtml(tmp.substring(0, i)));
			tv_currency.setBackgroundResource(R.drawable.img_text_clickable_mini_close);
			tv_currency.setSingleLine(true);
			tv_currency.setOnClickListener(new TextViewOnClickListener(tmp));
		} else
			tv_currency.setText(Html.fromHtml(tmp));

		tv_phone_code.setText(Html.fromHtml(string_phone_code(cell_main)));
		// Internet domain, time zone and organization memberships share one TextView, joined by
		// <br>.
		tv_net_zone_time_zone_organization.setText(Html.fromHtml(string_net_zone(cell_main) + "<br>" + string_time_zone(cell_main) + "<br>" + string_organizations()));
		if (!cell_description.get_political_status().equals("")) {
			tmp = string_political_status(cell_description);
			i = ((tmp.length() > lng) ? lng : tmp.length());
			tv_political_status.setText(Html.fromHtml(tmp.substring(0, i)));
			tv_political_status.setBackgroundResource(R.drawable.img_text_clickable_mini_close);
			tv_political_status.setSingleLine(true);
			tv_political_status.setOnClickListener(new TextViewOnClickListener(tmp));
		}

		tv_sea_ocean.setText(Html.fromHtml(string_sea_ocean(cell_main)));
		tv_border.setText(Html.fromHtml(string_borders(cell_main)));

		if (!cell_description.get_main_attraction().equals("")) {
			tmp = string_main_attraction(cell_description);
			i = ((tmp.length() > lng) ? lng : tmp.length());
			tv_main_attraction.setText(Html.fromHtml(tmp.substring(0, i)));
			tv_main_attraction.setBackgroundResource(R.drawable.img_text_clickable_mini_close);
			tv_main_attraction.setSingleLine(true);
			// setLines(1) is applied after setSingleLine(true) for this block only; the other
			// collapsible blocks rely on setSingleLine alone.
			tv_main_attraction.setLines(1);
			tv_main_attraction.setOnClickListener(new TextViewOnClickListener(tmp));
		}
		if (!cell_description.get_entry_rule().equals("")) {
			tmp = string_entry_rule(cell_description);
			i = ((tmp.length() > lng) ? lng : tmp.length());
			tv_entry_rule.setText(Html.fromHtml(tmp.substring(0, i)));
			tv_entry_rule.setBackgroundResource(R.drawable.img_text_clickable_mini_close);
			tv_entry_rule.setSingleLine(true);
			tv_entry_rule.setOnClickListener(new TextViewOnClickListener(tmp));
		}
		if (!cell_description.get_custom_regulation().equals("")) {
			tmp = string_custom_regulation(cell_description);
			i = ((tmp.length() > lng) ? lng : tmp.length());
			tv_custom_regulation.setText(Html.fromHtml(tmp.substring(0, i)));
			tv_custom_regulation.setBackgroundResource(R.drawable.img_text_clickable_mini_close);
			tv_custom_regulation.setSingleLine(true);
			tv_custom_regulation.setOnClickListener(new TextViewOnClickListener(tmp));
		}
		// The other-information block tests the description field here, but string_description
		// reads the description again itself rather than taking this cell.
		if (!cell_description.get_description().equals("")) {
			tmp = string_description();
			i = ((tmp.length() > lng) ? lng : tmp.length());
			tv_other.setText(Html.fromHtml(tmp.substring(0, i)));
			tv_other.setBackgroundResource(R.drawable.img_text_clickable_mini_close);
			tv_other.setSingleLine(true);
			tv_other.setOnClickListener(new TextViewOnClickListener(tmp));
		}
		// Destroyed last, after every helper that takes cell_main or cell_name has built its
		// string; moving these calls earlier would pass destroyed cells to those helpers.
		cell_main.destroy();
		cell_name.destroy();
	}

	// //////////////////////////////Listeners//////////////////////////////////
	View.OnClickListener ocl_flag = new View.OnClickListener() {
		// Reads fresh cells on each tap rather than using ones from LoadText, so the title uses
		// the language setting current at tap time.
		public void onClick(View v) {

			CountriesInfo_cell_main cell_main = m_activity.dbta_main.selectFromId(_id);
			CountriesInfo_cell_name cell_name = m_activity.dbta_name.selectFromId(m_activity.app_settings.getLanguage(), _id);

			String title = CountriesInfo_gui_text.get_flag(m_activity.app_settings.getLanguage()) + ": " + cell_name.get_name();
			// Opens the full-size image from the flag/ asset folder, unlike the flag_small/
			// thumbnail LoadImages shows.
			String dir = "flag/" + cell_main.get_global_name() + ".png";

			Intent intent = new Intent();
			intent.setClass(m_activity, CountriesInfo_Activity_image.class);
			// The image activity receives both a title and an asset path through its
			// PROTOCOL_TITLE and PROTOCOL_DIR keys.
			intent.putExtra(CountriesInfo_Activity_image.PROTOCOL_TITLE, title);
			intent.putExtra(CountriesInfo_Activity_image.PROTOCOL_DIR, dir);
			m_activity.startActivity(intent);
		}
	};
	View.OnClickListener ocl_coat = new View.OnClickListener() {
		public void onClick(View v) {
			CountriesInfo_cell_main cell_main = m_activity.dbta_main.selectFromId(_id);
			CountriesInfo_cell_name cell_name = m_activity.dbta_name.selectFromId(m_activity.app_settings.getLanguage(), _id);

			String title = CountriesInfo_gui_text.get_coat(m_activity.app_settings.getLanguage()) + ": " + cell_name.get_name();
			// Coat of arms uses the same coat/ path for both thumbnail and full view.
			String dir = "coat/" + cell_main.get_global_name() + ".png";

			Intent intent = new Intent();
			intent.setClass(m_activity, CountriesInfo_Activity_image.class);
			intent.putExtra(CountriesInfo_Activity_image.PROTOCOL_TITLE, title);
			intent.putExtra(CountriesInfo_Activity_image.PROTOCOL_DIR, dir);
			m_activity.startActivity(intent);
		}

	};
	View.OnClickListener ocl_map = new View.OnClickListener() {
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.setClass(m_activity, CountriesInfo_Activity_map.class);
			// Only the country id is passed; the map activity does its own lookup from it.
			intent.putExtra(CountriesInfo_Activity_map.PROTOCOL_ID, _id);
			m_activity.startActivity(intent);
		}
	};

	View.OnClickListener ocl_map_disabled = new View.OnClickListener() {
		public void onClick(View v) {
			// Used when the map is disabled: tapping the map thumbnail closes the country activity
			// instead of opening a map.
			m_activity.finish();
		}
	};

	///////////////////////////transforms to string/////////////////
	public String string_full_name(CountriesInfo_cell_name cell_name) {
		// Falls back to the short name when the full name is empty, so the line always shows a
		// name after its bold title.
		String tmp = new String("");
		if (!cell_name.get_full_name().equals("")) {
			tmp = "<b>" + CountriesInfo_gui_text.get_tv_full_name_title(m_activity.app_settings.getLanguage()) + "</b>" + "<font color=white>" + cell_name.get_full_name() + "</font>";
		} else
			tmp = "<b>" + CountriesInfo_gui_text.get_tv_full_name_title(m_activity.app_settings.getLanguage()) + "</b>" + "<font color=white>" + cell_name.get_name() + "</font>";
		return tmp;
	}

	
	public String string_region(){
		// Builds a comma list of the regions linked to this country, each optionally preceded by a
		// grey pre-region word; an empty link list gives just the bold title.
		CountriesInfo_cell_include_region[] cell_include_region = m_activity.dbta_include_region.selectFromCountryId(_id);
		String tmp = new String("");
		for (int i = 0; i < cell_include_region.length; i++) {

			CountriesInfo_cell_region cell_region = m_activity.dbta_region.selectFromId(m_activity.app_settings.getLanguage(), cell_include_region[i].get_region_id());
			String region = cell_region.get_region();
			String pre_region = new String("");
			// A pre-region id of zero means none, leaving an empty grey span before the region
			// name.
			if (cell_include_region[i].get_pre_region_id() != 0) {
				CountriesInfo_cell_pre_region cell_pre_region = m_activity.dbta_pre_region.selectFromId(m_activity.app_settings.getLanguage(), cell_include_region[i].get_pre_region_id());
				pre_region = cell_pre_region.get_pre_region();
			}
			if (i == 0) {
				tmp += "<font color='#BBBBBB'>" + pre_region + "</font>" + " " + "<font color=white>" + region + "</font>";
			} else
				tmp += "<font color='#BBBBBB'>, " + pre_region + "</font>" + " " + "<font color=white>" + region + "</font>";
		}
		return "<b>" + CountriesInfo_gui_text.get_tv_region_title(m_activity.app_settings.getLanguage()) + "</b>" + tmp;
	}
	public String string_board(CountriesInfo_cell_main cell_main){
		String tmp;
		// Looked up by the board id stored in the main record; a null result leaves just the bold
		// title with no value.
		CountriesInfo_cell_board cell_board = m_activity.dbta_board.selectFromId(m_activity.app_settings.getLanguage(), cell_main.get_board());
		if (cell_board != null) {
			tmp = "<b>" + CountriesInfo_gui_text.get_tv_board_title(m_activity.app_settings.getLanguage()) + "</b>" + "<font color=white>" + cell_board.get_board() + "</font>";
			// Destroyed only after its text has been copied into tmp.
			cell_board.destroy();
		}else
			tmp = "<b>" + CountriesInfo_gui_text.get_tv_board_title(m_activity.app_settings.getLanguage()) + "</b>";
		return tmp;		
	}
	public String string_capital(CountriesInfo_cell_main cell_main){
		String tmp;
		
		// The capital is looked up by the country's own id, not by a separate capital id; null
		// again gives only the title.
		CountriesInfo_cell_capital cell_capital = m_activity.dbta_capital.selectFromId(m_activity.app_settings.getLanguage(), cell_main.get_id());
		if (cell_capital != null) {
			tmp = "<b>" + CountriesInfo_gui_text.get_tv_capital_title(m_activity.app_settings.getLanguage()) + "</b>" + "<font color=white>" + cell_capital.get_capital() + "</font>";
			cell_capital.destroy();
		}else
			tmp = "<b>" + CountriesInfo_gui_text.get_tv_capital_title(m_activity.app_settings.getLanguage()) + "</b>";
		return tmp;
	}
	public String string_area(CountriesInfo_cell_main cell_main){
		// World rank is the count of main rows whose area compares greater than this country's,
		// plus one: if 4 rows are larger, the rank printed is 5.
		int position = m_activity.dbta_main.selectWhere("area>'" + cell_main.get_area() + "'").length;
		position++;
		// Area is printed with two decimals and a superscript 2 after the localized km unit, e.g.
		// 1234.5 becomes 1234.50 km².
		return "<b>" + CountriesInfo_gui_text.get_tv_area_title(m_activity.app_settings.getLanguage()) + "</b>" + "<font color=white>" + String.format("%.2f", cell_main.get_area()) + "</font> " + CountriesInfo_gui_text.get_km(m_activity.app_settings.getLanguage())	+ "<sup>2</sup>" + " <font color='#BBBBBB'>(" + position + " " + CountriesInfo_gui_text.get_in_the_world(m_activity.app_settings.getLanguage()) + ")</font>";
	}

	public String string_geography(CountriesInfo_cell_description cell_description){
		// The description blocks below share one shape: bold localized title, white text, then a
		// trailing semicolon after the closing font tag.
		return "<b>" + CountriesInfo_gui_text.get_geography(m_activity.app_settings.getLanguage()) + "</b>" + "<font color=white>" + cell_description.get_geography() + "</font>;";
	}
	public String string_climate(CountriesInfo_cell_description cell_description) {
		return "<b>" + CountriesInfo_gui_text.get_climate(m_activity.app_settings.getLanguage()) + "</b>" + "<font color=white>" + cell_description.get_climate() + "</font>;";
	}
	/**
	 * Plain population line used when there is no population description: formatted count,
	 * localized people unit, then grey date of the figure and world rank.
	 */
	public String string_population(CountriesInfo_cell_main cell_main) {
		String tmp = new String("");
		// Rank follows the same rule as area: rows with a larger population plus one, so the most
		// populous country is rank 1.
		int position = m_activity.dbta_main.selectWhere("population>'" + cell_main.get_population() + "'").length;
		position++;
		tmp += "<font color=white>" + CountriesInfo_gui_FormatNumber.FormatInteger(cell_main.get_population()) + "</font>";
		tmp += " " + CountriesInfo_gui_text.get_ppl(m_activity.app_settings.getLanguage()) + " <font color='#BBBBBB'>(" + cell_main.get_population_date_update() + ", " + position + " " + CountriesInfo_gui_text.get_in_the_world(m_activity.app_settings.getLanguage()) + ")" + "</font>";
		return "<b>" + CountriesInfo_gui_text.get_tv_population_title(m_activity.app_settings.getLanguage()) + "</b>" + tmp;
	}
	/**
	 * Same text as the one-argument overload with the description appended on a new line; this is
	 * the form LoadText truncates into a preview.
	 */
	public String string_population(CountriesInfo_cell_main cell_main, CountriesInfo_cell_description cell_description) {
		String tmp = new String("");
		int position = m_activity.dbta_main.selectWhere("population>'" + cell_main.get_population() + "'").length;
		position++;
		tmp += "<font color=white>" + CountriesInfo_gui_FormatNumber.FormatInteger(cell_main.get_population()) + "</font>";
		tmp += " " + CountriesInfo_gui_text.get_ppl(m_activity.app_settings.getLanguage()) + " <font color='#BBBBBB'>(" + cell_main.get_population_date_update() + ", " + position + " " + CountriesInfo_gui_text.get_in_the_world(m_activity.app_settings.getLanguage()) + ")" + "</font>";
		tmp += "<br><font color=white>" + cell_description.get_population() + "</font>";
		return "<b>" + CountriesInfo_gui_text.get_tv_population_title(m_activity.app_settings.getLanguage()) + "</b>" + tmp;
	}	
	public String string_religion(CountriesInfo_cell_description cell_description) {
		return "<b>" + CountriesInfo_gui_text.get_religion(m_activity.app_settings.getLanguage()) + "</b>" + "<font color=white>" + cell_description.get_religion() + "</font>;";
	}
	/**
	 * Growth rate with sign colouring, the resulting people per year and the world rank by growth
	 * rate.
	 */
	public String string_population_growth(CountriesInfo_cell_main cell_main) {
		String tmp = new String("");
		int position = m_activity.dbta_main.selectWhere("population_growth>'" + cell_main.get_population_growth() + "'").length;
		position++;
		tmp += "<b>" + CountriesInfo_gui_text.get_tv_population_growth_title(m_activity.app_settings.getLanguage()) + "</b>";
		// Zero or positive growth is white and negative growth red, e.g. -0.35 prints in red as
		// -0.35 %.
		if (cell_main.get_population_growth() >= 0)
			tmp += "<font color=white>" + String.format("%.2f", cell_main.get_population_growth()) + " %</font>";
		else
			tmp += "<font color=red>" + String.format("%.2f", cell_main.get_population_growth()) + " %</font>";
		// Yearly change is population times rate over 100, rounded: 1,000,000 people at 1.5 %
		// gives 15,000 people per year, and a negative rate gives a negative count.
		tmp += " <font color='#BBBBBB'>(" + CountriesInfo_gui_FormatNumber.FormatInteger((int) Math.round((cell_main.get_population() * cell_main.get_population_growth() / 100))) + " " + CountriesInfo_gui_text.get_ppl(m_activity.app_settings.getLanguage()) + "/" + CountriesInfo_gui_text.get_year(m_activity.app_settings.getLanguage()) + ")" + "</font>" + " <font color='#BBBBBB'>(" + position + " " + CountriesInfo_gui_text.get_in_the_world(m_activity.app_settings.getLanguage()) + ")" + "</font>";
		return tmp;
	}
	public String string_average_life(CountriesInfo_cell_main cell_main) {
		// Headline value is the plain mean of the female and male figures, e.g. 80 and 74 give
		// 77.00 years, with both figures repeated in grey.
		return "<b>" + CountriesInfo_gui_text.get_tv_average_life_title(m_activity.app_settings.getLanguage()) + "</b>" + "<font color=white>" + String.format("%.2f", (cell_main.get_average_life_fem() + cell_main.get_average_life_mas()) / 2) + " " + CountriesInfo_gui_text.get_years(m_activity.app_settings.getLanguage()) + "</font> <font color='#BBBBBB'>(" + String.format("%.2f", cell_main.get_average_life_fem()) + " " + CountriesInfo_gui_text.get_fem(m_activity.app_settings.getLanguage()) + "," + " " + String.format("%.2f", cell_main.get_average_life_mas()) + " " + CountriesInfo_gui_text.get_mas(m_activity.app_settings.getLanguage()) + ")" + "</font>";
	}
	public String string_population_density(CountriesInfo_cell_main cell_main) {
		// Density is population divided by area, e.g. 1,000,000 people over 2000.0 km² prints
		// 500.00; the area is a floating value, as its %.2f format elsewhere requires, so the
		// quotient keeps its fraction.
		return "<b>" + CountriesInfo_gui_text.get_tv_population_density_title(m_activity.app_settings.getLanguage()) + "</b>" + "<font color=white>" + String.format("%.2f", cell_main.get_population() / cell_main.get_area()) + " " + CountriesInfo_gui_text.get_ppl(m_activity.app_settings.getLanguage()) + "/" + CountriesInfo_gui_text.get_km(m_activity.app_settings.getLanguage()) + "<sup>2" + "</sup>" + "</font>";
	}
	
	/**
	 * Variant used when a language description exists: the language names from the main record,
	 * then the description on its own line.
	 */
	public String string_language(CountriesInfo_cell_description cell_description){
		// Reads its own copy of the main record by _id instead of taking the one LoadText already
		// holds.
		CountriesInfo_cell_main cell_main = m_activity.dbta_main.selectFromId(_id);
		String tmp = new String("");
		{
			if (!cell_main.get_language().equals("")) {
				// The main record's language field is a comma-separated list of language ids; each
				// token must parse as a plain integer, so Integer.parseInt would throw on text
				// such as a space after a comma.
				String[] arr_tok = cell_main.get_language().split(",");
				for (int i = 0; i < arr_tok.length; i++) {
					CountriesInfo_cell_language cell_language = m_activity.dbta_language.selectFromId(m_activity.app_settings.getLanguage(), Integer.parseInt(arr_tok[i]));
					if (i == 0)
						tmp += "<font color=white>" + cell_language.get_language() + "</font>";
					else
						tmp += ", <font color=white>" + cell_language.get_language() + "</font>";
				}
			}
			// The description line is appended even if the id list was empty, leaving the title
			// followed directly by a line break.
			tmp += "<br><font color=white>" + cell_description.get_language() + "</font>";
			return "<b>" + CountriesInfo_gui_text.get_tv_language_title(m_activity.app_settings.getLanguage()) + "</b>" + tmp;
		}
	}
	/**
	 * Same id-to-name list as the overload above without the description line; an empty id list
	 * leaves only the bold title.
	 */
	public String string_language(){
		CountriesInfo_cell_main cell_main = m_activity.dbta_main.selectFromId(_id);
		String tmp = new String("");
		{
			if (!cell_main.get_language().equals("")) {
				String[] arr_tok = cell_main.get_language().split(",");
				for (int i = 0; i < arr_tok.length; i++) {
					CountriesInfo_cell_language cell_language = m_activity.dbta_language.selectFromId(m_activity.app_settings.getLanguage(), Integer.parseInt(arr_tok[i]));
					if (i == 0)
						tmp += "<font color=white>" + cell_language.get_language() + "</font>";
					else
						tmp += ", <font color=white>" + cell_language.get_language() + "</font>";
				}
			}
			return "<b>" + CountriesInfo_gui_text.get_tv_language_title(m_activity.app_settings.getLanguage()) + "</b>" + tmp;
		}
	}	
	/**
	 * Two passes over the same comma-separated currency ids: the first lists each name with both
	 * ISO codes, separated by commas and ending with a semicolon, the second adds one line per
	 * currency that has a description.
	 */
	public String string_currency(CountriesInfo_cell_main cell_main){
		String tmp = "<b>" + CountriesInfo_gui_text.get_tv_currency_title(m_activity.app_settings.getLanguage()) + "</b>";
		if (!cell_main.get_currency().equals("")) {
			String[] arr_tok1 = cell_main.get_currency().split(",");
			for (int i = 0; i < arr_tok1.length; i++) {
				CountriesInfo_cell_currency cell_currency = m_activity.dbta_currency.selectFromId(m_activity.app_settings.getLanguage(), Integer.parseInt(arr_tok1[i]));
				// Each entry reads name, then alphabetic and numeric ISO codes in brackets, e.g.
				// ids 3,7 give two such entries joined by a comma.
				tmp += "<font color=white>" + cell_currency.get_currency() + " (" + cell_currency.get_iso() + "/"+cell_currency.get_iso_int()+")" + "</font>";
				if (i < (arr_tok1.length - 1))
					tmp += ", ";
				else
					tmp += ";";
				// Each currency cell is destroyed right after use, so the second pass must select
				// them again instead of reusing first-pass cells.
				cell_currency.destroy();
			}
			for (int i = 0; i < arr_tok1.length; i++) {
				CountriesInfo_cell_currency cell_currency = m_activity.dbta_currency.selectFromId(m_activity.app_settings.getLanguage(), Integer.parseInt(arr_tok1[i]));
				// Currencies with an empty description add nothing, so a country whose currencies
				// have none gets only the first-pass line.
				if (!cell_currency.get_description().equals(""))
					tmp += "<br><font color=white>" + cell_currency.get_currency() + "-" + cell_currency.get_description() + "</font>";
				cell_currency.destroy();
			}
		}
		return tmp;		
	}
	public String string_phone_code(CountriesInfo_cell_main cell_main){
		return "<b>" + CountriesInfo_gui_text.get_tv_phone_code_title(m_activity.app_settings.getLanguage()) + "</b>" + "<font color=white>" + cell_main.get_phone_code() + "</font>";
	}
	public String string_net_zone(CountriesInfo_cell_main cell_main){
		// The stored domain is shown with a leading dot added here, e.g. a stored value of fr is
		// shown as .fr.
		return "<b>" + CountriesInfo_gui_text.get_tv_net_zone_title(m_activity.app_settings.getLanguage()) + "</b>" + "<font color=white>." + cell_main.get_net_zone() + "</font>";
	}
	public String string_time_zone(CountriesInfo_cell_main cell_main){
		String tmp = "<b>" + CountriesInfo_gui_text.get_tv_time_zone_title(m_activity.app_settings.getLanguage()) + "</b>" + "<font color=white>" + cell_main.get_time_zone() + "</font>";
		return tmp;
	}
	public String string_organizations(){
		// Lists organization abbreviations linked to this country, each with a grey joining year
		// when one is stored.
		CountriesInfo_cell_include_organization[] cell_include_organization = m_activity.dbta_include_organization.selectFromCountryId(_id);
		String tmp = "<b>" + CountriesInfo_gui_text.get_tv_organizations_title(m_activity.app_settings.getLanguage()) + "</b>";
		for (int i = 0; i < cell_include_organization.length; i++) {
			CountriesInfo_cell_organization cell_organization = m_activity.dbta_organization.selectFromId(m_activity.app_settings.getLanguage(),cell_include_organization[i].get_organization_id());
			if (i == 0) {
				tmp += "<font color=white>" + cell_organization.get_abreviature() + "</font>";
				// A year of zero means unknown and the bracketed since-year note is left out.
				if (cell_include_organization[i].get_year()!=0)
					tmp += " <font color='#BBBBBB'>(" + CountriesInfo_gui_text.get_from(m_activity.app_settings.getLanguage()) + " " + cell_include_organization[i].get_year() + " " + CountriesInfo_gui_text.get_y(m_activity.app_settings.getLanguage()) + ")"+ "</font>";
			}
			else{
				tmp += ", <font color=white>" + cell_organization.get_abreviature() + "</font>";
				if (cell_include_organization[i].get_year()!=0)
					tmp += " <font color='#BBBBBB'>(" + CountriesInfo_gui_text.get_from(m_activity.app_settings.getLanguage()) + " " + cell_include_organization[i].get_year() + " " + CountriesInfo_gui_text.get_y(m_activity.app_settings.getLanguage()) + ")"+ "</font>";
			}
		}
		// With no memberships the title is followed by a grey localized no-organizations note
		// instead of an empty value.
		if (cell_include_organization.length == 0)
			tmp += "<font color='#BBBBBB'>" + CountriesInfo_gui_text.get_not_organization(m_activity.app_settings.getLanguage())+"</font>";
		return tmp;
	}
	
	/**
	 * Border neighbours are stored as comma-separated country ids and shown by their localized
	 * names; an empty field shows a grey no-borders note.
	 */
	public String string_borders(CountriesInfo_cell_main cell_main){
		String tmp = new String("");
		if (!cell_main.get_borders().equals("")) {
			String[] arr_tok = cell_main.get_borders().split(",");
			for (int i = 0; i < arr_tok.length; i++) {
				CountriesInfo_cell_name cell_name = m_activity.dbta_name.selectFromId(m_activity.app_settings.getLanguage(), Integer.parseInt(arr_tok[i]));
				if (i == 0)
					tmp += "<font color=white>" + cell_name.get_name() + "</font>";
				else
					tmp += ", <font color=white>" + cell_name.get_name() + "</font>";
			}
		}else tmp+= "<font color='#BBBBBB'>"+ CountriesInfo_gui_text.get_not_border(m_activity.app_settings.getLanguage())+"</font>";
		return "<b>" + CountriesInfo_gui_text.get_tv_borders_title(m_activity.app_settings.getLanguage()) + "</b>" + tmp;
	}
	/**
	 * Oceans are listed first, then seas, each list followed by a grey singular or plural word
	 * chosen by its own count: one ocean gets the ocean label, two get the oceans label.
	 */
	public String string_sea_ocean(CountriesInfo_cell_main cell_main){
		String tmp1;
		String tmp = new String("");
		String[] arr_tok;
		int i;
		if (!cell_main.get_ocean().equals("")) {
			arr_tok = cell_main.get_ocean().split(",");
			for (i = 0; i < arr_tok.length; i++) {
				CountriesInfo_cell_ocean cell_ocean = m_activity.dbta_ocean.selectFromId(m_activity.app_settings.getLanguage(), Integer.parseInt(arr_tok[i]));
				if (i == 0)
					tmp += "<font color=white>" + cell_ocean.get_ocean() + "</font>";
				else
					tmp += ", <font color=white>" + cell_ocean.get_ocean() + "</font>";
			}
			if (arr_tok.length == 1)
				tmp += " <font color='#BBBBBB'>" + CountriesInfo_gui_text.get_ocean(m_activity.app_settings.getLanguage()) + "</font>";
			else
				tmp += " <font color='#BBBBBB'>" + CountriesInfo_gui_text.get_oceans(m_activity.app_settings.getLanguage()) + "</font>";
		}
		// Seas follow the ocean label with no separator of their own, so the white sea names come
		// directly after the grey ocean word.
		if (!cell_main.get_sea().equals("")) {
			arr_tok = cell_main.get_sea().split(",");
			for (i = 0; i < arr_tok.length; i++) {
				CountriesInfo_cell_sea cell_sea = m_activity.dbta_sea.selectFromId(m_activity.app_settings.getLanguage(), Integer.parseInt(arr_tok[i]));
				if (i == 0)
					tmp += "<font color=white>" + cell_sea.get_sea() + "</font>";
				else
					tmp += ", <font color=white>" + cell_sea.get_sea() + "</font>";
			}
			if (arr_tok.length == 1)
				tmp += " <font color='#BBBBBB'>" + CountriesInfo_gui_text.get_sea(m_activity.app_settings.getLanguage()) + "</font>";
			else
				tmp += " <font color='#BBBBBB'>" + CountriesInfo_gui_text.get_seas(m_activity.app_settings.getLanguage()) + "</font>";
		}
		// Only when both fields are empty is the grey no-sea-or-ocean note shown, so a country
		// with either kind never gets it.
		if (cell_main.get_ocean().equals("") && cell_main.get_sea().equals("")) {
			tmp1 = CountriesInfo_gui_text.get_not_sea_ocean(m_activity.app_settings.getLanguage());
			tmp += "<font color='#BBBBBB'>"+tmp1+"</font>";
		}
		return "<b>" + CountriesInfo_gui_text.get_tv_sea_ocean_title(m_activity.app_settings.getLanguage()) + "</b>" + tmp;
	}
	public String string_political_status(CountriesInfo_cell_description cell_description){
		return "<b>" + CountriesInfo_gui_text.get_political_status(m_activity.app_settings.getLanguage()) + "</b>" + "<font color=white>" + cell_description.get_political_status() + "</font>;";
	}
	public String string_main_attraction(CountriesInfo_cell_description cell_description){
		return "<b>" + CountriesInfo_gui_text.get_main_attraction(m_activity.app_settings.getLanguage()) + "</b>" + "<font color=white>" + cell_description.get_main_attraction() + "</font>;";
	}
	public String string_entry_rule(CountriesInfo_cell_description cell_description){
		return "<b>" + CountriesInfo_gui_text.get_entry_rule(m_activity.app_settings.getLanguage()) + "</b>" + "<font color=white>" + cell_description.get_entry_rule() + "</font>;";
	}
	public String string_custom_regulation(CountriesInfo_cell_description cell_description){
		return "<b>" + CountriesInfo_gui_text.get_custom_regulation(m_activity.app_settings.getLanguage()) + "</b>" + "<font color=white>" + cell_description.get_custom_regulation() + "</font>;";
	}
	/**
	 * Fetches and destroys its own description cell, so it can be called without any cell from
	 * LoadText; the fragment ends with a line break.
	 */
	public String string_description(){
		CountriesInfo_cell_description cell_description = m_activity.dbta_description.selectFromId(m_activity.app_settings.getLanguage(), _id);
		String tmp = "<b>" + CountriesInfo_gui_text.get_tv_description_title(m_activity.app_settings.getLanguage()) + "</b>" + "<font color=white>" + cell_description.get_description() + "</font><br>";
		cell_description.destroy();
		return tmp;
	}
	// /////////////////////Properties/////////////////////////////////

	public int get_id() {
		// Returns the country id fixed at construction, which identifies this frame among others.
		return _id;
	}
	

}
