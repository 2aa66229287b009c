/*
 * Holds one sea as an id, a name, an int area, an int maximum depth and an int ocean_id. There are
 * no setters, so only the constructors and destroy change them.
 */
package me.sory.countriesinfo.cell;

public class CountriesInfo_cell_sea {
    private int _id;
    private String sea;
    /**
     * Area is an int here, while the ocean cell keeps its area as a double, so fractional sea
     * areas cannot be stored.
     */
    private int area;
    private int maximum_depth;
    private int ocean_id;

    CountriesInfo_cell_sea(){
        _id = 0;
        sea = "";
        area = 0;
        maximum_depth = 0;
        ocean_id = 0;
    }

    public CountriesInfo_cell_sea(int _id, String sea, int area, int maximum_depth, int ocean_id) {
        this._id = _id;
        this.sea = sea;
        this.area = area;
        this.maximum_depth = maximum_depth;
        this.ocean_id = ocean_id;
    }

    public int get_id(){
        return _id;
    }
    public String get_sea(){
        return sea;
    }
    public int get_area(){
        return area;
    }
    public int get_maximum_depth(){
        return maximum_depth;
    }
    public int get_ocean_id(){
        return ocean_id;
    }

    /**
     * Zeroes _id and all the int fields and leaves sea null, so get_sea returns null afterwards.
     */
    public void destroy(){
        _id = 0;
        sea = "";
        area = 0;
        maximum_depth = 0;
        ocean_id = 0;
        sea = null;
    }
}
