/*
 * Holds one region as an integer id, a region name and a description, read through getters only.
 */
package me.sory.countriesinfo.cell;

public class CountriesInfo_cell_region {
    private int _id;
    private String region;
    private String description;

    /**
     * Sets region to an empty string but never assigns description, so on an empty instance
     * description stays null by Java's default.
     */
    CountriesInfo_cell_region(){
        _id = 0;
        region = "";
    }

    public CountriesInfo_cell_region(int _id, String region, String description) {
        this._id = _id;
        this.region = region;
        this.description = description;
    }

    public int get_id(){
        return _id;
    }
    public String get_region(){
        return region;
    }
    public String get_description(){
        return description;
    }

    /**
     * Leaves region and description as empty strings, not null.
     */
    public void destroy(){
        _id = 0;
        region = "";
        description = "";
    }
}
