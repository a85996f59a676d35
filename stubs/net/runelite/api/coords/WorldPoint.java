// Stand-in for the game client: no registry serves it, so this small working replacement holds only what the plugin calls.
package net.runelite.api.coords;

import lombok.Value;

@Value
public class WorldPoint
{
	int x;
	int y;
	int plane;

	/**
	 * Tiles to go in a straight or diagonal line, or Integer.MAX_VALUE on another plane.
	 */
	public int distanceTo(WorldPoint other)
	{
		if (other.plane != plane)
		{
			return Integer.MAX_VALUE;
		}
		return Math.max(Math.abs(other.x - x), Math.abs(other.y - y));
	}

	public double distanceToHypotenuse(WorldPoint other)
	{
		return Math.hypot(other.x - x, other.y - y);
	}

	/**
	 * A region is a square of 64 by 64 tiles.
	 */
	public int getRegionID()
	{
		return ((x >> 6) << 8) | (y >> 6);
	}
}
