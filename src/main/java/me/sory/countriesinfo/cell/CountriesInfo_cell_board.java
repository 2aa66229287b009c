/*
 * Holds an integer id and a board string. There are no setters, so only the constructors and
 * destroy change them.
 */
package me.sory.countriesinfo.cell;

public class CountriesInfo_cell_board {
    private int _id;
    private String board;

    CountriesInfo_cell_board(){
        _id = 0;
        board = "";
    }

    public CountriesInfo_cell_board(int _id, String board) {
        this._id = _id;
        this.board = board;
    }

    public int get_id(){
        return _id;
    }
    public String get_board(){
        return board;
    }

    /**
     * Ends with board null and _id zero, so get_board returns null afterwards.
     */
    public void destroy(){
        _id = 0;
        board = "";
        board = null;
    }
}
