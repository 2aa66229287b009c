/*
 * Holds an integer id and a pre_region string. There are no setters, so only the constructors and
 * destroy change them.
 */
package me.sory.countriesinfo.cell;

public class CountriesInfo_cell_pre_region {
    private int _id;
    private String pre_region;

    CountriesInfo_cell_pre_region(){
        _id = 0;
        pre_region = "";
    }

    public CountriesInfo_cell_pre_region(int _id, String pre_region) {
        this._id = _id;
        this.pre_region = pre_region;
    }

    public int get_id(){
        return _id;
    }
    public String get_pre_region(){
        return pre_region;
    }

    /**
     * Ends with pre_region null and _id zero, so get_pre_region returns null afterwards.
     */
    public void destroy(){
        _id = 0;
        pre_region = "";
        pre_region = null;
    }
}
