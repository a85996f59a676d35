/*
 * Range potion choices, each with the item ids of all its doses, so getFilter matches a potion at
 * any dose while getItemId gives the full one.
 */
package gg.normetro.pvm;

import java.util.Arrays;
import java.util.function.Predicate;

import net.runelite.api.Item;

public enum RangePotion
{
	RANGING_POTION(2444, 169, 171, 173),
	DIVINE_RANGING_POTION(23733, 23736, 23739, 23742),
	BASTION_POTION(22461, 22464, 22467, 22470);

	// all doses, the full one first
	private final int[] itemIds;

	RangePotion(int... itemIds)
	{
		this.itemIds = itemIds;
	}

	public int getItemId()
	{
		return itemIds[0];
	}

	public Predicate<Item> getFilter()
	{
		return item -> Arrays.stream(itemIds).anyMatch(id -> id == item.getId());
	}
}
