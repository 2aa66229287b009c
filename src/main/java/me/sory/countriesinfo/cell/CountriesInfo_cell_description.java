/*
 * Holds the descriptive text of one record as an integer id and ten string sections, from
 * description through custom_regulation. The eleven-argument constructor stores the values in the
 * order the fields are declared, and each getter hands its value back unchanged. There are no
 * setters, so after construction only destroy changes the state.
 */
package me.sory.countriesinfo.cell;

public class CountriesInfo_cell_description {
    private int _id;
    private String description;
    /**
     * Population is kept as a String here. This class never parses it, so any formatting in the
     * stored text comes back exactly as given.
     */
    private String population;
    private String language;
    private String religion;
    private String geography;
    private String climate;
    private String political_status;
    private String main_attraction;
    private String entry_rule;
    private String custom_regulation;

    /**
     * Package-private. Every text section starts as an empty, non-null string, so getters on a
     * fresh empty instance return "" rather than null.
     */
    CountriesInfo_cell_description(){
        _id = 0;
        description = "";
        population = "";
        language = "";
        religion = "";
        geography = "";
        climate = "";
        political_status = "";
        main_attraction = "";
        entry_rule = "";
        custom_regulation = "";
    }

    /**
     * The ten text arguments all share the String type and are taken by position. Swapping two of
     * them in a call still compiles but stores the text under the wrong getter, so callers must
     * keep the declared order.
     */
    public CountriesInfo_cell_description(int _id,
                                          String description,
                                          String population,
                                          String language,
                                          String religion,
                                          String geography,
                                          String climate,
                                          String political_status,
                                          String main_attraction,
                                          String entry_rule,
                                          String custom_regulation) {
        this._id = _id;
        this.description = description;
        this.population = population;
        this.language = language;
        this.religion = religion;
        this.geography = geography;
        this.climate = climate;
        this.political_status = political_status;
        this.main_attraction = main_attraction;
        this.entry_rule = entry_rule;
        this.custom_regulation = custom_regulation;
    }

    public int get_id(){
        return _id;
    }
    public String get_description(){
        return description;
    }
    public String get_population(){
        return population;
    }
    public String get_language(){
        return language;
    }
    public String get_religion(){
        return religion;
    }
    public String get_geography(){
        return geography;
    }
    public String get_climate(){
        return climate;
    }
    public String get_political_status(){
        return political_status;
    }
    public String get_main_attraction(){
        return main_attraction;
    }
    public String get_entry_rule(){
        return entry_rule;
    }
    public String get_custom_regulation(){
        return custom_regulation;
    }

    /**
     * The final state is _id zero and all ten sections null, so every getter except get_id returns
     * null after this call.
     */
    public void destroy(){
        _id = 0;
        description = "";
        population = "";
        language = "";
        religion = "";
        geography = "";
        climate = "";
        political_status = "";
        main_attraction = "";
        entry_rule = "";
        custom_regulation = "";
        description = null;
        population = null;
        language = null;
        religion = null;
        geography = null;
        climate = null;
        political_status = null;
        main_attraction = null;
        entry_rule = null;
        custom_regulation = null;
    }
}
