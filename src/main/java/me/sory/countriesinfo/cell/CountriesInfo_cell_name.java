/*
 * Holds an integer id with a full name and a short name, each changeable through a setter.
 */
package me.sory.countriesinfo.cell;

public class CountriesInfo_cell_name {
    private int _id;
    private String full_name;
    private String name;

    /**
     * Public, with a zero id and empty strings, so an instance can be created and filled outside
     * this package.
     */
    public CountriesInfo_cell_name() {
        _id = 0;
        full_name = "";
        name = "";
    }

    public CountriesInfo_cell_name(int _id, String full_name, String name) {
        this._id = _id;
        this.full_name = full_name;
        this.name = name;
    }

    public void set_id(int _id) {
        this._id = _id;
    }
    /**
     * set_full_name_en and set_name_en write the same fields that get_full_name and get_name read.
     * There is one field per name, not one per language.
     */
    public void set_full_name_en(String full_name) {
        this.full_name = full_name;
    }
    public void set_name_en(String name) {
        this.name = name;
    }

    public int get_id(){
        return _id;
    }
    public String get_full_name(){
        return full_name;
    }
    public String get_name(){
        return name;
    }

    /**
     * Leaves both names null, so their getters return null afterwards.
     */
    public void destroy(){
        _id = 0;
        full_name = "";
        name = "";
        full_name = null;
        name = null;
    }
}
