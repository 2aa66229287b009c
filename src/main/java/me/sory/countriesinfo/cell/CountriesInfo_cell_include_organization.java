/*
 * Links a country to an organization by their integer ids, together with a year, as one mutable
 * row. Every field is an int with its own setter and getter.
 */
package me.sory.countriesinfo.cell;

public class CountriesInfo_cell_include_organization {
    private int _id;
    private int country_id;
    private int organization_id;
    private int year;

    /**
     * Package-private. It gives a row with both ids, the row id and the year all at zero, ready to
     * be filled through the setters.
     */
    CountriesInfo_cell_include_organization(){
        _id = 0;
        country_id = 0;
        organization_id = 0;
        year = 0;
    }

    public CountriesInfo_cell_include_organization(int _id, int country_id, int organization_id, int year) {
        this._id = _id;
        this.country_id = country_id;
        this.organization_id = organization_id;
        this.year = year;
    }

    public void set_id(int _id) {
        this._id = _id;
    }
    public void set_country_id(int country_id) {
        this.country_id = country_id;
    }
    public void set_organization_id(int organization_id) {
        this.organization_id = organization_id;
    }
    public void set_year(int year) {
        this.year = year;
    }

    public int get_id(){
        return _id;
    }
    public int get_country_id(){
        return country_id;
    }
    public int get_organization_id(){
        return organization_id;
    }
    public int get_year(){
        return year;
    }

    /**
     * Returns every field to zero, the same state the empty constructor gives, so the object can
     * be filled again through the setters.
     */
    public void destroy(){
        _id = 0;
        country_id = 0;
        organization_id = 0;
        year = 0;
    }
}
