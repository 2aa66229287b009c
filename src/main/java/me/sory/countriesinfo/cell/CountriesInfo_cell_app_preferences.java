/*
 * Holds one named preference as a mutable id, name and string value, which can be read back as
 * text or parsed as an int.
 */
package me.sory.countriesinfo.cell;

public class CountriesInfo_cell_app_preferences {
    private int _id;
    private String name;
    private String value;

    CountriesInfo_cell_app_preferences(){
        _id = 0;
        name = "";
        value = "";
    }

    public CountriesInfo_cell_app_preferences(int _id, String name, String value) {
        this._id = _id;
        this.name = name;
        this.value = value;
    }

    public void set_id(int _id) {
        this._id = _id;
    }
    public void set_name(String name) {
        this.name = name;
    }
    public void set_value(String value) {
        this.value = value;
    }

    public int get_id(){
        return _id;
    }
    public String get_name(){
        return name;
    }
    public String get_value_string(){
        return value;
    }
    /**
     * Parses value with Integer.parseInt on every call. For example "12" gives 12, while an empty,
     * non-numeric or null value throws NumberFormatException.
     */
    public int get_value_int(){
        return Integer.parseInt(value);
    }

    /**
     * Leaves name and value as empty strings rather than null, so get_value_int throws after this
     * call.
     */
    public void destroy(){
        _id = 0;
        name = "";
        value = "";
    }
}
