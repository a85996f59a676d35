// The game client's part, which no registry serves: it loads and starts the plugin over a stand-in world.
package example;

import com.google.inject.Guice;
import com.google.inject.Injector;
import gg.normetro.pvm.SquireShamansPlugin;
import net.runelite.api.Client;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.Skill;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.EventBus;

public class ExampleClient
{
	/**
	 * Does what the client does: builds the plugin's own injector over the world, injects, registers and starts it.
	 */
	public static SquireShamansPlugin start(Client world) throws Exception
	{
		// The world is bound as the Client in a parent injector, so everything the plugin's child
		// injector builds that needs a Client gets this same world.
		Injector parent = Guice.createInjector(binder -> binder.bind(Client.class).toInstance(world));
		SquireShamansPlugin plugin = new SquireShamansPlugin();
		// The plugin is installed as a module, so its own bindings go into the child injector. It
		// is also bound to this very instance, so tasks injected with SquireShamansPlugin share
		// its state.
		Injector injector = parent.createChildInjector(binder ->
		{
			binder.bind(SquireShamansPlugin.class).toInstance(plugin);
			binder.install(plugin);
		});
		// Members are injected before startUp, so startUp finds the plugin's injected fields
		// already set when it builds and registers its tasks.
		injector.injectMembers(plugin);
		// Registering on the bus from this injector is what routes posted GameTick events to the
		// plugin; main later posts through the bus it gets from the plugin's injector.
		injector.getInstance(EventBus.class).register(plugin);
		plugin.startUp();
		return plugin;
	}

	public static void main(String[] args) throws Exception
	{
		Client world = new Client();
		Player local = new Player("player", new WorldPoint(1292, 10096, 0));
		world.setLocalPlayer(local);
		world.getPlayers().add(local);
		world.getEquipment().put(EquipmentInventorySlot.WEAPON, new Item(861, "bow", 1, "Wield"));
		world.getInventory().add(new Item(385, "food", 1));
		world.getInventory().add(new Item(2444, "potion", 1));
		world.setLevel(Skill.HITPOINTS, 70, 70);
		world.setLevel(Skill.RANGED, 70, 70);
		// The first NPC stands two tiles from the player. The second is at the same point the
		// tests call OUTSIDE.
		world.getNpcs().add(new NPC("creature", new WorldPoint(1294, 10098, 0), 3));
		world.getNpcs().add(new NPC("guard", new WorldPoint(1250, 3740, 0), 1));

		SquireShamansPlugin plugin = start(world);
		EventBus eventBus = plugin.getInjector().getInstance(EventBus.class);
		// Each of the three ticks prints the task the manager last ran and the actions the world
		// recorded, then clears the actions so each line shows only that tick's actions.
		for (int tick = 1; tick <= 3; tick++)
		{
			eventBus.post(new GameTick());
			System.out.println("tick " + tick + ": " + plugin.getManager().getCurrentTask() + " " + world.getActions());
			world.getActions().clear();
		}
		// forceStop shuts the plugin down and takes it off the bus, so no later tick reaches it.
		plugin.forceStop();
		System.out.println("stopped");
	}
}
