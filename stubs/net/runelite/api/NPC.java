// Stand-in for the game client: no registry serves it, so this small working replacement holds only what the plugin calls.
package net.runelite.api;

import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;

public class NPC extends Actor
{
	private final int size;

	public NPC(String name, WorldPoint worldLocation, int size)
	{
		super(name, worldLocation);
		this.size = size;
	}

	@Override
	public WorldArea getWorldArea()
	{
		WorldPoint wp = getWorldLocation();
		return new WorldArea(wp.getX(), wp.getY(), size, size, wp.getPlane());
	}

	@Override
	public String toString()
	{
		return "NPC " + getName();
	}
}
