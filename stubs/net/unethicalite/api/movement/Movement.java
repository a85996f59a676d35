// Stand-in for the game client: no registry serves it, so this small working replacement holds only what the plugin calls.
package net.unethicalite.api.movement;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;

public class Movement
{
	/**
	 * A new walk is only worth starting while the local player stands still.
	 */
	public static boolean shouldWalk()
	{
		return !Players.getLocal().isMoving();
	}

	public static boolean walkTo(WorldPoint point)
	{
		// Only logs and always returns true, while Unethicalite starts a real walk.
		Client.get().log("walk to " + point);
		return true;
	}

	public static boolean isStaminaBoosted()
	{
		return Client.get().isStaminaBoosted();
	}

	public static int getRunEnergy()
	{
		return Client.get().getRunEnergy();
	}
}
