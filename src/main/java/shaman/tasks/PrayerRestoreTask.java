package shaman.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.widgets.Prayers;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TaskDesc(name = "Restoring Prayer", priority = 11, blocking = true)
public class PrayerRestoreTask extends Task {

    private static int[] ints;
    private static final Logger LOGGER;
    private static String[] strings;


    @Override
    public boolean run() {
        if (isEqual(Skills.getBoostedLevel(Skill.PRAYER),Skills.getLevel(Skill.PRAYER))) {
            return ints[0] !=0;
        }
        WorldPoint middleAltar = new WorldPoint(ints[1],ints[2],ints[0]);
        TileObject altar = TileObjects.getFirstAt(middleAltar,strings[ints[0]]);
        if (isNull(altar)) {
            altar=TileObjects.getNearest(ints[5],ints[6],ints[8]);
            if (isNull(altar)) {
                return  ints[0] !=0;
            }
        }
        if (isNonZero(Prayers.isQuickPrayerEnabled()?1:0)) { // quick prayers are enabled; turn them off first
            Prayers.toggleQuickPrayer(ints[0] !=0);
            return ints[3] !=0;
        }
        altar.interact(strings[ints[3]],strings[ints[7]]);
        return ints[3] !=0;
    }

    private static boolean isLessThan(int i, int i1) {
        return i<i1;
    }
    private static boolean isEqual(int i, int i1) {
        return i==i1;
    }

    private static void initInts() {
        ints=new int[10];
        ints[0]=(0x42^0x22)&~(0xEE^0x8E);
        ints[1]=-(~0x204&0x36C7)&(~0&0x3EEE);
        ints[2]=-(~0x208A&0x31BE)&(~0x6244&0x7FFF);
        ints[3]=" ".length();
        ints[4]="   ".length();
        ints[5]=~0x908&0x7B3F;
        ints[6]=~0xD46&0x7F7E;
        ints[7]="  ".length();
        ints[8]=-(~0x224&0xF67)&(~0&0x7F7B);
        ints[9]=0xC8^0x9A^(0xDA^0x80);
    }
    private static boolean isNull(Object o) {
        return o==null;
    }
    private static boolean isNonZero(int i) {
        return i!=0;
    }

    static {
        initInts();
        initStrings();
        LOGGER=LoggerFactory.getLogger(PrayerRestoreTask.class);
    }
    private static void initStrings() {
        strings=new String[ints[4]];
        strings[ints[0]]=decryptDesAlt("","");
        strings[ints[3]]=decodeXor("","");
        strings[ints[7]]=decryptDes("","");
    }
    private static String decryptDesAlt(String encrypted, String key){
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)),"");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(ints[7],secretKey);
            byte[] encryptedBytes = Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
            return new String(cipher.doFinal(encryptedBytes),StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    private static String decodeXor(String encoded, String key){
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder decrypted = new StringBuilder();

        // Convert key and encoded to char arrays
        char[] keyArray = key.toCharArray();
        int keyIndex = ints[0];
        char[] encodedArray = encoded.toCharArray();
        final int ALTER_LEN=encodedArray.length;

        // Perform decryption process
        for (int i = ints[0]; isLessThan(i,ALTER_LEN); i++, keyIndex++) {
            char c = encodedArray[i];
            decrypted.append((char) (c ^ keyArray[keyIndex % keyArray.length]));
        }

        // Return the decrypted text
        return String.valueOf(decrypted);
    }
    private static String decryptDes(String encrypted, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                            .digest(key.getBytes(StandardCharsets.UTF_8)),
                    ints[9]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(ints[7],secretKey);
            byte[] encryptedBytes =  Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
            return new String(cipher.doFinal(encryptedBytes),StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
