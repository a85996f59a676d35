// Stand-in for the game client: no registry serves it, so this small working replacement holds only what the plugin calls.
package net.runelite.api;

import lombok.Getter;
import net.runelite.api.coords.WorldPoint;

@Getter
public class TileObject implements Locatable
{
	private final int id;
	private final String name;
	private final WorldPoint worldLocation;

	public TileObject(int id, String name, WorldPoint worldLocation)
	{
		this.id = id;
		this.name = name;
		this.worldLocation = worldLocation;
	}

	public void interact(String... actions)
	{
		Client.get().interact(this, actions);
	}

	@Override
	public String toString()
	{
		return "Object " + id;
	}
}
