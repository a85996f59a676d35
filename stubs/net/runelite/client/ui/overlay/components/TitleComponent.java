// Stand-in for the game client: no registry serves it, so this small working replacement holds only what the plugin calls.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import lombok.Builder;

@Builder
public class TitleComponent implements LayoutableRenderableEntity
{
	private final String text;
	private final Color color;

	@Override
	public Dimension render(Graphics2D graphics)
	{
		// A fixed height; the client's title measures its text.
		return new Dimension(0, LineComponent.HEIGHT);
	}
}
