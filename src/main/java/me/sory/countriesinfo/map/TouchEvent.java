/*
 * Holds one touch coordinate, starting at the origin and overwritten for each event.
 */
package me.sory.countriesinfo.map;

public class TouchEvent
{
	public Point coord;
			
	public TouchEvent()
	{
		coord = new Point();
		coord.setXY(0.0, 0.0);
	}
	
	public void SetData(double x, double y)
	{
		coord.setXY(x, y);
	}

}
