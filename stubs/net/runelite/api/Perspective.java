// Stand-in for the game client: no registry serves it, so this small working replacement holds only what the plugin calls.
// The tile polygon is a plain top-down projection around the canvas centre, not a renderer.
package net.runelite.api;

import java.awt.Polygon;
import net.runelite.api.coords.LocalPoint;

public class Perspective
{
	private static final int CENTRE = 256;
	private static final int PIXELS_PER_TILE = 32;

	/**
	 * Never gives null, while the client's version gives null for a tile it cannot project onto
	 * the canvas.
	 */
	public static Polygon getCanvasTilePoly(Client client, LocalPoint point)
	{
		int x = CENTRE + point.getX() * PIXELS_PER_TILE / LocalPoint.TILE_SIZE;
		int y = CENTRE - point.getY() * PIXELS_PER_TILE / LocalPoint.TILE_SIZE;
		return new Polygon(new int[]{x, x + PIXELS_PER_TILE, x + PIXELS_PER_TILE, x},
				new int[]{y, y, y - PIXELS_PER_TILE, y - PIXELS_PER_TILE}, 4);
	}
}
