// Stand-in for the game client: no registry serves it, so this small working replacement holds only what the plugin calls.
package net.runelite.api;

import lombok.Getter;
import lombok.Setter;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;

@Getter
@Setter
public abstract class Actor implements Locatable
{
	private String name;
	private WorldPoint worldLocation;
	private int animation = -1;
	private Actor interacting;

	protected Actor(String name, WorldPoint worldLocation)
	{
		this.name = name;
		this.worldLocation = worldLocation;
	}

	public WorldArea getWorldArea()
	{
		return new WorldArea(worldLocation.getX(), worldLocation.getY(), 1, 1, worldLocation.getPlane());
	}

	public boolean isInteracting()
	{
		return interacting != null;
	}

	public void interact(String action)
	{
		Client.get().interact(this, action);
	}
}
