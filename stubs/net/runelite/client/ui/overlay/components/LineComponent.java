// Stand-in for the game client: no registry serves it, so this small working replacement holds only what the plugin calls.
package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.awt.Graphics2D;
import lombok.Builder;

/**
 * A line of the panel: its size only, as this stand-in draws no text.
 */
@Builder
public class LineComponent implements LayoutableRenderableEntity
{
	/**
	 * A fixed height, where the client's lines take theirs from the font.
	 */
	static final int HEIGHT = 16;

	private final String left;
	private final String right;

	@Override
	public Dimension render(Graphics2D graphics)
	{
		return new Dimension(0, HEIGHT);
	}
}
