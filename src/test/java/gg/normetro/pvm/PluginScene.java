/*
 * A shared setup for the plugin tests. Before each test it builds a world with the local player at
 * OUTSIDE, a weapon wielded and every skill at 70 of 70, then starts the plugin through
 * ExampleClient.start. Helpers post events through the plugin's injector bus, change settings
 * through its ConfigManager, add inventory items, and read back the recorded actions and the
 * manager's current task. Tests drive the plugin by changing the world and calling tick, which
 * posts one GameTick per call.
 */
package gg.normetro.pvm;

import example.ExampleClient;

import java.util.List;

import net.runelite.api.Client;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.runelite.api.Player;
import net.runelite.api.Skill;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;

import org.junit.jupiter.api.BeforeEach;

/**
 * A world with the local player outside the shamans' rooms, and the plugin started over it as the client does.
 */
public abstract class PluginScene
{
	/**
	 * This is the point ExampleClient places its player at, and the tests use it as a spot inside
	 * the west room.
	 */
	protected static final WorldPoint IN_WEST_ROOM = new WorldPoint(1292, 10096, 0);
	protected static final WorldPoint OUTSIDE = new WorldPoint(1250, 3740, 0);
	/**
	 * The exact string the world records for a walk to the bank; tests compare whole action lists
	 * against it.
	 */
	protected static final String BANK_WALK = "walk to " + new WorldPoint(1247, 3739, 0);
	protected static final int WEAPON = 861;

	protected final Client world = new Client();
	protected final Player local = new Player("me", OUTSIDE);
	protected SquireShamansPlugin plugin;

	@BeforeEach
	void startPlugin() throws Exception
	{
		world.setLocalPlayer(local);
		world.getPlayers().add(local);
		world.getEquipment().put(EquipmentInventorySlot.WEAPON, new Item(WEAPON, "weapon", 1));
		for (Skill skill : Skill.values())
		{
			// Every skill at 70 of 70 means full hitpoints, so HealTask stays idle unless a test
			// lowers hitpoints.
			world.setLevel(skill, 70, 70);
		}
		plugin = ExampleClient.start(world);
	}

	protected void tick()
	{
		post(new GameTick());
	}

	protected void post(Object event)
	{
		plugin.getInjector().getInstance(EventBus.class).post(event);
	}

	protected void configure(String key, Object value)
	{
		// This writes under squireshamans, the group named on SquireShamanConfig, so the config's
		// methods return the new value on their next call.
		plugin.getInjector().getInstance(ConfigManager.class).setConfiguration("squireshamans", key, value);
	}

	protected void addItem(int id, int quantity, String... actions)
	{
		world.getInventory().add(new Item(id, "item", quantity, actions));
	}

	// what the default settings ask for
	protected void addDefaultSetup()
	{
		// The first four are Food.SHARK at the food amount of 10, ANTIDOTE_PLUS_PLUS,
		// XERICS_TALISMAN and RANGING_POTION's full dose, one each.
		addItem(385, 10);
		addItem(5952, 1);
		addItem(13393, 1);
		addItem(2444, 1);
		addItem(2434, 4);
	}

	protected List<String> actions()
	{
		return world.getActions();
	}

	protected String currentTask()
	{
		return plugin.getManager().getCurrentTask();
	}
}
