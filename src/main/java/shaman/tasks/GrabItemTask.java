package shaman.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pvm.SquireShamanConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Item;
import net.runelite.api.TileItem;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Grabbing DWH", priority = 100, blocking = true)
public class GrabItemTask extends Task {

    // Encrypted string table, filled once when the class loads
    private static String[] strings;

    static {
        loadStrings();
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

    private static void loadStrings() {
        strings = new String[7];
        strings[0] = decrypt("", "");
        strings[1] = decrypt("", "");
        strings[2] = xorDecode("", "");
        strings[3] = decrypt("", "");
        strings[4] = decrypt("", "");
        strings[5] = decryptDes("", "");
        strings[6] = decrypt("", "");
    }

    private final SquireShamanConfig config;

    @Inject
    public GrabItemTask(SquireShamanConfig config) {
        this.config = config;
    }

    @Override
    public boolean run() {
        ShamanRoom room = config.room();
        if (!room.getArea().contains(Players.getLocal())) return false;

        // Dragon warhammer item ids
        TileItem warhammer = TileItems.getNearest(13576, 20785);
        if (warhammer == null) return false;

        // Free a slot first; the pickup below happens in every branch that doesn't bail out
        if (Inventory.isFull()) {
            Item item = Inventory.getFirst(x -> x.hasAction(y -> strings[6].equals(y)));
            if (item != null) {
                item.interact(strings[0]);
            } else {
                item = Inventory.getFirst(x -> x.hasAction(y -> strings[5].equals(y)));
                if (item != null) {
                    item.interact(strings[1]);
                } else {
                    item = Inventory.getFirst(x -> x.hasAction(strings[4]));
                    if (item == null) {
                        return false;
                    }
                    item.interact(strings[2]);
                }
            }
        }
        warhammer.interact(strings[3]);
        return true;
    }
}
