package shaman.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pvm.SquireShamanConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Item;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TaskDesc(name = "Eating", priority = 100)
public class EatFoodTask extends Task {

    private final SquireShamanConfig config;
    private static final Logger log = LoggerFactory.getLogger(EatFoodTask.class);

    @Inject
    public EatFoodTask(SquireShamanConfig config) {
        this.config = config;
    }

    @Override
    public boolean run() {
        Item food = Inventory.getFirst(item -> item.hasAction(action -> strings[1].equals(action)));

        if (isNull(food)) {
            return false;
        }

        if (Combat.getCurrentHealth() > this.config.eatAt()) {
            return false;
        }

        food.interact(strings[0]);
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

    private static boolean isGreater(int left, int right) {
        return left > right;
    }

    private static void initConstants() {
        constants = new int[3];
        constants[0] = (0x33 ^ 0x29) & ~(0x30 ^ 0x2a);
        constants[1] = "\u0001".length();
        constants[2] = "\u0000\u0000".length();
    }

    private static void initStrings() {
        strings = new String[constants[2]];
        strings[constants[0]] = decodeXor("", "");
        strings[constants[1]] = decryptBlowfish("oASsUENGTX0=", "");
    }

    private static String decryptBlowfish(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(constants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isLess(int left, int right) {
        return left < right;
    }
}
