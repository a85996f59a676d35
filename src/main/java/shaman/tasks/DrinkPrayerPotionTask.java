package shaman.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.widgets.Prayers;

@TaskDesc(name = "Drinking Prayer Potion")
public class DrinkPrayerPotionTask extends Task {

    private final ShamanHelper helper;

    @Inject
    public DrinkPrayerPotionTask(ShamanHelper helper) {
        this.helper = helper;
    }

    @Override
    public boolean run() {
        if (!helper.isPlayerInRoom()) return false;
        if (Prayers.getPoints() > 15) return false;

        Item potion = Inventory.getFirst(item -> item.getName().startsWith(strings[1]));

        if (isNull(potion)) {
            return false;
        }

        potion.interact(strings[0]);
        return true;
    }

    private static String[] strings;
    private static int[] constants;

    static {
        initConstants();
        initStrings();
    }

    private static boolean isGreater(int left, int right) {
        return left > right;
    }

    private static void initConstants() {
        constants = new int[5];
        constants[0] = (0x6e ^ 0x4e) & ~(0x79 ^ 0x59);
        constants[1] = 0x19 ^ 0x3d ^ (0x9c ^ 0xb7);
        constants[2] = "\u0080".length();
        constants[3] = "\u0000\u0000".length();
        // DES key length in bytes
        constants[4] = 66 + 34 - 95 + 149 ^ 47 + 36 - -62 + 1;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    private static void initStrings() {
        strings = new String[constants[3]];
        strings[constants[0]] = decryptDes("", "");
        strings[constants[2]] = decryptCipher("", "");
    }

    private static String decryptDes(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[4]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptCipher(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
