/*
 * Tests of the supply tasks. Banking deposits and withdraws against the config defaults, and the
 * configured weapon is wielded before the chest is opened. Prayer is restored at object 29240, a
 * range potion is drunk in the room until boosted, and the configured food is eaten only outside
 * the room.
 */
package shaman.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.pvm.PluginScene;

import java.util.List;

import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;

import org.junit.jupiter.api.Test;

class SuppliesTest extends PluginScene
{
	private void standByTheBankChest()
	{
		// Object 26711 near OUTSIDE is the chest the walking test expects to stop the walk to the
		// bank, so these tests bank where the player stands.
		world.getObjects().add(new TileObject(26711, "object", new WorldPoint(1255, 3745, 0)));
	}

	@Test
	void bankingDepositsWhatIsNotWantedAndWithdrawsWhatLacks()
	{
		standByTheBankChest();
		// The 1000 of item 995 matches nothing wanted and is deposited first; 3 sharks against the
		// food amount of 10 leave 7 to withdraw.
		addItem(995, 1000);
		addItem(385, 3);
		for (int id : new int[]{385, 5952, 13393, 2444, 2434})
		{
			world.getBank().add(new Item(id, "item", 50));
		}
		world.setBankOpen(true);

		tick();
		// Withdrawals come in the order of the needed setup: food, cure, teleport item, range
		// potion, then 4 of item 2434.
		assertEquals(List.of("deposit all 995", "withdraw 385 x7", "withdraw 5952 x1", "withdraw 13393 x1",
				"withdraw 2444 x1", "withdraw 2434 x4"), actions());
		assertEquals("Banking", currentTask());
	}

	@Test
	void bankingOpensTheChestAfterWieldingTheWeapon()
	{
		standByTheBankChest();
		configure("weapon", 4212);
		// With item 4212 held but not worn, the first tick only interacts with it; once it sits in
		// the weapon slot, the next tick opens the chest.
		addItem(4212, 1);

		tick();
		assertEquals(1, actions().size());
		assertTrue(actions().get(0).startsWith("Item 4212:"), actions().toString());

		world.getEquipment().put(EquipmentInventorySlot.WEAPON, new Item(4212, "weapon", 1));
		actions().clear();
		tick();
		assertEquals(1, actions().size());
		assertTrue(actions().get(0).startsWith("Object 26711:"), actions().toString());
	}

	@Test
	void prayerIsRestoredAtTheAltarWithQuickPrayerOff()
	{
		// turning quick prayer off first is shown by the task loop's test
		world.setLevel(Skill.PRAYER, 70, 30);
		// With prayer at 30 of 70 and this object near OUTSIDE, the test expects the object to be
		// used.
		world.getObjects().add(new TileObject(29240, "object", new WorldPoint(1252, 3742, 0)));

		tick();
		assertEquals(1, actions().size());
		assertTrue(actions().get(0).startsWith("Object 29240:"), actions().toString());
		assertEquals("Restoring Prayer", currentTask());
	}

	@Test
	void rangePotionIsDrunkInTheRoomUntilBoosted()
	{
		local.setWorldLocation(IN_WEST_ROOM);
		// Item 171 is one of RANGING_POTION's doses but not the full one, so it is matched through
		// getFilter; at 77 over a base of 70 the test expects no further drink.
		addItem(171, 1);

		tick();
		assertEquals(1, actions().size());
		assertTrue(actions().get(0).startsWith("Item 171:"), actions().toString());

		world.setLevel(Skill.RANGED, 70, 77);
		actions().clear();
		tick();
		assertTrue(actions().isEmpty(), actions().toString());
	}

	@Test
	void healingEatsTheConfiguredFoodAwayFromTheShamans()
	{
		world.setLevel(Skill.HITPOINTS, 70, 60);
		configure("food", "MANTA_RAY");
		addItem(385, 1);
		addItem(391, 1);

		tick();
		assertEquals(List.of("Item 391: Eat"), actions());
		assertEquals("Healing", currentTask());

		// In the room no item is eaten, although hitpoints are still 60 of 70.
		local.setWorldLocation(IN_WEST_ROOM);
		actions().clear();
		tick();
		assertTrue(actions().stream().noneMatch(a -> a.startsWith("Item")), actions().toString());
	}
}
