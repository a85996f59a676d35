/*
 * Settings of the squireshamans config group, each a default method that ConfigManager overrides
 * with the value stored under its keyName; position orders them in the panel. The enum settings
 * choose a room, food, cure, teleport item and range potion, the ints give amounts and thresholds,
 * and the booleans switch extra supplies or actions on. Tests change them through
 * ConfigManager.setConfiguration with the same key, for example "food" to MANTA_RAY.
 */
package gg.normetro.pvm;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;

import shaman.tasks.ShamanRoom;

@ConfigGroup("squireshamans")
public interface SquireShamanConfig extends Config
{
	@ConfigItem(keyName = "room", name = "Room", position = 0)
	default ShamanRoom room()
	{
		return ShamanRoom.WEST;
	}

	@ConfigItem(keyName = "food", name = "Food", position = 1)
	default Food food()
	{
		return Food.SHARK;
	}

	/**
	 * With the default 10 and 3 sharks already held, the banking test expects a withdrawal of 7.
	 */
	@ConfigItem(keyName = "foodAmount", name = "Food amount", position = 2)
	default int foodAmount()
	{
		return 10;
	}

	@ConfigItem(keyName = "cure", name = "Cure", position = 3)
	default Cure cure()
	{
		return Cure.ANTIDOTE_PLUS_PLUS;
	}

	@ConfigItem(keyName = "amountOfRemedies", name = "Amount of remedies", position = 4)
	default int amountOfRemedies()
	{
		return 1;
	}

	@ConfigItem(keyName = "teleportItem", name = "Teleport item", position = 5)
	default TeleportItem teleportItem()
	{
		return TeleportItem.XERICS_TALISMAN;
	}

	@ConfigItem(keyName = "rangePotion", name = "Range potion", position = 6)
	default RangePotion rangePotion()
	{
		return RangePotion.RANGING_POTION;
	}

	@ConfigItem(keyName = "rangePotionAmount", name = "Range potion amount", position = 7)
	default int rangePotionAmount()
	{
		return 1;
	}

	@ConfigItem(keyName = "prayerPotionAmount", name = "Prayer potion amount", position = 8)
	default int prayerPotionAmount()
	{
		return 4;
	}

	@ConfigItem(keyName = "boneCrusher", name = "Bonecrusher", position = 9)
	default boolean boneCrusher()
	{
		return false;
	}

	/**
	 * Turning this on adds a required item, so, per the walking test, the player walks to the bank
	 * until it is held.
	 */
	@ConfigItem(keyName = "stamina", name = "Stamina potion", position = 10)
	default boolean stamina()
	{
		return false;
	}

	@ConfigItem(keyName = "alch", name = "Alch", position = 11)
	default boolean alch()
	{
		return false;
	}

	@ConfigItem(keyName = "runePouch", name = "Rune pouch", position = 12)
	default boolean runePouch()
	{
		return false;
	}

	/**
	 * The default -1 is also the weapon id the plugin reports when nothing is wielded. A test sets
	 * an item id here and expects that item to be wielded before the bank chest is opened.
	 */
	@ConfigItem(keyName = "weapon", name = "Weapon id", position = 13)
	default int weapon()
	{
		return -1;
	}

	@ConfigItem(keyName = "eatAt", name = "Eat at", position = 14)
	default int eatAt()
	{
		return 50;
	}

	@ConfigItem(keyName = "lootValue", name = "Least loot value", position = 15)
	default int lootValue()
	{
		return 1000;
	}
}
