// Stand-in for the game client: no registry serves it, so this small working replacement holds only what the plugin calls.
package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.awt.Graphics2D;

/**
 * The client's interface also asks for bounds and a preferred size and location.
 */
public interface LayoutableRenderableEntity
{
	Dimension render(Graphics2D graphics);
}
