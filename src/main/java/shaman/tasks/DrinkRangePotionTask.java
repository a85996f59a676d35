package shaman.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pvm.SquireShamanConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Drinking Range Potion")
public class DrinkRangePotionTask extends Task {

    private final SquireShamanConfig config;
    private final ShamanHelper helper;

    @Inject
    public DrinkRangePotionTask(SquireShamanConfig config, ShamanHelper helper) {
        this.config = config;
        this.helper = helper;
    }

    @Override
    public boolean run() {
        if (!helper.isPlayerInRoom()) return false;
        if (Skills.getBoostedLevel(Skill.RANGED) - Skills.getLevel(Skill.RANGED) > 6) return false;

        Item potion = Inventory.getFirst(config.rangePotion().getFilter());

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

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isGreater(int left, int right) {
        return left > right;
    }

    private static void initConstants() {
        constants = new int[5];
        constants[0] = (0x58 ^ 6) & ~(0x50 ^ 0xe);
        constants[1] = 7 ^ 1;
        constants[2] = "\u0001".length();
        // DES key length in bytes
        constants[3] = 90 + 68 - 71 + 61 ^ 56 + 120 - 71 + 51;
        constants[4] = "\u0000\u0000".length();
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    private static String decryptDes(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[3]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[4], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initStrings() {
        strings = new String[constants[2]];
        strings[constants[0]] = decryptDes("", "");
    }
}
