/*
 * Teleport item choices. Each one carries its item ids, the interaction that uses the item, and
 * flags for needing a staff and for being walked to. getItemFilter matches any of the ids, while
 * getItemId gives only the first. The action consumer performs the named interaction on whatever
 * item it is given.
 */
package gg.normetro.pvm;

import java.util.Arrays;
import java.util.function.Consumer;
import java.util.function.Predicate;

import lombok.Getter;

import net.runelite.api.Item;

public enum TeleportItem
{
	XERICS_TALISMAN(false, false, item -> item.interact("Rub"), 13393),
	ROYAL_SEED_POD(false, false, item -> item.interact("Commune"), 19564),
	// the fairy ring is walked to, and works with either staff wielded
	FAIRY_RING(true, true, item -> item.interact("Wield"), 772, 9084);

	private final boolean requiresStaff;

	private final boolean canWalk;

	@Getter
	private final Consumer<Item> action;

	private final int[] itemIds;

	TeleportItem(boolean requiresStaff, boolean canWalk, Consumer<Item> action, int... itemIds)
	{
		this.requiresStaff = requiresStaff;
		this.canWalk = canWalk;
		this.action = action;
		this.itemIds = itemIds;
	}

	public int getItemId()
	{
		return itemIds[0];
	}

	public boolean requiresStaff()
	{
		return requiresStaff;
	}

	public boolean canWalk()
	{
		return canWalk;
	}

	public Predicate<Item> getItemFilter()
	{
		return item -> Arrays.stream(itemIds).anyMatch(id -> id == item.getId());
	}
}
