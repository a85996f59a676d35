// Stand-in for the game client: no registry serves it, so this small working replacement holds only what the plugin calls.
package net.unethicalite.api.game;

import java.util.function.Predicate;
import net.runelite.api.Client;
import net.runelite.api.World;

public class Worlds
{
	public static int getCurrentId()
	{
		return Client.get().getCurrentWorld();
	}

	public static World getFirst(Predicate<World> filter)
	{
		return Client.get().getWorlds().stream().filter(filter).findFirst().orElse(null);
	}

	public static World getFirst(int id)
	{
		return getFirst(w -> w.getId() == id);
	}

	public static void hopTo(World world)
	{
		// Only logs the hop in this stub, while Unethicalite actually switches worlds.
		Client.get().log("hop to " + world.getId());
	}
}
