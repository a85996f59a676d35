// Stand-in for the game client: no registry serves it, so this small working replacement holds only what the plugin calls.
package net.runelite.api;

import lombok.Getter;
import lombok.Setter;
import net.runelite.api.coords.WorldPoint;

public class Player extends Actor
{
	@Getter
	@Setter
	private boolean moving;

	public Player(String name, WorldPoint worldLocation)
	{
		super(name, worldLocation);
	}

	@Override
	public String toString()
	{
		return "Player " + getName();
	}
}
