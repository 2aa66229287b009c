/*
 * Holds an integer id and a language string. There are no setters, so only the constructors and
 * destroy change them.
 */
package me.sory.countriesinfo.cell;

public class CountriesInfo_cell_language {
    private int _id;
    private String language;

    CountriesInfo_cell_language(){
        _id = 0;
        language = "";
    }

    public CountriesInfo_cell_language(int _id, String language) {
        this._id = _id;
        this.language = language;
    }

    public int get_id(){
        return _id;
    }
    public String get_language(){
        return language;
    }

    /**
     * Ends with language null and _id zero, so get_language returns null afterwards.
     */
    public void destroy(){
        _id = 0;
        language = "";
        language = null;
    }
}
