// Stand-in for the game client: no registry serves it, so this small working replacement holds only what the plugin calls.
package net.runelite.client.ui.overlay;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;

public class OverlayUtil
{
	/**
	 * Outline only; the client's version also widens the stroke and shades the shape.
	 */
	public static void renderPolygon(Graphics2D graphics, Shape shape, Color color)
	{
		graphics.setColor(color);
		graphics.draw(shape);
	}
}
