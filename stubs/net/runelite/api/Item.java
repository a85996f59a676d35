// Stand-in for the game client: no registry serves it, so this small working replacement holds only what the plugin calls.
package net.runelite.api;

import java.util.Arrays;
import java.util.function.Predicate;
import lombok.Getter;

@Getter
public class Item
{
	private final int id;
	private final String name;
	private final int quantity;
	private final String[] actions;

	public Item(int id, String name, int quantity, String... actions)
	{
		this.id = id;
		this.name = name;
		this.quantity = quantity;
		this.actions = actions;
	}

	public boolean hasAction(String... names)
	{
		return Arrays.stream(names).anyMatch(Arrays.asList(actions)::contains);
	}

	public boolean hasAction(Predicate<String> filter)
	{
		return Arrays.stream(actions).anyMatch(filter);
	}

	public void interact(String action)
	{
		Client.get().interact(this, action);
	}

	@Override
	public String toString()
	{
		return "Item " + id;
	}
}
