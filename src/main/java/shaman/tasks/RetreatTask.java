/*
 * Moves the player off dangerous tiles inside the room and keeps the plugin's retreating flag in
 * step; ReturnToRoomTask and ShamansFightTask read that flag to hold back their walking. Outside
 * the room, or when no NPC is animating and the player already stands on a safe point, it clears
 * the flag and returns false. Otherwise it sets the flag and walks to the closest safe point in
 * the room.
 */
package shaman.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pvm.SquireShamansPlugin;

import java.util.Comparator;

import javax.inject.Inject;

import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Retreating", priority = 90, blocking = true)
public class RetreatTask extends Task {
    private final ShamanHelper helper;
    private final SquireShamansPlugin plugin;

    @Inject
    public RetreatTask(ShamanHelper helper, SquireShamansPlugin plugin) {
        this.helper = helper;
        this.plugin = plugin;
    }

    @Override
    public boolean run() {
        WorldPoint position = Players.getLocal().getWorldLocation();
        // && binds tighter than ||, so this reads: outside the room, or both no NPC animating and
        // a safe position.
        if (!helper.isPlayerInRoom() || !helper.isNpcAnimating() && helper.isSafePoint(position)) {
            plugin.setRetreating(false);
            return false;
        }

        // the nearest safe tile of the room out of reach of the player's own tiles
        WorldArea playerArea = helper.getPlayerArea();
        plugin.setRetreating(true);
        // Candidates are all tiles of the room's area that are safe and lie outside getPlayerArea;
        // the one with the smallest distanceTo the current position wins. When no tile qualifies
        // nothing is walked, yet the flag stays set and true is still returned.
        helper.getRoom().getArea().toWorldPointList().stream()
                .filter(point -> helper.isSafePoint(point) && !playerArea.contains(point))
                .min(Comparator.comparingInt(point -> point.distanceTo(position)))
                .ifPresent(Movement::walkTo);
        return true;
    }
}
