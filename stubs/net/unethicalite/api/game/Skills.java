// Stand-in for the game client: no registry serves it, so this small working replacement holds only what the plugin calls.
package net.unethicalite.api.game;

import net.runelite.api.Client;
import net.runelite.api.Skill;

public class Skills
{
	public static int getLevel(Skill skill)
	{
		return Client.get().getLevels().getOrDefault(skill, 1);
	}

	public static int getBoostedLevel(Skill skill)
	{
		return Client.get().getBoostedLevels().getOrDefault(skill, getLevel(skill));
	}
}
