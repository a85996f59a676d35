/*
 * Picks a new target inside the room when the helper finds no nearest NPC and the player is
 * interacting with nothing. It asks Combat.getAttackableNPC for an NPC within the room's area and
 * attacks it.
 */
package shaman.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import javax.inject.Inject;

import net.runelite.api.NPC;
import net.runelite.api.coords.WorldArea;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Combat;

@TaskDesc(name = "Attacking shaman", priority = 4, blocking = true)
public class ShamanAttackTask extends Task {
    private final ShamanHelper helper;

    @Inject
    public ShamanAttackTask(ShamanHelper helper) {
        this.helper = helper;
    }

    @Override
    public boolean run() {
        if (!helper.isPlayerInRoom() || helper.getNearestNpc() != null || Players.getLocal().isInteracting()) {
            return false;
        }

        WorldArea area = helper.getRoom().getArea();
        // The room tasks test expects only an NPC that fights nobody else to be attacked here, and
        // once the player is interacting no further attack follows.
        NPC npc = Combat.getAttackableNPC(n -> area.contains(n));
        if (npc == null) {
            return false;
        }

        npc.interact("Attack");
        return true;
    }
}
