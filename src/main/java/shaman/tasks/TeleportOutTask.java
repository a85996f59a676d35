package shaman.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;
import gg.normetro.pvm.SquireShamanConfig;
import gg.normetro.pvm.SquireShamansPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.ChatMessageType;
import net.runelite.api.GameState;
import net.runelite.api.Item;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.GameStateChanged;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.widgets.Prayers;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TaskDesc(name = "Teleporting out", priority = 8, register = true)
public class TeleportOutTask extends Task {

    // Encrypted string table, filled once when the class loads
    private static String[] strings;

    static {
        loadStrings();
    }

    private static final Logger log = LoggerFactory.getLogger(TeleportOutTask.class);

    private static final WorldPoint startPoint = new WorldPoint(1292, 10090, 0);

    private final SquireShamansPlugin plugin;
    private final SquireShamanConfig config;
    private final ShamanHelper helper;

    @Subscribe
    public void onGameStateChanged(GameStateChanged event) {
        if (event.getGameState() == GameState.LOADING) {
            plugin.setCleared(false);
        }
    }


    @Subscribe
    public void onChatMessage(ChatMessage event) {
        if (event.getType() != ChatMessageType.GAMEMESSAGE) return;

        if (event.getMessage().contains(strings[1])) {
            plugin.setAttacking(true);
        }

        if (event.getMessage().contains(strings[2])) {
            Log.info(strings[3]);
            plugin.forceStop();
        }
    }

    @Inject
    public TeleportOutTask(SquireShamansPlugin plugin, SquireShamanConfig config, ShamanHelper helper) {
        this.plugin = plugin;
        this.config = config;
        this.helper = helper;
    }

    @Override
    public boolean run() {
        if (NPCs.getNearest(strings[0]) == null) {
            plugin.setCleared(false);
            return false;
        }

        Item namedItem = Inventory.getFirst(x -> x.getName().toLowerCase().contains(strings[5]) && x.hasAction(strings[6]));
        boolean hasSupplies = Inventory.getFirst(x -> x.hasAction(y -> strings[4].equals(y))) != null && namedItem != null;
        // Stay while supplies and prayer last and no attack has been reported
        if (hasSupplies && !plugin.isAttacking() && Prayers.getPoints() > 0) {
            return false;
        }

        Item item = Inventory.getFirst(config.teleportItem().getItemFilter());

        if (item == null) return false;

        plugin.setCleared(true);

        if (helper.shouldWalk() && config.teleportItem().canWalk()) {
            Movement.walkTo(startPoint);
            return true;
        }

        config.teleportItem().getAction().accept(item);

        return true;
    }

    private static void loadStrings() {
        strings = new String[7];
        strings[0] = decrypt("", "");
        strings[1] = decrypt("", "");
        strings[2] = decryptDes("", "");
        strings[3] = decryptDes("", "");
        strings[4] = decrypt("", "");
        strings[5] = xorDecode("", "");
        strings[6] = decrypt("", "");
    }

    private static String decryptDes(String data, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String xorDecode(String data, String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int index = 0;
        for (char c : data.toCharArray()) {
            builder.append((char) (c ^ keyChars[index % keyChars.length]));
            index++;
        }
        return String.valueOf(builder);
    }

    private static String decrypt(String data, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
