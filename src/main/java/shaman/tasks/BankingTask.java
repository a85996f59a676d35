package shaman.tasks;

import com.google.inject.Inject;

import gg.normetro.api.InventorySetup;
import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pvm.SquireShamanConfig;
import gg.normetro.pvm.SquireShamansPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TaskDesc(name = "Banking")
public class BankingTask extends Task {
    private static int[] ints;
    private static String[] strings;
    private static final Logger LOGGER;
    public static final int BANK_CHEST_ID=26711;

    private final ShamanHelper helper;
    private final SquireShamansPlugin plugin;
    private final SquireShamanConfig config;

    @Inject
    public BankingTask(SquireShamansPlugin plugin, ShamanHelper helper, SquireShamanConfig config) {
        this.plugin = plugin;
        this.helper = helper;
        this.config = config;
    }
    private static boolean isGreaterThan(int i, int i1) {
        return i>i1;
    }
    private static String decryptDes(String encrypted, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes( StandardCharsets.UTF_8)), ints[6]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(ints[4], secretKey);
            byte[] encryptedBytes = Base64.getDecoder().decode(encrypted.getBytes( StandardCharsets.UTF_8));
            return new String(cipher.doFinal(encryptedBytes),  StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    private static void initStrings() {
        strings=new String[ints[5]];
        strings[ints[1]]=decodeXor("","");
        strings[ints[0]]=decryptDes("","");
        strings[ints[4]]=decryptDes("","");
    }
    private static boolean isNotEqual(int i, int i1) {
        return i!=i1;
    }
    private static boolean isLessThan(int i, int i1) {
        return i<i1;
    }
    private static String decodeXor(String encoded, String key){
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes( StandardCharsets.UTF_8)),  StandardCharsets.UTF_8);
        StringBuilder decrypted = new StringBuilder();
        char[] keyArray = key.toCharArray();
        int keyIndex = ints[1];
        char[] encodedArray = encoded.toCharArray();
        final int ALTER_LEN=encodedArray.length;
        for (int i = ints[1]; isLessThan(i,ALTER_LEN); i++, keyIndex++) {
            char c = encodedArray[i];
            decrypted.append((char) (c ^ keyArray[keyIndex % keyArray.length]));
        }
        return String.valueOf(decrypted);
    }
    private static boolean isZero(int i) {
        return i==0;
    }

    private static boolean isNotNull(Object o) {
        return o!=null;
    }
    private static boolean isNull(Object o) {
        return o==null;
    }
    private static void initInts() {
        ints=new int[7];
        ints[0]=" ".length();
        ints[1]=(0x81^0xA2)&~(0x59^0x7A);
        ints[2]=~0x11A8&0x79FF;
        ints[3]=0x93^0x99;
        ints[4]="  ".length();
        ints[5]="   ".length();
        ints[6]=0x8A^0x82;
    }
    private static boolean isEqual(int i, int i1) {
        return i==i1;
    }
    private static boolean isNonZero(int i) {
        return i!=0;
    }

    static {
        initInts();
        initStrings();
        LOGGER=LoggerFactory.getLogger(BankingTask.class);
    }
    @Override
    public boolean run() {
        NPC npc = NPCs.getNearest(strings[ints[1]]);
        if (isNotNull(npc)||isNonZero(helper.isPlayerInRoom()?1:0)) {
            return ints[1]!=0;
        }
        InventorySetup inventorySetup = helper.buildInventorySetup();
        if (isNonZero(inventorySetup.matchesInventory()?1:0)) {
            return ints[1] !=0;
        }
        TileObject bankChest = TileObjects.getNearest(ints[2]);
        if (isNull(bankChest)||isNotNull(bankChest)&&isGreaterThan(bankChest.distanceTo(Players.getLocal()),ints[3])) {
            return ints[1] !=0;
        }
        if (isZero(Movement.shouldWalk()?1:0)) {
            return ints[1] !=0;
        }
        // matches either the configured weapon or the plugin's weapon id
        Item weapon = Inventory.getFirst(i -> (isNotEqual(i.getId(),config.weapon())&&!isEqual(i.getId(),plugin.getWeaponId()))==(ints[1] !=0));
        if (isNotNull(weapon) && isZero(Equipment.contains(weapon.getId())?1:0)) {
            weapon.interact(strings[ints[0]]);
            return  ints[0] !=0;
        }
        if (isZero(Bank.isOpen()?1:0)) {

            bankChest.interact(strings[ints[4]]);
            return  ints[0] !=0;
        }
        inventorySetup.withdraw();
        sleep(ints[4]);

        return  ints[0] !=0;
    }
}
