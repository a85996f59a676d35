// Stand-in for the game client: no registry serves it, so this small working replacement holds only what the plugin calls.
package net.runelite.api;

import lombok.Getter;
import net.runelite.api.coords.WorldPoint;

@Getter
public class TileItem implements Locatable
{
	private final int id;
	private final String name;
	private final int quantity;
	private final boolean stackable;
	private final WorldPoint worldLocation;

	public TileItem(int id, String name, int quantity, boolean stackable, WorldPoint worldLocation)
	{
		this.id = id;
		this.name = name;
		this.quantity = quantity;
		this.stackable = stackable;
		this.worldLocation = worldLocation;
	}

	public void interact(String action)
	{
		Client.get().interact(this, action);
	}

	@Override
	public String toString()
	{
		return "Ground item " + id;
	}
}
