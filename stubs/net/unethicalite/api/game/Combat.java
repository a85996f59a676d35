// Stand-in for the game client: no registry serves it, so this small working replacement holds only what the plugin calls.
package net.unethicalite.api.game;

import java.util.function.Predicate;
import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.Skill;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;

public class Combat
{
	public static int getCurrentHealth()
	{
		return Skills.getBoostedLevel(Skill.HITPOINTS);
	}

	public static boolean isPoisoned()
	{
		return Client.get().getPoison() > 0;
	}

	/**
	 * The nearest NPC matching the filter that fights nobody or the local player.
	 */
	public static NPC getAttackableNPC(Predicate<NPC> filter)
	{
		return NPCs.getNearest(filter.and(npc -> npc.getInteracting() == null || npc.getInteracting() == Players.getLocal()));
	}
}
