// Stand-in for the game client: no registry serves it, so this small working replacement holds only what the plugin calls.
// It is the one in-memory game world that the static APIs read, with a log of every action taken on it.
// It is no game server: an action only appends its line to the log and changes nothing else.
package net.runelite.api;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Client
{
	private static Client current;

	private Player localPlayer;
	private final List<Player> players = new ArrayList<>();
	private final List<NPC> npcs = new ArrayList<>();
	private final List<TileObject> objects = new ArrayList<>();
	private final List<TileItem> groundItems = new ArrayList<>();
	private final List<Item> inventory = new ArrayList<>();
	private final Map<EquipmentInventorySlot, Item> equipment = new EnumMap<>(EquipmentInventorySlot.class);
	private final List<Item> bank = new ArrayList<>();
	private boolean bankOpen;
	private final Map<Skill, Integer> levels = new EnumMap<>(Skill.class);
	private final Map<Skill, Integer> boostedLevels = new EnumMap<>(Skill.class);
	private boolean quickPrayerEnabled;
	private int poison;
	private int runEnergy = 100;
	private boolean staminaBoosted;
	private final List<World> worlds = new ArrayList<>();
	private int currentWorld;
	private final Map<Integer, Integer> prices = new HashMap<>();
	private final List<String> actions = new ArrayList<>();

	/**
	 * The world made last is the one that the static APIs read.
	 */
	public Client()
	{
		current = this;
	}

	public static Client get()
	{
		return current;
	}

	public void setLevel(Skill skill, int level, int boosted)
	{
		levels.put(skill, level);
		boostedLevels.put(skill, boosted);
	}

	public void log(String line)
	{
		actions.add(line);
	}

	public void interact(Object target, String... names)
	{
		log(target + ": " + String.join("|", names));
	}
}
