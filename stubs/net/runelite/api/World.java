// Stand-in for the game client: no registry serves it, so this small working replacement holds only what the plugin calls.
package net.runelite.api;

import lombok.Getter;

@Getter
public class World
{
	private final int id;
	private final boolean members;
	private final boolean normal;

	public World(int id, boolean members, boolean normal)
	{
		this.id = id;
		this.members = members;
		this.normal = normal;
	}
}
