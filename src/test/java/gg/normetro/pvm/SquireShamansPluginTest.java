/*
 * Tests of the plugin's life cycle and its task loop. The first checks that starting adds exactly
 * the info box and the shaman overlay and records the wielded weapon. It also checks that
 * forceStop removes both overlays and resets the weapon id and kill count. The second starts
 * another plugin with nothing wielded, and the third shows successive ticks each recording one
 * task's action.
 */
package gg.normetro.pvm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.ExampleClient;

import gg.normetro.pvm.overlay.ShamanInfoBox;

import java.util.List;

import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayManager;

import org.junit.jupiter.api.Test;

import shaman.tasks.ShamanOverlay;

class SquireShamansPluginTest extends PluginScene
{
	@Test
	void startAddsOverlaysAndStopResetsCounters()
	{
		// The same list object is checked empty after forceStop, so it reflects removals without
		// being fetched again.
		List<Overlay> overlays = plugin.getInjector().getInstance(OverlayManager.class).getOverlays();
		assertEquals(2, overlays.size());
		assertTrue(overlays.stream().anyMatch(o -> o instanceof ShamanInfoBox));
		assertTrue(overlays.stream().anyMatch(o -> o instanceof ShamanOverlay));
		assertEquals(WEAPON, plugin.getWeaponId());
		assertEquals(-1, plugin.getPreferredWorld());

		plugin.forceStop();

		assertTrue(overlays.isEmpty());
		assertEquals(-1, plugin.getWeaponId());
		assertEquals(0, plugin.getKillCount());
	}

	@Test
	void startsWithNoWeaponEquipped() throws Exception
	{
		world.getEquipment().clear();
		// Another plugin is started over the same world after the equipment is cleared, so its
		// weapon id is -1, yet both overlays are still added.
		SquireShamansPlugin bare = ExampleClient.start(world);
		assertEquals(-1, bare.getWeaponId());
		assertEquals(2, bare.getInjector().getInstance(OverlayManager.class).getOverlays().size());
	}

	@Test
	void tickRunsTasksByPriorityPastOneThatThrows()
	{
		// hurt, with food that has an action, which sends the eating task into a hidden string
		world.setLevel(Skill.HITPOINTS, 70, 20);
		addItem(385, 1, "action");
		world.setLevel(Skill.PRAYER, 70, 10);
		world.setQuickPrayerEnabled(true);
		world.getObjects().add(new TileObject(29239, "object", new WorldPoint(1252, 3742, 0)));

		// With hitpoints at 20 of 70 and a shark held, the first tick eats. Once the inventory is
		// emptied, the next tick turns quick prayer off, with prayer at 10 of 70.
		tick();
		assertEquals(List.of("Item 385: Eat"), actions());
		assertEquals("Healing", currentTask());

		world.getInventory().clear();
		actions().clear();
		tick();
		assertEquals(List.of("quick prayer off"), actions());
		assertEquals("Restoring Prayer", currentTask());
	}
}
