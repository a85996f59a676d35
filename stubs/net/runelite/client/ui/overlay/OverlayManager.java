// Stand-in for the game client: no registry serves it, so this small working replacement holds only what the plugin calls.
package net.runelite.client.ui.overlay;

import java.util.ArrayList;
import java.util.List;
import javax.inject.Singleton;
import lombok.Getter;

/**
 * A plain list; the client's manager also sorts and positions overlays.
 */
@Singleton
public class OverlayManager
{
	@Getter
	private final List<Overlay> overlays = new ArrayList<>();

	public boolean add(Overlay overlay)
	{
		return overlays.add(overlay);
	}

	public boolean remove(Overlay overlay)
	{
		return overlays.remove(overlay);
	}
}
