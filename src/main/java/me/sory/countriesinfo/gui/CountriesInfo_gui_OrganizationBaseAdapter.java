/*
 * Lists organizations one per row, showing a running number, the organization's abbreviation and
 * how many countries the database links to its id. Each getView call recycles or inflates a row,
 * resets its typeface and alternating background, stores the position as the tag and runs a count
 * query. Tapping any row goes through one shared listener, which opens the organization screen
 * with the ids of the whole list in order and the tapped index.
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

import me.sory.countriesinfo.CountriesInfo_Activity_organization;
import me.sory.countriesinfo.R;
import me.sory.countriesinfo.cell.CountriesInfo_cell_main;
import me.sory.countriesinfo.cell.CountriesInfo_cell_organization;
import me.sory.countriesinfo.db.CountriesInfo_DBOpenHelper;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_main;
import me.sory.countriesinfo.other.CountriesInfo_MainSettings;
import me.sory.countriesinfo.other.CountriesInfo_TXT;

public class CountriesInfo_gui_OrganizationBaseAdapter extends BaseAdapter {
    Context context;
    LayoutInflater lInflater;
    /**
     * Kept as the same list object the caller passed in, not a copy.
     */
    ArrayList<CountriesInfo_cell_organization> objects;

    private Typeface typeface;

    /**
     * Each bind asks it for the database to count the organization's countries.
     */
    CountriesInfo_DBOpenHelper dbOpenHelper;

    public CountriesInfo_gui_OrganizationBaseAdapter(Context context,
                                                     CountriesInfo_DBOpenHelper dbOpenHelper,
                                                     ArrayList<CountriesInfo_cell_organization> cell_organization,
                                                     CountriesInfo_MainSettings app_settings, int sort, Typeface typeface) {
        this.context = context;
        this.dbOpenHelper = dbOpenHelper;
        objects = cell_organization;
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
        // Position serves as the item id, so it carries no link to the organization itself.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A null convertView means no row to reuse. Otherwise the old row is reused and each field
        // is overwritten below.
        if (view == null) {
            view = lInflater.inflate(R.layout.list_item_frame_simple, parent,
                    false);
        }

        ((TextView) view.findViewById(R.id.list_item_frame_simple_0_tv_nr)).setTypeface(typeface);
        ((TextView) view.findViewById(R.id.list_item_frame_simple_0_tv_name)).setTypeface(typeface);
        ((TextView) view.findViewById(R.id.list_item_frame_simple_0_tv_post)).setTypeface(typeface);

        CountriesInfo_cell_organization p = getObject(position);

        // The listener depends on this tag: it casts it to Integer to find the tapped position.
        view.setTag(position);

        // Position 0 gets list_item_bgk_pare, position 1 list_item_bgk, and so on in turn. Because
        // the background is set on every bind, a row left in the touched state loses it when
        // reused.
        if (position % 2 == 0)
            ((LinearLayout) view.findViewById(R.id.list_item_frame_simple_0_l_item))
                    .setBackgroundResource(R.drawable.list_item_bgk_pare);
        else
            ((LinearLayout) view.findViewById(R.id.list_item_frame_simple_0_l_item))
                    .setBackgroundResource(R.drawable.list_item_bgk);

        ((TextView) view.findViewById(R.id.list_item_frame_simple_0_tv_nr))
                .setText(""+(position+1));

        // Accessor and query are created per bind, so each row shown costs one database call.
        CountriesInfo_DBTA_main dbta_main = new CountriesInfo_DBTA_main(
                context, dbOpenHelper.getWritableDatabase());
        // Looks up countries by organization id and shows only the count, e.g. 12 gives "12 " plus
        // CountriesInfo_TXT.countries in grey. The abbreviation, not a full name, is the row
        // title, and it passes through Html.fromHtml.
        CountriesInfo_cell_main[] cell_main = dbta_main
                .selectFromOrganizationId(p.get_id());

        ((TextView) view.findViewById(R.id.list_item_frame_simple_0_tv_name))
                .setText(Html.fromHtml(p.get_abreviature()));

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

    CountriesInfo_cell_organization getObject(int position) {
        return ((CountriesInfo_cell_organization) getItem(position));
    }

    /**
     * A single listener for all rows; it knows the row only through the view tag.
     */
    View.OnClickListener ocl = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            int position = (Integer) v.getTag();

            // The touched background lasts until getView binds this view again.
            v.findViewById(R.id.list_item_frame_simple_0_l_item).setBackgroundResource(R.drawable.list_item_bgk_touched);

            // Holds the id of every organization in list order. For ids {10, 20, 30} and a tap on
            // the third row, the extras are protocol_list_id {10, 20, 30} and protocol_position 2.
            int[] list_array = new int[objects.size()];

            for (int a = 0; a < objects.size(); a++)
                list_array[a] = objects.get(a).get_id();

            Intent i = new Intent();
            i.setClass(context, CountriesInfo_Activity_organization.class);
            i.putExtra("protocol_list_id", list_array);
            i.putExtra("protocol_position", position);
            // Android needs this flag to start an activity from a context that is not an Activity.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);

        }
    };
}
