// Stand-in for the game client: no registry serves it, so this small working replacement holds only what the plugin calls.
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import net.runelite.api.Client;
import net.runelite.api.TileItem;

public class TileItems
{
	public static List<TileItem> getAll(Predicate<TileItem> filter)
	{
		return Client.get().getGroundItems().stream().filter(filter).collect(Collectors.toList());
	}

	public static TileItem getNearest(int... ids)
	{
		return getAll(i -> Arrays.stream(ids).anyMatch(id -> id == i.getId())).stream()
				.min(Comparator.comparingInt(i -> i.distanceTo(Players.getLocal()))).orElse(null);
	}
}
