/*
 * A blocking task that attacks the NPC ShamanHelper.getNearestNpc returns. It does nothing when
 * there is no such NPC or when the local player is already interacting with that same one.
 */
package shaman.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import javax.inject.Inject;

import net.runelite.api.NPC;
import net.unethicalite.api.entities.Players;

@TaskDesc(name = "Clicking shaman", priority = 25, blocking = true)
public class ClickShamanTask extends Task {
    private final ShamanHelper helper;

    @Inject
    public ClickShamanTask(ShamanHelper helper) {
        this.helper = helper;
    }

    @Override
    public boolean run() {
        NPC shaman = helper.getNearestNpc();
        // The identity check keeps the task from clicking its current target again on every tick;
        // it returns false whenever nothing is clicked.
        if (shaman == null || Players.getLocal().getInteracting() == shaman) {
            return false;
        }

        shaman.interact("Attack");
        return true;
    }
}
