// Stand-in for the game client: no registry serves it, so this small working replacement holds only what the plugin calls.
package net.runelite.api.coords;

import lombok.Value;
import net.runelite.api.Client;

/**
 * A point in the scene around the local player, in 128 units a tile.
 */
@Value
public class LocalPoint
{
	public static final int TILE_SIZE = 128;

	int x;
	int y;

	/**
	 * Counts from the player's tile; the client's version counts from the scene base and centres
	 * the point on the tile.
	 */
	public static LocalPoint fromWorld(Client client, WorldPoint point)
	{
		WorldPoint base = client.getLocalPlayer().getWorldLocation();
		if (point.getPlane() != base.getPlane())
		{
			return null;
		}
		return new LocalPoint((point.getX() - base.getX()) * TILE_SIZE, (point.getY() - base.getY()) * TILE_SIZE);
	}
}
