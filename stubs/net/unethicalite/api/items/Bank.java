// Stand-in for the game client: no registry serves it, so this small working replacement holds only what the plugin calls.
package net.unethicalite.api.items;

import java.util.function.Predicate;
import net.runelite.api.Client;
import net.runelite.api.Item;

public class Bank
{
	public static boolean isOpen()
	{
		return Client.get().isBankOpen();
	}

	public static Item getFirst(Predicate<Item> filter)
	{
		return Client.get().getBank().stream().filter(filter).findFirst().orElse(null);
	}

	public static void withdraw(int id, int amount)
	{
		// These three only log in this stub, while Unethicalite moves items with the bank.
		Client.get().log("withdraw " + id + " x" + amount);
	}

	public static void withdrawAll(int id)
	{
		Client.get().log("withdraw all " + id);
	}

	public static void depositAll(int id)
	{
		Client.get().log("deposit all " + id);
	}
}
