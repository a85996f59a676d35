// Stand-in for the game client: no registry serves it, so this small working replacement holds only what the plugin calls.
package net.unethicalite.api.widgets;

import net.runelite.api.Client;
import net.runelite.api.Skill;
import net.unethicalite.api.game.Skills;

public class Prayers
{
	public static int getPoints()
	{
		return Skills.getBoostedLevel(Skill.PRAYER);
	}

	public static boolean isQuickPrayerEnabled()
	{
		return Client.get().isQuickPrayerEnabled();
	}

	public static void toggleQuickPrayer(boolean enabled)
	{
		// Only logs and leaves isQuickPrayerEnabled unchanged, while Unethicalite toggles the
		// prayers.
		Client.get().log("quick prayer " + (enabled ? "on" : "off"));
	}
}
