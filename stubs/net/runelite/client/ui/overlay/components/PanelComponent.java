// Stand-in for the game client: no registry serves it, so this small working replacement holds only what the plugin calls.
package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;
import lombok.Getter;
import lombok.Setter;

/**
 * Stacks its children from top to bottom inside its border; the width is the preferred one.
 */
@Getter
@Setter
public class PanelComponent implements LayoutableRenderableEntity
{
	private final List<LayoutableRenderableEntity> children = new ArrayList<>();
	/**
	 * Starts empty, where the client's panel starts with a standard border.
	 */
	private Rectangle border = new Rectangle();
	private Dimension preferredSize = new Dimension(129, 0);

	@Override
	public Dimension render(Graphics2D graphics)
	{
		int height = border.y + border.height;
		for (LayoutableRenderableEntity child : children)
		{
			height += child.render(graphics).height;
		}
		return new Dimension(preferredSize.width, height);
	}
}
