/*
 * Shows regions as numbered rows, each with the region name and a count of countries the database
 * assigns to that region's id. Unlike the HTML-styled rows elsewhere, both texts are set as plain
 * strings. getView tags each row with its position and alternates two backgrounds. One shared
 * listener reads the tag and opens the region screen with all region ids in list order and the
 * tapped index. The count is queried again on every bind.
 */
package me.sory.countriesinfo.gui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import me.sory.countriesinfo.CountriesInfo_Activity_region;
import me.sory.countriesinfo.R;
import me.sory.countriesinfo.cell.CountriesInfo_cell_main;
import me.sory.countriesinfo.cell.CountriesInfo_cell_region;
import me.sory.countriesinfo.db.CountriesInfo_DBOpenHelper;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_main;
import me.sory.countriesinfo.other.CountriesInfo_MainSettings;
import me.sory.countriesinfo.other.CountriesInfo_TXT;

public class CountriesInfo_gui_RegionBaseAdapter extends BaseAdapter {
    Context context;
    LayoutInflater lInflater;
    /**
     * The caller's list itself, held without copying.
     */
    ArrayList<CountriesInfo_cell_region> objects;

    private Typeface typeface;

    /**
     * Gives each bind the database for the per-region count.
     */
    CountriesInfo_DBOpenHelper dbOpenHelper;

    public CountriesInfo_gui_RegionBaseAdapter(Context context,
                                               CountriesInfo_DBOpenHelper dbOpenHelper,
                                               ArrayList<CountriesInfo_cell_region> cell_region,
                                               CountriesInfo_MainSettings app_settings, int sort, Typeface typeface) {
        this.context = context;
        objects = cell_region;
        lInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.typeface = typeface;
        this.dbOpenHelper = dbOpenHelper;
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
        // The id is the position, so it tracks the slot and not the region.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Only a missing convertView is inflated. Reused rows have all their fields reset below.
        if (view == null) {
            view = lInflater.inflate(R.layout.list_item_frame_simple, parent,
                    false);
        }

        ((TextView) view.findViewById(R.id.list_item_frame_simple_0_tv_nr)).setTypeface(typeface);
        ((TextView) view.findViewById(R.id.list_item_frame_simple_0_tv_name)).setTypeface(typeface);
        ((TextView) view.findViewById(R.id.list_item_frame_simple_0_tv_post)).setTypeface(typeface);

        CountriesInfo_cell_region p = getObject(position);

        // Needed by the listener, which unboxes it to an Integer to know which row was tapped.
        view.setTag(position);

        // Even positions use list_item_bgk_pare and odd ones list_item_bgk, so row 1 (position 0)
        // gets the first. This also removes a touched background from a recycled view.
        if (position % 2 == 0)
            ((LinearLayout) view.findViewById(R.id.list_item_frame_simple_0_l_item))
                    .setBackgroundResource(R.drawable.list_item_bgk_pare);
        else
            ((LinearLayout) view.findViewById(R.id.list_item_frame_simple_0_l_item))
                    .setBackgroundResource(R.drawable.list_item_bgk);

        ((TextView) view.findViewById(R.id.list_item_frame_simple_0_tv_nr))
                .setText(""+(position+1));

        // Built again for each row bound, so every row that appears triggers one query.
        CountriesInfo_DBTA_main dbta_main = new CountriesInfo_DBTA_main(
                context, dbOpenHelper.getWritableDatabase());
        // Only the length matters. Four countries in a region show as "4 " followed by
        // CountriesInfo_TXT.countries, as plain text with no colour markup.
        CountriesInfo_cell_main[] cell_main = dbta_main
                .selectFromRegionId(p.get_id());

        ((TextView) view.findViewById(R.id.list_item_frame_simple_0_tv_name))
                .setText(p.get_region());

        ((TextView) view.findViewById(R.id.list_item_frame_simple_0_tv_post))
                .setText(cell_main.length+" "+CountriesInfo_TXT.countries);

        view.setOnClickListener(ocl);
        return view;
    }

    CountriesInfo_cell_region getObject(int position) {
        return ((CountriesInfo_cell_region) getItem(position));
    }

    /**
     * One listener for all rows, relying on the tag to tell them apart.
     */
    View.OnClickListener ocl = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            int position = (Integer) v.getTag();

            // Stays until getView rebinds this view and restores the alternating background.
            v.findViewById(R.id.list_item_frame_simple_0_l_item).setBackgroundResource(R.drawable.list_item_bgk_touched);

            // Ids are taken in list order. Ids {3, 8, 5} with a tap on the last row give
            // protocol_list_id {3, 8, 5} and protocol_position 2.
            int[] list_array = new int[objects.size()];

            for (int a = 0; a < objects.size(); a++)
                list_array[a] = objects.get(a).get_id();

            Intent i = new Intent();
            i.setClass(context, CountriesInfo_Activity_region.class);
            i.putExtra("protocol_list_id", list_array);
            i.putExtra("protocol_position", position);
            // Required by Android for startActivity on a context that is not an Activity.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);

        }
    };

}
