// Stand-in for the Bukkit API (stubs/): an RGB colour.
package org.bukkit;

public final class Color
{
	public static final Color WHITE = fromRGB(0xFFFFFF), YELLOW = fromRGB(0xFFFF00);
	final int red, green, blue;

	Color(int red, int green, int blue)
	{
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	/**
	 * Bits above the low 24 are dropped here, where Bukkit rejects them with an exception.
	 */
	public static Color fromRGB(int rgb) { return fromRGB(rgb >> 16 & 255, rgb >> 8 & 255, rgb & 255); }

	public static Color fromRGB(int red, int green, int blue)
	{
		if ((red | green | blue) >> 8 != 0) throw new IllegalArgumentException("A colour part is outside 0 to 255");
		return new Color(red, green, blue);
	}

	public int getRed() { return red; }
	public int getGreen() { return green; }
	public int getBlue() { return blue; }
}
