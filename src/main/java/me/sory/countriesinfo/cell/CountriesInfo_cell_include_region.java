/*
 * Links a country id to a region_id and a pre_region_id as one mutable row of four ints. Each int
 * has its own setter and getter.
 */
package me.sory.countriesinfo.cell;

public class CountriesInfo_cell_include_region {
    private int _id;
    private int country_id;
    private int region_id;
    private int pre_region_id;

    /**
     * Package-private. It gives a row with all four ids at zero, ready to be filled through the
     * setters.
     */
    CountriesInfo_cell_include_region(){
        _id = 0;
        country_id = 0;
        region_id = 0;
        pre_region_id = 0;
    }

    public CountriesInfo_cell_include_region(int _id, int country_id, int region_id, int pre_region_id) {
        this._id = _id;
        this.country_id = country_id;
        this.region_id = region_id;
        this.pre_region_id = pre_region_id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }
    public void set_country_id(int country_id) {
        this.country_id = country_id;
    }
    public void set_region_id(int region_id) {
        this.region_id = region_id;
    }
    public void set_pre_region_id(int pre_region_id) {
        this.pre_region_id = pre_region_id;
    }

    public int get_id(){
        return _id;
    }
    public int get_country_id(){
        return country_id;
    }
    public int get_region_id(){
        return region_id;
    }
    public int get_pre_region_id(){
        return pre_region_id;
    }

    /**
     * Returns all four ids to zero, the same state the empty constructor gives, so the row can be
     * refilled through the setters.
     */
    public void destroy(){
        _id = 0;
        country_id = 0;
        region_id = 0;
        pre_region_id = 0;
    }
}
