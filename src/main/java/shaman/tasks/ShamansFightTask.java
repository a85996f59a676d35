/*
 * While the player is in the room with an NPC found and no retreat going on, walks the player back
 * onto the room's walk point after they have left it. It does so only when that point is safe and
 * Movement.shouldWalk allows a step.
 */
package shaman.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pvm.SquireShamansPlugin;

import javax.inject.Inject;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Fighting", priority = 30, blocking = true)
public class ShamansFightTask extends Task {
    private final ShamanHelper helper;
    private final SquireShamansPlugin plugin;

    @Inject
    public ShamansFightTask(ShamanHelper helper, SquireShamansPlugin plugin) {
        this.helper = helper;
        this.plugin = plugin;
    }

    @Override
    public boolean run() {
        if (!helper.isPlayerInRoom() || helper.getNearestNpc() == null || plugin.isRetreating()) {
            return false;
        }

        WorldPoint walkPoint = helper.getRoom().getWalkPoint();
        // Standing on the point already returns false. Walking only to a safe walk point avoids a
        // tile that RetreatTask's safety test would reject.
        if (walkPoint.equals(Players.getLocal().getWorldLocation()) || !helper.isSafePoint(walkPoint)
                || !Movement.shouldWalk()) {
            return false;
        }

        Movement.walkTo(walkPoint);
        return true;
    }
}
