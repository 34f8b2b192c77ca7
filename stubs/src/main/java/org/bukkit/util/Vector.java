// Stand-in for the Bukkit API (stubs/): a mutable vector; its operations change it and return it.
package org.bukkit.util;

public class Vector implements Cloneable
{
	double x, y, z;

	public Vector(double x, double y, double z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }

	public Vector setY(double y)
	{
		this.y = y;
		return this;
	}

	public Vector multiply(double m) { return multiply(new Vector(m, m, m)); }

	public Vector multiply(Vector v)
	{
		x *= v.x;
		y *= v.y;
		z *= v.z;
		return this;
	}

	public Vector subtract(Vector v)
	{
		x -= v.x;
		y -= v.y;
		z -= v.z;
		return this;
	}

	@Override
	public Vector clone() { return new Vector(x, y, z); }
}
