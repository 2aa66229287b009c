/*
 * Backs a list of oceans, one row each, showing a running number, the ocean name and the number of
 * countries the database returns for that ocean's id. getView binds each row, colours it by even
 * or odd position and tags it with its position. The single shared listener uses that tag to open
 * the ocean screen, passing all ocean ids in list order and the index that was tapped. The count
 * comes from a query run anew on each bind.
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

import me.sory.countriesinfo.CountriesInfo_Activity_ocean;
import me.sory.countriesinfo.R;
import me.sory.countriesinfo.cell.CountriesInfo_cell_main;
import me.sory.countriesinfo.cell.CountriesInfo_cell_ocean;
import me.sory.countriesinfo.db.CountriesInfo_DBOpenHelper;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_main;
import me.sory.countriesinfo.other.CountriesInfo_MainSettings;
import me.sory.countriesinfo.other.CountriesInfo_TXT;

public class CountriesInfo_gui_OceanBaseAdapter extends BaseAdapter {
    Context context;
    LayoutInflater lInflater;
    /**
     * Stored as given by the caller, so edits to that list change what getCount and getItem
     * report.
     */
    ArrayList<CountriesInfo_cell_ocean> objects;

    private Typeface typeface;

    /**
     * Supplies the database for the country count on each bind.
     */
    CountriesInfo_DBOpenHelper dbOpenHelper;

    public CountriesInfo_gui_OceanBaseAdapter(Context context,
                                              CountriesInfo_DBOpenHelper dbOpenHelper,
                                              ArrayList<CountriesInfo_cell_ocean> cell_ocean,
                                              CountriesInfo_MainSettings app_settings, int sort, Typeface typeface) {
        this.context = context;
        this.dbOpenHelper = dbOpenHelper;
        objects = cell_ocean;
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
        // Ids are just positions and shift whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Inflation happens only for a null convertView. Reused rows are refreshed in full below,
        // including typeface, tag and background.
        if (view == null) {
            view = lInflater.inflate(R.layout.list_item_frame_simple, parent,
                    false);
        }

        ((TextView) view.findViewById(R.id.list_item_frame_simple_0_tv_nr)).setTypeface(typeface);
        ((TextView) view.findViewById(R.id.list_item_frame_simple_0_tv_name)).setTypeface(typeface);
        ((TextView) view.findViewById(R.id.list_item_frame_simple_0_tv_post)).setTypeface(typeface);

        CountriesInfo_cell_ocean p = getObject(position);

        // Read back by the click listener as an Integer, so every bind must refresh it for the
        // view's current position.
        view.setTag(position);

        // Alternating backgrounds: positions 0, 2, 4 use list_item_bgk_pare and 1, 3, 5 use
        // list_item_bgk. Setting one on each bind also wipes a touched background left on a
        // recycled row.
        if (position % 2 == 0)
            ((LinearLayout) view.findViewById(R.id.list_item_frame_simple_0_l_item))
                    .setBackgroundResource(R.drawable.list_item_bgk_pare);
        else
            ((LinearLayout) view.findViewById(R.id.list_item_frame_simple_0_l_item))
                    .setBackgroundResource(R.drawable.list_item_bgk);

        ((TextView) view.findViewById(R.id.list_item_frame_simple_0_tv_nr))
                .setText(""+(position+1));

        // A fresh accessor and query run for each row as it is bound.
        CountriesInfo_DBTA_main dbta_main = new CountriesInfo_DBTA_main(
                context, dbOpenHelper.getWritableDatabase());
        // selectFromOcean gives the countries tied to this ocean id, and only their count is
        // shown, e.g. 5 becomes "5 " plus CountriesInfo_TXT.countries in grey. The name is
        // rendered through Html.fromHtml.
        CountriesInfo_cell_main[] cell_main = dbta_main
                .selectFromOcean(p.get_id());

        ((TextView) view.findViewById(R.id.list_item_frame_simple_0_tv_name))
                .setText(Html.fromHtml(p.get_ocean()));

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

    CountriesInfo_cell_ocean getObject(int position) {
        return ((CountriesInfo_cell_ocean) getItem(position));
    }

    /**
     * Shared by all rows; the tag is the only thing that identifies the row.
     */
    View.OnClickListener ocl = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            int position = (Integer) v.getTag();

            // Marks the tapped row until getView rebinds it.
            v.findViewById(R.id.list_item_frame_simple_0_l_item).setBackgroundResource(R.drawable.list_item_bgk_touched);

            // The full id list goes along, not just the tapped id. Ids {2, 7} with the first row
            // tapped send protocol_list_id {2, 7} and protocol_position 0.
            int[] list_array = new int[objects.size()];

            for (int a = 0; a < objects.size(); a++)
                list_array[a] = objects.get(a).get_id();

            Intent i = new Intent();
            i.setClass(context, CountriesInfo_Activity_ocean.class);
            i.putExtra("protocol_list_id", list_array);
            i.putExtra("protocol_position", position);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that is not an
            // Activity, where Android would otherwise refuse the call.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);

        }
    };
}
