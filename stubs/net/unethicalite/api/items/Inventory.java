// Stand-in for the game client: no registry serves it, so this small working replacement holds only what the plugin calls.
package net.unethicalite.api.items;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import net.runelite.api.Client;
import net.runelite.api.Item;

public class Inventory
{
	private static final int SLOTS = 28;

	public static List<Item> getAll(Predicate<Item> filter)
	{
		return Client.get().getInventory().stream().filter(filter).collect(Collectors.toList());
	}

	public static Item getFirst(Predicate<Item> filter)
	{
		return Client.get().getInventory().stream().filter(filter).findFirst().orElse(null);
	}

	public static Item getFirst(int id)
	{
		return getFirst(i -> i.getId() == id);
	}

	public static boolean contains(int id)
	{
		return getFirst(id) != null;
	}

	public static boolean isFull()
	{
		return Client.get().getInventory().size() >= SLOTS;
	}
}
