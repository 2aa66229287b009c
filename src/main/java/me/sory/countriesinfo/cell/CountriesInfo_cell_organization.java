/*
 * Holds one organization as an integer id, an abreviature string, an organization name and a
 * description. There are no setters, so only the constructors and destroy change them.
 */
package me.sory.countriesinfo.cell;

public class CountriesInfo_cell_organization {
    private int _id;
    private String abreviature;
    private String organization;
    private String description;

    /**
     * Package-private. It starts with a zero id and three empty, non-null strings.
     */
    CountriesInfo_cell_organization(){
        _id = 0;
        abreviature = "";
        organization = "";
        description = "";
    }

    public CountriesInfo_cell_organization(int _id, String abreviature, String organization, String description) {
        this._id = _id;
        this.abreviature = abreviature;
        this.organization = organization;
        this.description = description;
    }

    public int get_id(){
        return _id;
    }
    public String get_abreviature(){
        return abreviature;
    }
    public String get_organization(){
        return organization;
    }
    public String get_description(){
        return description;
    }

    /**
     * Leaves all three strings null and _id zero, so the string getters return null afterwards.
     */
    public void destroy(){
        _id = 0;
        abreviature = "";
        organization = "";
        description = "";
        abreviature = null;
        organization = null;
        description = null;
    }
}
