/*
 * Holds one app language as a mutable row: an integer id, two strings and an integer
 * default_language value. The four-argument constructor or the setters fill it, and each getter
 * returns its field as stored.
 */
package me.sory.countriesinfo.cell;

public class CountriesInfo_cell_app_language {
    private int _id;
    private String language_ext;
    private String language_name;
    private int default_language;

    /**
     * Package-private, so only classes in this package can create an empty instance. It starts
     * with zero numbers and empty, non-null strings.
     */
    CountriesInfo_cell_app_language(){
        _id = 0;
        language_ext = "";
        language_name = "";
        default_language = 0;
    }

    public CountriesInfo_cell_app_language(int _id, String language_ext, String language_name, int default_language) {
        this._id = _id;
        this.language_ext = language_ext;
        this.language_name = language_name;
        this.default_language = default_language;
    }

    public void set_id(int _id) {
        this._id = _id;
    }
    public void set_language_ext(String language_ext) {
        this.language_ext = language_ext;
    }
    public void set_language_name(String language_name) {
        this.language_name = language_name;
    }
    public void set_default_language(int default_language) {
        this.default_language = default_language;
    }

    public int get_id(){
        return _id;
    }
    public String get_language_ext(){
        return language_ext;
    }
    public String get_language_name(){
        return language_name;
    }
    public int get_default_language(){
        return default_language;
    }

    /**
     * Resets both numbers to zero and leaves language_ext and language_name null, so their getters
     * return null after this call.
     */
    public void destroy(){
        _id = 0;
        language_ext = "";
        language_name = "";
        default_language = 0;
        language_ext = null;
        language_name = null;
    }
}
