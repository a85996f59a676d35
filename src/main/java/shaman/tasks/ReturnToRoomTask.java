/*
 * Walks back to the room's walk point when the player is out of the room while an NPC is still
 * found. It doesn't walk if the plugin is retreating, the room is marked cleared, or
 * Movement.shouldWalk says not to step now.
 */
package shaman.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pvm.SquireShamansPlugin;

import javax.inject.Inject;

import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Returning to room", priority = 9, blocking = true)
public class ReturnToRoomTask extends Task {
    private final ShamanHelper helper;
    private final SquireShamansPlugin plugin;

    @Inject
    public ReturnToRoomTask(ShamanHelper helper, SquireShamansPlugin plugin) {
        this.helper = helper;
        this.plugin = plugin;
    }

    @Override
    public boolean run() {
        // A LOADING game state resets the cleared flag, per the room tasks test, so after a load
        // this task can walk back again.
        if (helper.isPlayerInRoom() || helper.getNearestNpc() == null || plugin.isRetreating() || plugin.isCleared()
                || !Movement.shouldWalk()) {
            return false;
        }

        Movement.walkTo(helper.getRoom().getWalkPoint());
        return true;
    }
}
