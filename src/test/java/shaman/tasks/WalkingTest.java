/*
 * Tests of walking: to the configured room once every required item is held, back to the bank when
 * one is missing, and to the bank point or a fallback target depending on where the player stands.
 * They also cover leaving a taken room and then hopping worlds.
 */
package shaman.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.pvm.PluginScene;

import java.util.List;

import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.World;
import net.runelite.api.coords.WorldPoint;

import org.junit.jupiter.api.Test;

class WalkingTest extends PluginScene
{
	@Test
	void walksToTheConfiguredRoomOnceTheSetupFromTheConfigIsHeld()
	{
		addDefaultSetup();
		configure("room", ShamanRoom.MIDDLE);
		// With the default setup held and room MIDDLE, the walk goes to
		// ShamanHelper.standPointMiddle, MIDDLE's walk point.
		tick();
		assertEquals(List.of("walk to " + ShamanHelper.standPointMiddle), actions());
		assertEquals("Walking to shamans", currentTask());

		// a stamina potion is now asked for as well
		configure("stamina", true);
		actions().clear();
		tick();
		// Turning stamina on makes item 12627 required, so lacking it sends the player toward the
		// bank; once it is added, the room walk resumes.
		assertEquals(List.of(BANK_WALK), actions());

		addItem(12627, 1);
		actions().clear();
		tick();
		assertEquals(List.of("walk to " + ShamanHelper.standPointMiddle), actions());
	}

	@Test
	void walksToTheBankByRegionUnlessTheChestIsNear()
	{
		tick();
		assertEquals(List.of(BANK_WALK), actions());

		// region 10290
		local.setWorldLocation(new WorldPoint(2600, 3220, 0));
		actions().clear();
		tick();
		// Far from OUTSIDE, the walk goes to WalkToBankTask.fallbackTarget instead of the bank
		// point.
		assertEquals(List.of("walk to " + WalkToBankTask.fallbackTarget), actions());

		local.setWorldLocation(OUTSIDE);
		world.getObjects().add(new TileObject(26711, "object", new WorldPoint(1255, 3745, 0)));
		actions().clear();
		tick();
		// With chest 26711 near OUTSIDE, no walk action is recorded.
		assertTrue(actions().stream().noneMatch(a -> a.startsWith("walk")), actions().toString());
	}

	@Test
	void leavesATakenRoomThenHopsWorlds()
	{
		addDefaultSetup();
		// Worlds 301, 303 and 304 are listed around the current 302; the hop after leaving the
		// room goes to 303.
		world.setCurrentWorld(302);
		world.getWorlds().add(new World(301, true, true));
		world.getWorlds().add(new World(303, true, true));
		world.getWorlds().add(new World(304, true, true));
		// Another player inside the west room makes the room taken, so ExitRoomTask walks out.
		world.getPlayers().add(new Player("other", new WorldPoint(1293, 10095, 0)));
		local.setWorldLocation(IN_WEST_ROOM);

		tick();
		assertEquals(List.of(BANK_WALK), actions());
		assertEquals("Exiting room", currentTask());

		local.setWorldLocation(OUTSIDE);
		actions().clear();
		tick();
		assertEquals(List.of("hop to 303"), actions());

		// the preferred world, once reached, is forgotten
		plugin.setPreferredWorld(304);
		actions().clear();
		tick();
		assertEquals(List.of("hop to 304"), actions());
		world.setCurrentWorld(304);
		// Only once the current world is 304 does the next tick forget the preferred world and set
		// it back to -1.
		tick();
		assertEquals(-1, plugin.getPreferredWorld());
	}

}
