/*
 * Holds the main figures of one country as a mutable bean. These are a global name, area,
 * population with its update date and growth, two average life values, currency, phone code, net
 * and time zones, language, board, and the borders, sea and ocean text. Every field has a setter
 * and a getter that store and return it as given, with no checks or conversion, so any validation
 * or formatting happens in the calling code.
 */
package me.sory.countriesinfo.cell;

public class CountriesInfo_cell_main {
    private int _id;
    private String global_name;
    /**
     * Area is a double, so fractional values are kept exactly as the caller passes them.
     */
    private double area;
    /**
     * Population is an int, so no value above 2147483647 can be held, and set_population takes an
     * int as well.
     */
    private int population;
    /**
     * Kept as text; this class never parses or compares the date.
     */
    private String population_date_update;
    /**
     * Population_growth and both average life fields are doubles stored as given, with no range or
     * unit checked here.
     */
    private double population_growth;
    private double average_life_mas;
    private double average_life_fem;
    private String currency;
    private int phone_code;
    private String net_zone;
    private String time_zone;
    private String language;
    /**
     * Board is an int here, while borders, sea and ocean are strings.
     */
    private int board;
    private String borders;
    private String sea;
    private String ocean;
    // short name in the app's language; only the queries that join country_name fill it
    private String name = "";

    /**
     * Public, unlike the empty constructors of most classes in this package, so code outside the
     * package can build an empty instance and fill it field by field. Numbers start at zero and
     * strings start empty, not null.
     */
    public CountriesInfo_cell_main(){
        _id = 0;
        global_name = "";
        area = 0;
        population = 0;
        population_date_update = "";
        population_growth = 0;
        average_life_mas = 0;
        average_life_fem = 0;
        currency = "";
        phone_code = 0;
        net_zone = "";
        time_zone = "";
        language = "";
        board = 0;
        borders = "";
        sea = "";
        ocean = "";
    }

    /**
     * Parameters follow the field declaration order. Name is not among them, so it keeps its empty
     * initial value until set_name is called.
     */
    public CountriesInfo_cell_main(int _id,
                                   String global_name,
                                   double area,
                                   int population,
                                   String population_date_update,
                                   double population_growth,
                                   double average_life_mas,
                                   double average_life_fem,
                                   String currency,
                                   int phone_code,
                                   String net_zone,
                                   String time_zone,
                                   String language,
                                   int board,
                                   String borders,
                                   String sea,
                                   String ocean) {
        this._id = _id;
        this.global_name = global_name;
        this.area = area;
        this.population = population;
        this.population_date_update = population_date_update;
        this.population_growth = population_growth;
        this.average_life_mas = average_life_mas;
        this.average_life_fem = average_life_fem;
        this.currency = currency;
        this.phone_code = phone_code;
        this.net_zone = net_zone;
        this.time_zone = time_zone;
        this.language = language;
        this.board = board;
        this.borders = borders;
        this.sea = sea;
        this.ocean = ocean;
    }

    public void set_id(int _id) {
        this._id = _id;
    }
    public void set_global_name(String global_name) {
        this.global_name = global_name;
    }
    public void set_area(double area) {
        this.area = area;
    }
    public void set_population(int population) {
        this.population = population;
    }
    public void set_population_date_update(String population_date_update) {
        this.population_date_update = population_date_update;
    }
    public void set_population_growth(double population_growth) {
        this.population_growth = population_growth;
    }
    public void set_average_life_mas(double average_life_mas) {
        this.average_life_mas = average_life_mas;
    }
    public void set_average_life_fem(double average_life_fem) {
        this.average_life_fem = average_life_fem;
    }
    public void set_currency(String currency) {
        this.currency = currency;
    }
    public void set_phone_code(int phone_code) {
        this.phone_code = phone_code;
    }
    public void set_net_zone(String net_zone) {
        this.net_zone = net_zone;
    }
    public void set_time_zone(String time_zone) {
        this.time_zone = time_zone;
    }
    public void set_language(String language) {
        this.language = language;
    }
    public void set_board(int board) {
        this.board = board;
    }
    public void set_borders(String borders) {
        this.borders = borders;
    }
    public void set_sea(String sea) {
        this.sea = sea;
    }
    public void set_ocean(String ocean) {
        this.ocean = ocean;
    }
    public void set_name(String name) {
        this.name = name;
    }

    public int get_id(){
        return _id;
    }
    public String get_global_name(){
        return global_name;
    }
    public double get_area(){
        return area;
    }
    public int get_population(){
        return population;
    }
    public String get_population_date_update(){
        return population_date_update;
    }
    public double get_population_growth(){
        return population_growth;
    }
    public double get_average_life_mas(){
        return average_life_mas;
    }
    public double get_average_life_fem(){
        return average_life_fem;
    }
    public String get_currency(){
        return currency;
    }
    public int get_phone_code(){
        return phone_code;
    }
    public String get_net_zone(){
        return net_zone;
    }
    public String get_time_zone(){
        return time_zone;
    }
    public String get_language(){
        return language;
    }
    public int get_board(){
        return board;
    }
    public String get_borders(){
        return borders;
    }
    public String get_sea(){
        return sea;
    }
    public String get_ocean(){
        return ocean;
    }
    public String get_name(){
        return name;
    }

    /**
     * Zeroes every number and leaves the nine other strings null, so their getters return null
     * afterwards. Name is not touched and keeps whatever value it last had.
     */
    public void destroy(){
        _id = 0;
        global_name = "";
        area = 0;
        population = 0;
        population_date_update = "";
        population_growth = 0;
        average_life_mas = 0;
        average_life_fem = 0;
        currency = "";
        phone_code = 0;
        net_zone = "";
        time_zone = "";
        language = "";
        board = 0;
        borders = "";
        sea = "";
        ocean = "";
        population_date_update = null;
        global_name = null;
        currency = null;
        net_zone = null;
        time_zone = null;
        language = null;
        borders = null;
        sea = null;
        ocean = null;
    }
}
