/*
 * Holds eight public boolean flags, each true by default or all set together by the second
 * constructor, and bundle_list turns them into a new array of 1s and 0s.
 */
package me.sory.countriesinfo.other;

public class CountriesInfo_Find_BundleList {
	public boolean country					= true;
	public boolean region					= true;
	public boolean ocean					= true;
	public boolean sea						= true;
	public boolean language					= true;
	public boolean currency					= true;
	public boolean organization				= true;
	public boolean board					= true;
	
	public CountriesInfo_Find_BundleList() {
		super();
	}
	
	public CountriesInfo_Find_BundleList(boolean country, boolean region, boolean ocean, boolean sea, boolean language,
			boolean currency, boolean organization, boolean board) {
		super();
		this.country = country;
		this.region = region;
		this.ocean = ocean;
		this.sea = sea;
		this.language = language;
		this.currency = currency;
		this.organization = organization;
		this.board = board;
	}

	public int[] bundle_list() {
		
		// Index order is fixed: country 0, region 1, ocean 2, sea 3, language 4, currency 5,
		// organization 6, board 7; with only sea false the result is 1,1,1,0,1,1,1,1.
		int[] list = new int[8];

		list[0] = (country ? 1 : 0); list[1] = (region ? 1 : 0); list[2] = (ocean ? 1 : 0);
		list[3] = (sea ? 1 : 0); list[4] = (language ? 1 : 0); list[5] = (currency ? 1 : 0);
		list[6] = (organization ? 1 : 0); list[7] = (board ? 1 : 0); 
		
		return list;
	}
}
