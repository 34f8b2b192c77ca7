// Stand-in for the Bukkit API (stubs/): a firework's effect, made by its builder.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public final class FireworkEffect
{
	public enum Type { BALL, BURST }

	final Type type;
	final List<Color> colors;

	FireworkEffect(Type type, List<Color> colors)
	{
		this.type = type;
		this.colors = colors;
	}

	public static Builder builder() { return new Builder(); }

	public static final class Builder
	{
		Type type = Type.BALL;
		final List<Color> colors = new ArrayList<Color>();

		public Builder with(Type type)
		{
			this.type = type;
			return this;
		}

		public Builder withColor(Color color)
		{
			colors.add(color);
			return this;
		}

		/**
		 * This builds even with no colour, where Bukkit's builder throws an IllegalStateException.
		 */
		public FireworkEffect build() { return new FireworkEffect(type, new ArrayList<Color>(colors)); }
	}
}
