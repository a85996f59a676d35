// Stand-in for the game client: no registry serves it, so this small working replacement holds only what the plugin calls.
package net.unethicalite.api.entities;

import java.util.Comparator;
import java.util.function.Predicate;
import net.runelite.api.Client;
import net.runelite.api.Player;

public class Players
{
	public static Player getLocal()
	{
		return Client.get().getLocalPlayer();
	}

	/**
	 * The nearest to the local player of all players, the local one too, that match the filter.
	 */
	public static Player getNearest(Predicate<Player> filter)
	{
		Player local = getLocal();
		return Client.get().getPlayers().stream().filter(filter)
				.min(Comparator.comparingInt(p -> p.distanceTo(local))).orElse(null);
	}
}
