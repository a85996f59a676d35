// Stand-in for the game client: no registry serves it, so this small working replacement holds only what the plugin calls.
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public abstract class Overlay
{
	private OverlayPosition position = OverlayPosition.DYNAMIC;

	public abstract Dimension render(Graphics2D graphics);
}
