// Stand-in for the game client's task framework: no registry serves it, so this small working replacement holds only what the plugin calls.
package gg.normetro.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.runelite.api.Item;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;

/**
 * What the inventory should hold: each entry a filter and the least amount of it.
 */
public class InventorySetup
{
	private final List<Entry> entries = new ArrayList<>();

	public InventorySetup add(int id, int amount)
	{
		return add(i -> i.getId() == id, amount);
	}

	public InventorySetup add(Predicate<Item> filter, int amount)
	{
		entries.add(new Entry(filter, amount, false));
		return this;
	}

	/**
	 * Any amount of the item will do; when it lacks, all of it is withdrawn.
	 */
	public InventorySetup add(int id)
	{
		entries.add(new Entry(i -> i.getId() == id, 1, true));
		return this;
	}

	public boolean matchesInventory()
	{
		return entries.stream().allMatch(e -> e.lacking() <= 0);
	}

	/**
	 * With the bank open, deposits what no entry wants and withdraws what each entry lacks.
	 */
	public void withdraw()
	{
		if (!Bank.isOpen())
		{
			return;
		}
		Inventory.getAll(i -> entries.stream().noneMatch(e -> e.filter.test(i)))
				.forEach(i -> Bank.depositAll(i.getId()));
		for (Entry entry : entries)
		{
			int lacking = entry.lacking();
			Item stock = Bank.getFirst(entry.filter);
			if (lacking <= 0 || stock == null)
			{
				continue;
			}
			if (entry.all)
			{
				Bank.withdrawAll(stock.getId());
			}
			else
			{
				Bank.withdraw(stock.getId(), lacking);
			}
		}
	}

	private static class Entry
	{
		private final Predicate<Item> filter;
		private final int amount;
		private final boolean all;

		Entry(Predicate<Item> filter, int amount, boolean all)
		{
			this.filter = filter;
			this.amount = amount;
			this.all = all;
		}

		int lacking()
		{
			return amount - Inventory.getAll(filter).stream().mapToInt(Item::getQuantity).sum();
		}
	}
}
