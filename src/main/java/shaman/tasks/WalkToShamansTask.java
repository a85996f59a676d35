package shaman.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pvm.SquireShamansPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Item;
import net.runelite.api.Player;
import net.runelite.api.World;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Worlds;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Walking to shamans", priority = 10, blocking = true)
public class WalkToShamansTask extends Task {
    private static final String[] strings = {
            decrypt("25iJGOmOruQ=", "PMOGA"),
            decrypt("ROywLf+4Dxw=", "VOEEn")
    };

    private final ShamanHelper helper;
    private final SquireShamansPlugin plugin;

    @Inject
    public WalkToShamansTask(ShamanHelper helper, SquireShamansPlugin plugin) {
        this.helper = helper;
        this.plugin = plugin;
    }

    @Override
    public boolean run() {
        if (helper.isBusy()) {
            return false;
        }

        Item item = Inventory.getFirst(candidate -> candidate.getName().startsWith(strings[1]));
        if (item != null &&
                !Movement.isStaminaBoosted() &&
                Movement.getRunEnergy() <= 20) {
            item.interact(strings[0]);
            return true;
        }

        if (!helper.buildInventorySetup().matchesInventory()) {
            return false;
        }

        ShamanRoom currentRoom = helper.getRoom();

        Player nearest = Players.getNearest(player -> currentRoom.getArea().contains(player) && player != Players.getLocal());
        if (nearest != null) {
            hopWorld();
            return false;
        }

        if (Movement.shouldWalk()) {
            Movement.walkTo(currentRoom.getWalkPoint());
            return true;
        }

        return true;
    }

    // DES-decrypts a Base64 string with a key derived from the MD5 of the given password
    private static String decrypt(String data, String password) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5")
                    .digest(password.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Hops to the preferred world, else to a higher members world, else to any members world
    private void hopWorld() {
        int worldId = plugin.getPreferredWorld();

        if (Worlds.getCurrentId() == worldId) {
            plugin.setPreferredWorld(-1);
            return;
        }

        World world;

        if (worldId != -1) {
            world = Worlds.getFirst(worldId);
        } else {
            world = Worlds.getFirst(w -> w.isNormal() && w.isMembers() && w.getId() > Worlds.getCurrentId());
        }

        if (world == null) {
            world = Worlds.getFirst(w -> w.isNormal() && w.isMembers());
            if (world == null) {
                return;
            }
        }

        Worlds.hopTo(world);
    }
}
