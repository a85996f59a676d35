/*
 * Leaves the room when another player is in it. It acts only when the local player is inside,
 * another player is within the room's area and Movement.shouldWalk allows a step. It then walks
 * toward WalkToBankTask.walkTarget and returns true.
 */
package shaman.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import javax.inject.Inject;

import net.runelite.api.Player;
import net.runelite.api.coords.WorldArea;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Exiting room", priority = 9, blocking = true)
public class ExitRoomTask extends Task {
    private final ShamanHelper helper;

    @Inject
    public ExitRoomTask(ShamanHelper helper) {
        this.helper = helper;
    }

    @Override
    public boolean run() {
        if (!helper.isPlayerInRoom()) {
            return false;
        }

        // the room is taken: leave it, so that the bank trip and the world hop follow
        WorldArea area = helper.getRoom().getArea();
        // The filter excludes the local player, so a player alone in the room never triggers
        // leaving. The walking test expects this path to record a walk to (1247, 3739, 0).
        Player other = Players.getNearest(p -> p != Players.getLocal() && area.contains(p));
        if (other == null || !Movement.shouldWalk()) {
            return false;
        }

        Movement.walkTo(WalkToBankTask.walkTarget);
        return true;
    }
}
