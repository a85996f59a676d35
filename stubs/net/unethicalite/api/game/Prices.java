// Stand-in for the game client: no registry serves it, so this small working replacement holds only what the plugin calls.
package net.unethicalite.api.game;

import net.runelite.api.Client;

public class Prices
{
	public static int getItemPrice(int id)
	{
		return Client.get().getPrices().getOrDefault(id, 0);
	}
}
