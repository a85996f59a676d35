// Stand-in for the game client: no registry serves it, so this small working replacement holds only what the plugin calls.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public interface Locatable
{
	WorldPoint getWorldLocation();

	default int distanceTo(Locatable other)
	{
		return getWorldLocation().distanceTo(other.getWorldLocation());
	}
}
