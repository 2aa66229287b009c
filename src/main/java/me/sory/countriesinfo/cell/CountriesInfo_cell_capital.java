/*
 * Holds an integer id and a capital string. There are no setters, so only the constructors and
 * destroy change them.
 */
package me.sory.countriesinfo.cell;

public class CountriesInfo_cell_capital {
    private int _id;
    private String capital;

    CountriesInfo_cell_capital(){
        _id = 0;
        capital = "";
    }

    public CountriesInfo_cell_capital(int _id, String capital) {
        this._id = _id;
        this.capital = capital;
    }

    public int get_id(){
        return _id;
    }
    public String get_capital(){
        return capital;
    }

    /**
     * Ends with capital null and _id zero, so get_capital returns null afterwards.
     */
    public void destroy(){
        _id = 0;
        capital = "";
        capital = null;
    }
}
