// Stand-in for the game client: no registry serves it, so this small working replacement holds only what the plugin calls.
package net.unethicalite.api.items;

import net.runelite.api.Client;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;

public class Equipment
{
	public static Item fromSlot(EquipmentInventorySlot slot)
	{
		return Client.get().getEquipment().get(slot);
	}

	public static boolean contains(int id)
	{
		return Client.get().getEquipment().values().stream().anyMatch(i -> i.getId() == id);
	}
}
