/*
 * Fills a list with one row per language, each showing its 1-based number, the language name and
 * how many countries the database links to that language's id. Rows alternate between two
 * backgrounds. All rows share one click listener: getView stores the row position as the view tag,
 * and the listener reads it back to open the language screen with every id in the list plus the
 * tapped index. Each bind builds a CountriesInfo_DBTA_main on the helper's database and runs a
 * fresh count query.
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

import me.sory.countriesinfo.CountriesInfo_Activity_language;
import me.sory.countriesinfo.R;
import me.sory.countriesinfo.cell.CountriesInfo_cell_language;
import me.sory.countriesinfo.cell.CountriesInfo_cell_main;
import me.sory.countriesinfo.db.CountriesInfo_DBOpenHelper;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_main;
import me.sory.countriesinfo.other.CountriesInfo_MainSettings;
import me.sory.countriesinfo.other.CountriesInfo_TXT;

public class CountriesInfo_gui_LanguageBaseAdapter extends BaseAdapter {
    Context context;
    LayoutInflater lInflater;
    /**
     * The caller's list is held by reference, not copied, so the row count and contents follow
     * whatever it holds when the list view next asks.
     */
    ArrayList<CountriesInfo_cell_language> objects;

    private Typeface typeface;

    /**
     * Used on every getView call to reach the database for the per-row country count.
     */
    CountriesInfo_DBOpenHelper dbOpenHelper;

    public CountriesInfo_gui_LanguageBaseAdapter(Context context,
                                                 CountriesInfo_DBOpenHelper dbOpenHelper,
                                                 ArrayList<CountriesInfo_cell_language> cell_language,
                                                 CountriesInfo_MainSettings app_settings, int sort, Typeface typeface) {
        this.context = context;
        this.dbOpenHelper = dbOpenHelper;
        objects = cell_language;
        lInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.typeface = typeface;
    }


    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public Object getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a slot in the list rather than a
        // particular language.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Only a null convertView is inflated. A recycled row keeps its old text, tag and
        // background until the steps below overwrite each of them.
        if (view == null) {
            view = lInflater.inflate(R.layout.list_item_frame_simple, parent,
                    false);
        }

        ((TextView) view.findViewById(R.id.list_item_frame_simple_0_tv_nr)).setTypeface(typeface);
        ((TextView) view.findViewById(R.id.list_item_frame_simple_0_tv_name)).setTypeface(typeface);
        ((TextView) view.findViewById(R.id.list_item_frame_simple_0_tv_post)).setTypeface(typeface);

        CountriesInfo_cell_language p = getObject(position);

        // The click listener unboxes this tag as an Integer to learn which row was tapped, so it
        // must be set on every bind.
        view.setTag(position);

        // Even positions get list_item_bgk_pare and odd ones list_item_bgk, so position 0, shown
        // as row 1, takes the first. This also clears the touched background a click may have left
        // on a recycled view.
        if (position % 2 == 0)
            ((LinearLayout) view.findViewById(R.id.list_item_frame_simple_0_l_item))
                    .setBackgroundResource(R.drawable.list_item_bgk_pare);
        else
            ((LinearLayout) view.findViewById(R.id.list_item_frame_simple_0_l_item))
                    .setBackgroundResource(R.drawable.list_item_bgk);

        ((TextView) view.findViewById(R.id.list_item_frame_simple_0_tv_nr))
                .setText(""+(position+1));

        // A new accessor on every bind means one query each time a row comes into view.
        CountriesInfo_DBTA_main dbta_main = new CountriesInfo_DBTA_main(
                context, dbOpenHelper.getWritableDatabase());
        // Only the length of the returned array is used. For example, 3 matches give "3 " followed
        // by CountriesInfo_TXT.countries in grey, while the name is passed through Html.fromHtml
        // so any markup in it is rendered rather than shown.
        CountriesInfo_cell_main[] cell_main = dbta_main
                .selectFromLanguage(p.get_id());

        ((TextView) view.findViewById(R.id.list_item_frame_simple_0_tv_name))
                .setText(Html.fromHtml(p.get_language()));

        ((TextView) view.findViewById(R.id.list_item_frame_simple_0_tv_post))
                .setText(Html
                        .fromHtml("<font color='#777777'>"
                                + cell_main.length
                                + " "
                                +CountriesInfo_TXT.countries
                                + "</font>"));

        view.setOnClickListener(ocl);
        return view;
    }

    CountriesInfo_cell_language getObject(int position) {
        return ((CountriesInfo_cell_language) getItem(position));
    }

    /**
     * One listener instance serves every row and tells rows apart only by the tag set in getView.
     */
    View.OnClickListener ocl = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            int position = (Integer) v.getTag();

            // The touched background stays until getView next binds this view and resets it.
            v.findViewById(R.id.list_item_frame_simple_0_l_item).setBackgroundResource(R.drawable.list_item_bgk_touched);

            // Ids are copied in list order. With ids {4, 9, 12} and a tap on the second row, the
            // screen gets protocol_list_id {4, 9, 12} and protocol_position 1.
            int[] list_array = new int[objects.size()];

            for (int a = 0; a < objects.size(); a++)
                list_array[a] = objects.get(a).get_id();

            Intent i = new Intent();
            i.setClass(context, CountriesInfo_Activity_language.class);
            i.putExtra("protocol_list_id", list_array);
            i.putExtra("protocol_position", position);
            // Android requires this flag when startActivity is called on a context that is not an
            // Activity.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);

        }
    };
}
