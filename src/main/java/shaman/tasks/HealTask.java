/*
 * Eats one item of the configured food whenever current hitpoints are below the hitpoints level
 * and the helper doesn't report the player busy. With no such food in the inventory it does
 * nothing.
 */
package shaman.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pvm.SquireShamanConfig;

import javax.inject.Inject;

import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Healing", priority = 12, blocking = true)
public class HealTask extends Task {
    private final ShamanHelper helper;
    private final SquireShamanConfig config;

    @Inject
    public HealTask(ShamanHelper helper, SquireShamanConfig config) {
        this.helper = helper;
        this.config = config;
    }

    @Override
    public boolean run() {
        // At 60 of 70, as in the supplies test, it goes on to eat; at 70 of 70 it returns false at
        // once.
        if (helper.isBusy() || Combat.getCurrentHealth() >= Skills.getLevel(Skill.HITPOINTS)) {
            return false;
        }

        // Only the configured food counts: with both a shark and a manta ray held and MANTA_RAY
        // chosen, item 391 is eaten.
        Item food = Inventory.getFirst(config.food().getFoodItemId());
        if (food == null) {
            return false;
        }

        food.interact("Eat");
        return true;
    }
}
