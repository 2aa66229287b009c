package me.sory.countriesinfo.map;

/**
 * A point of the map in bitmap or screen pixels; starts at (0, 0).
 */
public class Point
{
	public double x;
	public double y;

	/**
	 * Leaves x and y at 0.0, the default value of double fields.
	 */
	public Point()
	{
	}

	public Point(double x, double y)
	{
		this.x = x;
		this.y = y;
	}

	public void setX(double x)
	{
		this.x = x;
	}

	public void setY(double y)
	{
		this.y = y;
	}

	public void setXY(double x, double y)
	{
		this.x = x;
		this.y = y;
	}
}
