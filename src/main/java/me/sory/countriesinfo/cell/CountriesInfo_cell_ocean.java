/*
 * Holds one ocean's figures: a name, area and volume as doubles, average and maximum depth as
 * ints, and a description. The constructors set them, and getters read them back.
 */
package me.sory.countriesinfo.cell;

public class CountriesInfo_cell_ocean {
    private int _id;
    private String ocean;
    private double area;
    private double volume;
    /**
     * Both depths are ints, while area and volume are doubles. The constructor takes int depths,
     * so a caller with a fractional depth must convert it before passing it in.
     */
    private int average_depth;
    private int maximum_depth;
    private String description;

    /**
     * Package-private. It starts with zero figures and empty, non-null strings.
     */
    CountriesInfo_cell_ocean(){
        _id = 0;
        ocean = "";
        area = 0;
        volume = 0;
        average_depth = 0;
        maximum_depth = 0;
        description = "";
    }

    public CountriesInfo_cell_ocean(int _id, String ocean, double area, double volume, int average_depth, int maximum_depth, String description) {
        this._id = _id;
        this.ocean = ocean;
        this.area = area;
        this.volume = volume;
        this.average_depth = average_depth;
        this.maximum_depth = maximum_depth;
        this.description = description;
    }

    public int get_id(){
        return _id;
    }
    public String get_ocean(){
        return ocean;
    }
    public double get_area(){
        return area;
    }
    public double get_volume(){
        return volume;
    }
    public int get_average_depth(){
        return average_depth;
    }
    public int get_maximum_depth(){
        return maximum_depth;
    }
    public String get_description(){
        return description;
    }

    /**
     * Zeroes _id and all four figures, and leaves ocean and description null, so their getters
     * return null afterwards.
     */
    public void destroy(){
        _id = 0;
        ocean = "";
        area = 0;
        volume = 0;
        average_depth = 0;
        maximum_depth = 0;
        description = "";
        ocean = null;
        description = null;
    }
}
