/*
 * Holds one map entry for a country: a row id, a country id, two pairs of integer coordinates, a
 * map string and an order value. There are no setters, so only the constructors and destroy change
 * them.
 */
package me.sory.countriesinfo.cell;

public class CountriesInfo_cell_map {
    private int _id;
    private int country_id;
    /**
     * The two coordinate pairs x_s, y_s and x_f, y_f are stored as separate ints, and this class
     * does not check how one pair relates to the other.
     */
    private int x_s;
    private int y_s;
    private int x_f;
    private int y_f;
    private String map;
    /**
     * Order is only stored and returned; nothing in this class sorts by it.
     */
    private int order;

    CountriesInfo_cell_map(){
        _id = 0;
        country_id = 0;
        x_s = 0;
        y_s = 0;
        x_f = 0;
        y_f = 0;
        map = "";
        order = 0;
    }

    public CountriesInfo_cell_map(int _id, int country_id, int x_s, int y_s, int x_f, int y_f, String map, int order) {
        this._id = _id;
        this.country_id = country_id;
        this.x_s = x_s;
        this.y_s = y_s;
        this.x_f = x_f;
        this.y_f = y_f;
        this.map = map;
        this.order = order;
    }

    public int get_id(){
        return _id;
    }
    public int get_country_id(){
        return country_id;
    }
    public int get_x_s(){
        return x_s;
    }
    public int get_y_s(){
        return y_s;
    }
    public int get_x_f(){
        return x_f;
    }
    public int get_y_f(){
        return y_f;
    }
    public String get_map(){
        return map;
    }
    public int get_order(){
        return order;
    }

    /**
     * Resets every number to zero and leaves map an empty string rather than null, so get_map
     * stays non-null.
     */
    public void destroy(){
        _id = 0;
        country_id = 0;
        x_s = 0;
        y_s = 0;
        x_f = 0;
        y_f = 0;
        map = "";
        order = 0;
    }
}
