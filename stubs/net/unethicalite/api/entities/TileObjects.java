// Stand-in for the game client: no registry serves it, so this small working replacement holds only what the plugin calls.
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Objects;
import net.runelite.api.Client;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;

public class TileObjects
{
	public static TileObject getNearest(int... ids)
	{
		return Client.get().getObjects().stream().filter(o -> Arrays.stream(ids).anyMatch(id -> id == o.getId()))
				.min(Comparator.comparingInt(o -> o.distanceTo(Players.getLocal()))).orElse(null);
	}

	public static TileObject getFirstAt(WorldPoint point, String name)
	{
		return Client.get().getObjects().stream()
				.filter(o -> o.getWorldLocation().equals(point) && Objects.equals(o.getName(), name))
				.findFirst().orElse(null);
	}
}
