/*
 * Tests of the tasks that act inside the west room, driven by moving the local player between
 * OUTSIDE and IN_WEST_ROOM. They cover grabbing a ground item only while in the room, attacking an
 * NPC that fights nobody else, the plugin stopping when attacked in the room, and the cleared flag
 * being reset on loading.
 */
package shaman.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.pvm.PluginScene;

import java.util.List;

import net.runelite.api.GameState;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.TileItem;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameStateChanged;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayManager;

import org.junit.jupiter.api.Test;

class RoomTasksTest extends PluginScene
{
	@Test
	void grabsTheItemOnTheGroundInTheRoom()
	{
		// While the player stands at OUTSIDE, this tick must record no ground item action; only
		// after the move into the room is the item taken.
		world.getGroundItems().add(new TileItem(13576, "item", 1, false, new WorldPoint(1294, 10094, 0)));
		tick();
		assertTrue(actions().stream().noneMatch(a -> a.startsWith("Ground")), actions().toString());

		local.setWorldLocation(IN_WEST_ROOM);
		actions().clear();
		tick();
		assertEquals(List.of("Ground item 13576: null"), actions());
		assertEquals("Grabbing DWH", currentTask());
	}

	@Test
	void attacksAnNpcInTheRoomThatFightsNobodyElse()
	{
		local.setWorldLocation(IN_WEST_ROOM);
		// This NPC already interacts with another player, so the attack must go to one of the two
		// free NPCs. All three share the name npc, so the action string doesn't show which one was
		// attacked.
		NPC taken = new NPC("npc", new WorldPoint(1293, 10097, 0), 1);
		taken.setInteracting(new Player("other", OUTSIDE));
		world.getNpcs().add(taken);
		world.getNpcs().add(new NPC("npc", new WorldPoint(1300, 10097, 0), 1));
		world.getNpcs().add(new NPC("npc", new WorldPoint(1295, 10099, 0), 1));

		tick();
		assertEquals(List.of("NPC npc: Attack"), actions());
		assertEquals("Attacking shaman", currentTask());

		// Once the local player interacts with anything, ShamanAttackTask returns false, and this
		// tick records nothing.
		local.setInteracting(taken);
		actions().clear();
		tick();
		assertTrue(actions().isEmpty(), actions().toString());
	}

	@Test
	void stopPluginTaskStopsAnAttackedPlayerInTheRoom()
	{
		List<Overlay> overlays = plugin.getInjector().getInstance(OverlayManager.class).getOverlays();
		// With attacking set but the player at OUTSIDE, both overlays stay; after the move into
		// the room, the next tick stops the plugin and empties the overlay list.
		plugin.setAttacking(true);
		tick();
		assertEquals(2, overlays.size());

		local.setWorldLocation(IN_WEST_ROOM);
		tick();
		assertTrue(overlays.isEmpty());
	}

	@Test
	void loadingClearsCleared()
	{
		plugin.setCleared(true);
		// A LOGGED_IN state leaves cleared as it was; only LOADING resets it.
		post(new GameStateChanged(GameState.LOGGED_IN));
		assertTrue(plugin.isCleared());
		post(new GameStateChanged(GameState.LOADING));
		assertFalse(plugin.isCleared());
	}
}
