// Stand-in for the game client: no registry serves it, so this small working replacement holds only what the plugin calls.
package net.unethicalite.api.entities;

import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import net.runelite.api.Client;
import net.runelite.api.NPC;

public class NPCs
{
	public static List<NPC> getAll(Predicate<NPC> filter)
	{
		return Client.get().getNpcs().stream().filter(filter).collect(Collectors.toList());
	}

	public static NPC getNearest(Predicate<NPC> filter)
	{
		return getAll(filter).stream()
				.min(Comparator.comparingInt(npc -> npc.distanceTo(Players.getLocal()))).orElse(null);
	}

	public static NPC getNearest(String name)
	{
		return getNearest(npc -> Objects.equals(npc.getName(), name));
	}
}
