/*
 * Holds one currency record: an id, a text iso code, a numeric iso_int, a currency string and a
 * description. The five-argument constructor fills it, and it is read only through getters.
 */
package me.sory.countriesinfo.cell;

public class CountriesInfo_cell_currency {
    private int _id;
    private String iso;
    private int iso_int;
    private String currency;
    private String description;

    /**
     * Sets currency and description to empty strings but never assigns iso. By Java's field
     * defaults, iso stays null and iso_int stays zero on an empty instance.
     */
    CountriesInfo_cell_currency(){
        _id = 0;
        currency = "";
        description = "";
    }

    public CountriesInfo_cell_currency(int _id, String iso, int iso_int, String currency, String description) {
        this._id = _id;
        this.iso = iso;
        this.iso_int = iso_int;
        this.currency = currency;
        this.description = description;
    }

    public int get_id(){
        return _id;
    }
    public String get_iso(){
        return iso;
    }
    public int get_iso_int(){
        return iso_int;
    }
    public String get_currency(){
        return currency;
    }
    public String get_description(){
        return description;
    }

    /**
     * Zeroes _id and iso_int and leaves iso, currency and description null, so those three getters
     * return null afterwards.
     */
    public void destroy(){
        _id = 0;
        iso = "";
        iso_int = 0;
        currency = "";
        description = "";
        iso = null;
        currency = null;
        description = null;
    }
}
