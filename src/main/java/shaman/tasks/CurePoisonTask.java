package shaman.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TaskDesc(name = "Curing Poison", priority = 2)
public class CurePoisonTask extends Task {

    private static final Logger log = LoggerFactory.getLogger(CurePoisonTask.class);

    @Override
    public boolean run() {
        if (!Combat.isPoisoned()) return false;

        Item cure = Inventory.getFirst(item ->
                item.getName().toLowerCase().contains(strings[1])
                        && item.hasAction(strings[2])
        );

        if (isNull(cure)) return false;

        cure.interact(strings[0]);
        return true;
    }

    private static String[] strings;
    private static int[] constants;

    static {
        initConstants();
        initStrings();
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    // Base64-decodes the input and XORs it with the repeating key.
    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[0];
        char[] chars = encoded.toCharArray();
        int length = chars.length;

        for(int i = constants[0]; isLess(i, length); ++i) {
            char c = chars[i];
            decoded.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
        }

        return String.valueOf(decoded);
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static void initConstants() {
        constants = new int[4];
        constants[0] = (0xd7 ^ 0x95) & ~(0x4f ^ 0xd);
        constants[1] = "\uffff".length();
        constants[2] = "\u0000\u0000".length();
        constants[3] = "\u0000\u0000\u0000".length();
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isLess(int left, int right) {
        return left < right;
    }

    private static String decrypt(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initStrings() {
        strings = new String[constants[3]];
        strings[constants[0]] = decodeXor("", "");
        strings[constants[1]] = decrypt("", "");
        strings[constants[2]] = decrypt("", "");
    }
}
