package shaman.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pvm.SquireShamanConfig;

import javax.inject.Inject;

import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Walking to bank", priority = 10, blocking = true)
public class WalkToBankTask extends Task {
    public static final WorldPoint walkTarget = new WorldPoint(1247, 3739, 0);
    public static final WorldPoint fallbackTarget = new WorldPoint(1302, 3762, 0);

    private final ShamanHelper helper;
    private final SquireShamanConfig config;

    @Inject
    public WalkToBankTask(ShamanHelper helper, SquireShamanConfig config) {
        this.helper = helper;
        this.config = config;
    }

    @Override
    public boolean run() {
        if (helper.isBusy()) {
            return false;
        }

        if (helper.buildInventorySetup().matchesInventory()) {
            return false;
        }

        TileObject bankChest = TileObjects.getNearest(BankingTask.BANK_CHEST_ID);
        if (bankChest != null && bankChest.distanceTo(Players.getLocal()) <= 10) {
            return false;
        }

        if (!Movement.shouldWalk()) {
            return false;
        }

        return walkByRegion();
    }

    // Picks the walk target from the region the player is currently in
    private boolean walkByRegion() {
        int regionID = Players.getLocal().getWorldLocation().getRegionID();

        if(regionID == 10290 || regionID == 10546) {
            Movement.walkTo(fallbackTarget);
        }
        else {
            Movement.walkTo(walkTarget);
        }

        return false;
    }
}
