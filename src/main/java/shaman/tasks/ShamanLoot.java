/*
 * Chooses which items to pick up and which inventory stack to give up, using fixed name tables
 * that are built once when the class loads. The static initializer fills an index table first,
 * then builds a string table from it, then splits that table into the alch-excluded list, the loot
 * list and the wanted list, so every list depends on that order of steps. At run time
 * findBestGroundItem filters the ground items in the helper's current room by those lists and by
 * the config. findCheapestInventoryItem finds the lowest-valued priced inventory stack, and
 * isLessValuable compares such a pair using itemPrices. A plain enabled flag is kept for callers
 * to set and read.
 */
package shaman.tasks;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.pvm.SquireShamanConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.TileItem;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.game.Prices;
import net.unethicalite.api.items.Inventory;

/**
 * Guice binds one instance per injector, so everything that injects this class shares the enabled
 * flag. The name lists and prices are static, so all instances share them anyway.
 */
@Singleton
public class ShamanLoot {
    /**
     * Ground-item names worth picking up: 137 entries built from string slots 15 through 151.
     * findBestGroundItem keeps only items whose name is in this list. Arrays.asList gives a
     * fixed-size list, so adding or removing entries throws.
     */
    public static final List<String> lootItems;
    // Index and size constants used throughout the class
    private static int[] constants;
    /**
     * Its alch() switch is read each time findBestGroundItem runs, so a changed setting takes
     * effect on the next call.
     */
    private final SquireShamanConfig config;
    // Decoded string table, filled by initStrings()
    private static String[] strings;
    /**
     * Holds the three names from string slots 152 to 154. isWanted checks them, but
     * findBestGroundItem does not.
     */
    private static final List<String> wantedItems;
    /**
     * Supplies the current room whose area bounds the ground items findBestGroundItem will
     * consider.
     */
    private final ShamanHelper helper;
    /**
     * Thirteen names from string slots 2 through 14. Ground items with these names are filtered
     * out of findBestGroundItem when the alch option is off.
     */
    public static final List<String> alchExcludedItems;
    /**
     * Per-unit values keyed by item name, used by isLessValuable and findCheapestInventoryItem.
     * findBestGroundItem ranks by live Prices instead, so the two sides can value the same item
     * differently. This class adds no entries, so lookups see only what EncryptedStringMap holds.
     */
    private static final HashMap<String, Integer> itemPrices;
    /**
     * setEnabled writes it and isEnabled reads it; no other code in this class uses it.
     */
    private boolean enabled;

    /**
     * Returns true when the inventory stack's total value (itemPrices unit price times quantity)
     * is below the ground stack's total. Example: 3 at 100 is 300 and 10 at 50 is 500, so isLess
     * is true, constants[0] (1) is chosen and the result is true. Equal totals give false. Both
     * names must be keys in itemPrices, because the looked-up Integer is unboxed for the multiply.
     */
    public boolean isLessValuable(Item item, TileItem other) {
        int result = ShamanLoot.isLess(itemPrices.get(item.getName()) * item.getQuantity(), itemPrices.get(other.getName()) * other.getQuantity()) ? constants[0] : constants[1];
        return result != 0;
    }

    /**
     * Plain setter; nothing in this class reacts to the change.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    static {
        // initConstants must run first, because initStrings sizes and indexes its array through
        // constants, and every list built below reads both tables.
        ShamanLoot.initConstants();
        ShamanLoot.initStrings();
        // constants[2] is 13, so this array has slots 0 to 12. The thirteen writes below fill each
        // slot once from strings 2 to 14.
        String[] excludedNames = new String[constants[2]];
        excludedNames[constants[1]] = strings[constants[3]];
        excludedNames[constants[0]] = strings[constants[4]];
        excludedNames[constants[3]] = strings[constants[5]];
        excludedNames[constants[4]] = strings[constants[6]];
        excludedNames[constants[5]] = strings[constants[7]];
        excludedNames[constants[6]] = strings[constants[8]];
        excludedNames[constants[7]] = strings[constants[9]];
        excludedNames[constants[8]] = strings[constants[10]];
        excludedNames[constants[9]] = strings[constants[11]];
        excludedNames[constants[10]] = strings[constants[12]];
        excludedNames[constants[11]] = strings[constants[13]];
        // Slot 11 takes string 13 here, because constants[12] is 11 and constants[2] is 13. The
        // index table is not a uniform offset, so resolve both sides of each pair through
        // initConstants before editing.
        excludedNames[constants[12]] = strings[constants[2]];
        excludedNames[constants[13]] = strings[constants[14]];
        alchExcludedItems = Arrays.asList(excludedNames);
        // constants[15] is 137, giving slots 0 to 136. Each slot n receives string n plus 15; for
        // example, slot 0 takes string 15 via constants[1] and constants[16].
        String[] lootNames = new String[constants[15]];
        lootNames[constants[1]] = strings[constants[16]];
        lootNames[constants[0]] = strings[constants[17]];
        lootNames[constants[3]] = strings[constants[18]];
        lootNames[constants[4]] = strings[constants[19]];
        lootNames[constants[5]] = strings[constants[20]];
        lootNames[constants[6]] = strings[constants[21]];
        lootNames[constants[7]] = strings[constants[22]];
        lootNames[constants[8]] = strings[constants[23]];
        lootNames[constants[9]] = strings[constants[24]];
        lootNames[constants[10]] = strings[constants[25]];
        lootNames[constants[11]] = strings[constants[26]];
        lootNames[constants[12]] = strings[constants[27]];
        lootNames[constants[13]] = strings[constants[28]];
        // constants[2] is 13 and constants[29] is 28, so slot 13 takes string 28, which keeps the
        // slot-plus-15 rule.
        lootNames[constants[2]] = strings[constants[29]];
        lootNames[constants[14]] = strings[constants[30]];
        lootNames[constants[16]] = strings[constants[31]];
        lootNames[constants[17]] = strings[constants[32]];
        lootNames[constants[18]] = strings[constants[33]];
        lootNames[constants[19]] = strings[constants[34]];
        lootNames[constants[20]] = strings[constants[35]];
        lootNames[constants[21]] = strings[constants[36]];
        lootNames[constants[22]] = strings[constants[37]];
        lootNames[constants[23]] = strings[constants[38]];
        lootNames[constants[24]] = strings[constants[39]];
        lootNames[constants[25]] = strings[constants[40]];
        lootNames[constants[26]] = strings[constants[41]];
        lootNames[constants[27]] = strings[constants[42]];
        lootNames[constants[28]] = strings[constants[43]];
        lootNames[constants[29]] = strings[constants[44]];
        lootNames[constants[30]] = strings[constants[45]];
        lootNames[constants[31]] = strings[constants[46]];
        lootNames[constants[32]] = strings[constants[47]];
        lootNames[constants[33]] = strings[constants[48]];
        lootNames[constants[34]] = strings[constants[49]];
        lootNames[constants[35]] = strings[constants[50]];
        lootNames[constants[36]] = strings[constants[51]];
        lootNames[constants[37]] = strings[constants[52]];
        lootNames[constants[38]] = strings[constants[53]];
        lootNames[constants[39]] = strings[constants[54]];
        lootNames[constants[40]] = strings[constants[55]];
        lootNames[constants[41]] = strings[constants[56]];
        lootNames[constants[42]] = strings[constants[57]];
        lootNames[constants[43]] = strings[constants[58]];
        lootNames[constants[44]] = strings[constants[59]];
        lootNames[constants[45]] = strings[constants[60]];
        lootNames[constants[46]] = strings[constants[61]];
        lootNames[constants[47]] = strings[constants[62]];
        lootNames[constants[48]] = strings[constants[63]];
        lootNames[constants[49]] = strings[constants[64]];
        lootNames[constants[50]] = strings[constants[65]];
        lootNames[constants[51]] = strings[constants[66]];
        lootNames[constants[52]] = strings[constants[67]];
        lootNames[constants[53]] = strings[constants[68]];
        lootNames[constants[54]] = strings[constants[69]];
        lootNames[constants[55]] = strings[constants[70]];
        lootNames[constants[56]] = strings[constants[71]];
        lootNames[constants[57]] = strings[constants[72]];
        lootNames[constants[58]] = strings[constants[73]];
        lootNames[constants[59]] = strings[constants[74]];
        lootNames[constants[60]] = strings[constants[75]];
        lootNames[constants[61]] = strings[constants[76]];
        lootNames[constants[62]] = strings[constants[77]];
        lootNames[constants[63]] = strings[constants[78]];
        lootNames[constants[64]] = strings[constants[79]];
        lootNames[constants[65]] = strings[constants[80]];
        lootNames[constants[66]] = strings[constants[81]];
        lootNames[constants[67]] = strings[constants[82]];
        lootNames[constants[68]] = strings[constants[83]];
        lootNames[constants[69]] = strings[constants[84]];
        lootNames[constants[70]] = strings[constants[85]];
        lootNames[constants[71]] = strings[constants[86]];
        lootNames[constants[72]] = strings[constants[87]];
        lootNames[constants[73]] = strings[constants[88]];
        lootNames[constants[74]] = strings[constants[89]];
        lootNames[constants[75]] = strings[constants[90]];
        lootNames[constants[76]] = strings[constants[91]];
        lootNames[constants[77]] = strings[constants[92]];
        lootNames[constants[78]] = strings[constants[93]];
        lootNames[constants[79]] = strings[constants[94]];
        lootNames[constants[80]] = strings[constants[95]];
        lootNames[constants[81]] = strings[constants[96]];
        lootNames[constants[82]] = strings[constants[97]];
        lootNames[constants[83]] = strings[constants[98]];
        lootNames[constants[84]] = strings[constants[99]];
        lootNames[constants[85]] = strings[constants[100]];
        lootNames[constants[86]] = strings[constants[101]];
        lootNames[constants[87]] = strings[constants[102]];
        lootNames[constants[88]] = strings[constants[103]];
        lootNames[constants[89]] = strings[constants[104]];
        lootNames[constants[90]] = strings[constants[105]];
        lootNames[constants[91]] = strings[constants[106]];
        lootNames[constants[92]] = strings[constants[107]];
        lootNames[constants[93]] = strings[constants[108]];
        lootNames[constants[94]] = strings[constants[109]];
        lootNames[constants[95]] = strings[constants[110]];
        lootNames[constants[96]] = strings[constants[111]];
        lootNames[constants[97]] = strings[constants[112]];
        lootNames[constants[98]] = strings[constants[113]];
        lootNames[constants[99]] = strings[constants[114]];
        lootNames[constants[100]] = strings[constants[115]];
        lootNames[constants[101]] = strings[constants[116]];
        lootNames[constants[102]] = strings[constants[117]];
        lootNames[constants[103]] = strings[constants[118]];
        lootNames[constants[104]] = strings[constants[119]];
        lootNames[constants[105]] = strings[constants[120]];
        lootNames[constants[106]] = strings[constants[121]];
        lootNames[constants[107]] = strings[constants[122]];
        lootNames[constants[108]] = strings[constants[123]];
        lootNames[constants[109]] = strings[constants[124]];
        lootNames[constants[110]] = strings[constants[125]];
        lootNames[constants[111]] = strings[constants[126]];
        lootNames[constants[112]] = strings[constants[127]];
        lootNames[constants[113]] = strings[constants[128]];
        lootNames[constants[114]] = strings[constants[129]];
        lootNames[constants[115]] = strings[constants[130]];
        lootNames[constants[116]] = strings[constants[131]];
        lootNames[constants[117]] = strings[constants[132]];
        lootNames[constants[118]] = strings[constants[133]];
        lootNames[constants[119]] = strings[constants[134]];
        lootNames[constants[120]] = strings[constants[135]];
        lootNames[constants[121]] = strings[constants[136]];
        lootNames[constants[122]] = strings[constants[137]];
        // constants[123] is 122 and constants[15] is 137, so this still follows slot-plus-15, even
        // though constants[15] also sizes the array.
        lootNames[constants[123]] = strings[constants[15]];
        lootNames[constants[124]] = strings[constants[138]];
        lootNames[constants[125]] = strings[constants[139]];
        lootNames[constants[126]] = strings[constants[140]];
        lootNames[constants[127]] = strings[constants[141]];
        lootNames[constants[128]] = strings[constants[142]];
        lootNames[constants[129]] = strings[constants[143]];
        lootNames[constants[130]] = strings[constants[144]];
        lootNames[constants[131]] = strings[constants[145]];
        lootNames[constants[132]] = strings[constants[146]];
        lootNames[constants[133]] = strings[constants[147]];
        lootNames[constants[134]] = strings[constants[148]];
        lootNames[constants[135]] = strings[constants[149]];
        lootNames[constants[136]] = strings[constants[150]];
        // The last write: constants[137] is 136 and constants[151] is 151, which fills the final
        // slot.
        lootNames[constants[137]] = strings[constants[151]];
        lootItems = Arrays.asList(lootNames);
        // itemPrices is created only after the string table exists, so it is ready before any
        // instance method can run.
        itemPrices = new EncryptedStringMap();
        // Uses string slots 152 to 154. Slots 0 and 1 are kept out of all three lists and are read
        // directly by the two finder methods.
        wantedItems = Arrays.asList(strings[constants[152]], strings[constants[153]], strings[constants[154]]);
    }

    /**
     * Returns the inventory stack with the lowest total value (itemPrices unit price times
     * quantity). It skips items with a null name, items with no price entry and items named as
     * string slot 0, and returns an empty Optional when nothing remains. Example: stacks worth
     * 4×50=200 and 1×150=150 yield the second.
     */
    public Optional<Item> findCheapestInventoryItem() {
        return Inventory.getAll(item -> {
            // The null check comes first, so a null name is never looked up. The ternary maps
            // containsKey onto constants[0] or constants[1] (1 or 0), and isNonZero turns that
            // back into a boolean.
            return !ShamanLoot.isNull(item.getName()) && ShamanLoot.isNonZero(itemPrices.containsKey(item.getName()) ? constants[0] : constants[1]);
        }).stream().filter(item -> {
            // Drops the single name held in string slot 0. The name has already passed the null
            // check, so calling equals on it is sound.
            return ShamanLoot.isZero(item.getName().equals(strings[constants[1]]) ? 1 : 0);
        }).min(Comparator.comparingInt(item -> itemPrices.get(item.getName()) * item.getQuantity()));
    }

    /**
     * Picks the most valuable ground stack to loot, or an empty Optional. A candidate must lie
     * inside the helper's room area and have a name in lootItems. It must not lie within the area
     * of the nearest NPC named as string slot 1. With alch off, it must also not be in
     * alchExcludedItems. Ranking uses live price times quantity; on equal value the nearer stack
     * wins, because distance is negated before max.
     */
    public Optional<TileItem> findBestGroundItem() {
        return TileItems.getAll(item -> {
            // Short-circuit && evaluates the room test first and the null check before
            // lootItems.contains, so contains never sees an item that failed an earlier test.
            return ShamanLoot.isNonZero(this.helper.getRoom().getArea().contains(item.getWorldLocation()) ? 1 : 0) && ShamanLoot.isNotNull(item.getName()) && ShamanLoot.isNonZero(lootItems.contains(item.getName()) ? 1 : 0);
        }).stream().filter(item -> {
            // Skip items that lie under a matching NPC
            return ShamanLoot.isNull(NPCs.getNearest(npc -> {
                // Only NPCs with the name in string slot 1 count, and only when the item lies
                // inside that NPC's world area. The item survives only when getNearest finds no
                // such NPC and returns null.
                return ShamanLoot.isNonZero(npc.getName().equals(strings[constants[0]]) ? 1 : 0) && ShamanLoot.isNonZero(npc.getWorldArea().contains(item) ? 1 : 0);
            }));
        }).filter(item -> {
            // Excluded items are only kept when alching is enabled
            return !(ShamanLoot.isZero(this.config.alch() ? 1 : 0) && !ShamanLoot.isZero(alchExcludedItems.contains(item.getName()) ? 1 : 0));
        }).max(Comparator.comparingInt((TileItem o) -> Prices.getItemPrice(o.getId()) * o.getQuantity()).thenComparingDouble(o -> -o.getWorldLocation().distanceToHypotenuse(Players.getLocal().getWorldLocation())));
    }

    /**
     * Guice supplies both dependencies. They are stored in final fields and read on every finder
     * call, never copied.
     */
    @Inject
    public ShamanLoot(ShamanHelper helper, SquireShamanConfig config) {
        this.helper = helper;
        this.config = config;
    }

    /**
     * Returns whatever setEnabled last stored, or false before any call, since boolean fields
     * start false.
     */
    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * An exact, case-sensitive name match against the three wantedItems entries. Unlike
     * findBestGroundItem, it applies no room, NPC or config checks.
     */
    public boolean isWanted(TileItem it) {
        return wantedItems.contains(it.getName());
    }

    /**
     * Strict comparison, so equal values give false. Both xorDecode's loop bound and the tie case
     * of isLessValuable depend on this.
     */
    private static boolean isLess(int n, int n2) {
        return n < n2;
    }

    /**
     * Null-test helpers used by the stream filters; the finder lambdas call these instead of
     * writing == null inline.
     */
    private static boolean isNull(Object object) {
        return object == null;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    /**
     * Turn the 1/0 ints produced by the ternaries back into booleans. Any nonzero value counts as
     * true.
     */
    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    /**
     * Fills a 156-entry index table that the initializer and initStrings consume. Entries 0 and 1
     * hold 1 and 0 as true and false codes, entry 3 holds 2 (the cipher mode), entry 9 holds 8
     * (the DES key length), entry 15 holds 137 (the loot count) and entry 155 holds 155 (the
     * string count). Entries 3–13 and 16–137 hold their index minus one; entry 14 and entries
     * 138–155 hold their own index.
     */
    private static void initConstants() {
        ShamanLoot.constants = new int[156];
        ShamanLoot.constants[0] = 1;
        ShamanLoot.constants[1] = 0;
        ShamanLoot.constants[2] = 13;
        ShamanLoot.constants[3] = 2;
        ShamanLoot.constants[4] = 3;
        ShamanLoot.constants[5] = 4;
        ShamanLoot.constants[6] = 5;
        ShamanLoot.constants[7] = 6;
        ShamanLoot.constants[8] = 7;
        ShamanLoot.constants[9] = 8;
        ShamanLoot.constants[10] = 9;
        ShamanLoot.constants[11] = 10;
        ShamanLoot.constants[12] = 11;
        ShamanLoot.constants[13] = 12;
        ShamanLoot.constants[14] = 14;
        ShamanLoot.constants[15] = 137;
        ShamanLoot.constants[16] = 15;
        ShamanLoot.constants[17] = 16;
        ShamanLoot.constants[18] = 17;
        ShamanLoot.constants[19] = 18;
        ShamanLoot.constants[20] = 19;
        ShamanLoot.constants[21] = 20;
        ShamanLoot.constants[22] = 21;
        ShamanLoot.constants[23] = 22;
        ShamanLoot.constants[24] = 23;
        ShamanLoot.constants[25] = 24;
        ShamanLoot.constants[26] = 25;
        ShamanLoot.constants[27] = 26;
        ShamanLoot.constants[28] = 27;
        ShamanLoot.constants[29] = 28;
        ShamanLoot.constants[30] = 29;
        ShamanLoot.constants[31] = 30;
        ShamanLoot.constants[32] = 31;
        ShamanLoot.constants[33] = 32;
        ShamanLoot.constants[34] = 33;
        ShamanLoot.constants[35] = 34;
        ShamanLoot.constants[36] = 35;
        ShamanLoot.constants[37] = 36;
        ShamanLoot.constants[38] = 37;
        ShamanLoot.constants[39] = 38;
        ShamanLoot.constants[40] = 39;
        ShamanLoot.constants[41] = 40;
        ShamanLoot.constants[42] = 41;
        ShamanLoot.constants[43] = 42;
        ShamanLoot.constants[44] = 43;
        ShamanLoot.constants[45] = 44;
        ShamanLoot.constants[46] = 45;
        ShamanLoot.constants[47] = 46;
        ShamanLoot.constants[48] = 47;
        ShamanLoot.constants[49] = 48;
        ShamanLoot.constants[50] = 49;
        ShamanLoot.constants[51] = 50;
        ShamanLoot.constants[52] = 51;
        ShamanLoot.constants[53] = 52;
        ShamanLoot.constants[54] = 53;
        ShamanLoot.constants[55] = 54;
        ShamanLoot.constants[56] = 55;
        ShamanLoot.constants[57] = 56;
        ShamanLoot.constants[58] = 57;
        ShamanLoot.constants[59] = 58;
        ShamanLoot.constants[60] = 59;
        ShamanLoot.constants[61] = 60;
        ShamanLoot.constants[62] = 61;
        ShamanLoot.constants[63] = 62;
        ShamanLoot.constants[64] = 63;
        ShamanLoot.constants[65] = 64;
        ShamanLoot.constants[66] = 65;
        ShamanLoot.constants[67] = 66;
        ShamanLoot.constants[68] = 67;
        ShamanLoot.constants[69] = 68;
        ShamanLoot.constants[70] = 69;
        ShamanLoot.constants[71] = 70;
        ShamanLoot.constants[72] = 71;
        ShamanLoot.constants[73] = 72;
        ShamanLoot.constants[74] = 73;
        ShamanLoot.constants[75] = 74;
        ShamanLoot.constants[76] = 75;
        ShamanLoot.constants[77] = 76;
        ShamanLoot.constants[78] = 77;
        ShamanLoot.constants[79] = 78;
        ShamanLoot.constants[80] = 79;
        ShamanLoot.constants[81] = 80;
        ShamanLoot.constants[82] = 81;
        ShamanLoot.constants[83] = 82;
        ShamanLoot.constants[84] = 83;
        ShamanLoot.constants[85] = 84;
        ShamanLoot.constants[86] = 85;
        ShamanLoot.constants[87] = 86;
        ShamanLoot.constants[88] = 87;
        ShamanLoot.constants[89] = 88;
        ShamanLoot.constants[90] = 89;
        ShamanLoot.constants[91] = 90;
        ShamanLoot.constants[92] = 91;
        ShamanLoot.constants[93] = 92;
        ShamanLoot.constants[94] = 93;
        ShamanLoot.constants[95] = 94;
        ShamanLoot.constants[96] = 95;
        ShamanLoot.constants[97] = 96;
        ShamanLoot.constants[98] = 97;
        ShamanLoot.constants[99] = 98;
        ShamanLoot.constants[100] = 99;
        ShamanLoot.constants[101] = 100;
        ShamanLoot.constants[102] = 101;
        ShamanLoot.constants[103] = 102;
        ShamanLoot.constants[104] = 103;
        ShamanLoot.constants[105] = 104;
        ShamanLoot.constants[106] = 105;
        ShamanLoot.constants[107] = 106;
        ShamanLoot.constants[108] = 107;
        ShamanLoot.constants[109] = 108;
        ShamanLoot.constants[110] = 109;
        ShamanLoot.constants[111] = 110;
        ShamanLoot.constants[112] = 111;
        ShamanLoot.constants[113] = 112;
        ShamanLoot.constants[114] = 113;
        ShamanLoot.constants[115] = 114;
        ShamanLoot.constants[116] = 115;
        ShamanLoot.constants[117] = 116;
        ShamanLoot.constants[118] = 117;
        ShamanLoot.constants[119] = 118;
        ShamanLoot.constants[120] = 119;
        ShamanLoot.constants[121] = 120;
        ShamanLoot.constants[122] = 121;
        ShamanLoot.constants[123] = 122;
        ShamanLoot.constants[124] = 123;
        ShamanLoot.constants[125] = 124;
        ShamanLoot.constants[126] = 125;
        ShamanLoot.constants[127] = 126;
        ShamanLoot.constants[128] = 127;
        ShamanLoot.constants[129] = 128;
        ShamanLoot.constants[130] = 129;
        ShamanLoot.constants[131] = 130;
        ShamanLoot.constants[132] = 131;
        ShamanLoot.constants[133] = 132;
        ShamanLoot.constants[134] = 133;
        ShamanLoot.constants[135] = 134;
        ShamanLoot.constants[136] = 135;
        ShamanLoot.constants[137] = 136;
        ShamanLoot.constants[138] = 138;
        ShamanLoot.constants[139] = 139;
        ShamanLoot.constants[140] = 140;
        ShamanLoot.constants[141] = 141;
        ShamanLoot.constants[142] = 142;
        ShamanLoot.constants[143] = 143;
        ShamanLoot.constants[144] = 144;
        ShamanLoot.constants[145] = 145;
        ShamanLoot.constants[146] = 146;
        ShamanLoot.constants[147] = 147;
        ShamanLoot.constants[148] = 148;
        ShamanLoot.constants[149] = 149;
        ShamanLoot.constants[150] = 150;
        ShamanLoot.constants[151] = 151;
        ShamanLoot.constants[152] = 152;
        ShamanLoot.constants[153] = 153;
        ShamanLoot.constants[154] = 154;
        ShamanLoot.constants[155] = 155;
    }

    private static void initStrings() {
        // constants[155] is 155, so slots 0 to 154 exist. Each slot is written exactly once below,
        // and each write picks one of three decoders.
        strings = new String[constants[155]];
        // Slot 0 holds the inventory name that findCheapestInventoryItem skips. Slot 1, on the
        // next line, holds the NPC name that findBestGroundItem checks.
        ShamanLoot.strings[constants[1]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[0]] = ShamanLoot.digestDecrypt("", "");
        ShamanLoot.strings[constants[3]] = ShamanLoot.digestDecrypt("", "");
        ShamanLoot.strings[constants[4]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[5]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[6]] = ShamanLoot.desDecrypt("", "");
        ShamanLoot.strings[constants[7]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[8]] = ShamanLoot.digestDecrypt("", "");
        ShamanLoot.strings[constants[9]] = ShamanLoot.desDecrypt("", "");
        ShamanLoot.strings[constants[10]] = ShamanLoot.digestDecrypt("", "");
        ShamanLoot.strings[constants[11]] = ShamanLoot.digestDecrypt("", "");
        ShamanLoot.strings[constants[12]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[13]] = ShamanLoot.digestDecrypt("", "");
        // Slot 13 is written through constants[2], and slot 137 later through constants[15]. These
        // two break the index-minus-one pattern of their neighbours.
        ShamanLoot.strings[constants[2]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[14]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[16]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[17]] = ShamanLoot.desDecrypt("", "");
        ShamanLoot.strings[constants[18]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[19]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[20]] = ShamanLoot.desDecrypt("", "");
        ShamanLoot.strings[constants[21]] = ShamanLoot.desDecrypt("", "");
        ShamanLoot.strings[constants[22]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[23]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[24]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[25]] = ShamanLoot.desDecrypt("", "");
        ShamanLoot.strings[constants[26]] = ShamanLoot.digestDecrypt("", "");
        ShamanLoot.strings[constants[27]] = ShamanLoot.desDecrypt("", "");
        ShamanLoot.strings[constants[28]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[29]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[30]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[31]] = ShamanLoot.digestDecrypt("", "");
        ShamanLoot.strings[constants[32]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[33]] = ShamanLoot.digestDecrypt("", "");
        ShamanLoot.strings[constants[34]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[35]] = ShamanLoot.digestDecrypt("", "");
        ShamanLoot.strings[constants[36]] = ShamanLoot.digestDecrypt("", "");
        ShamanLoot.strings[constants[37]] = ShamanLoot.digestDecrypt("", "");
        ShamanLoot.strings[constants[38]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[39]] = ShamanLoot.desDecrypt("", "");
        ShamanLoot.strings[constants[40]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[41]] = ShamanLoot.digestDecrypt("", "");
        ShamanLoot.strings[constants[42]] = ShamanLoot.digestDecrypt("", "");
        ShamanLoot.strings[constants[43]] = ShamanLoot.digestDecrypt("", "");
        ShamanLoot.strings[constants[44]] = ShamanLoot.digestDecrypt("", "");
        ShamanLoot.strings[constants[45]] = ShamanLoot.desDecrypt("", "");
        ShamanLoot.strings[constants[46]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[47]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[48]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[49]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[50]] = ShamanLoot.desDecrypt("", "");
        ShamanLoot.strings[constants[51]] = ShamanLoot.desDecrypt("", "");
        ShamanLoot.strings[constants[52]] = ShamanLoot.desDecrypt("", "");
        ShamanLoot.strings[constants[53]] = ShamanLoot.desDecrypt("", "");
        ShamanLoot.strings[constants[54]] = ShamanLoot.digestDecrypt("", "");
        ShamanLoot.strings[constants[55]] = ShamanLoot.digestDecrypt("", "");
        ShamanLoot.strings[constants[56]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[57]] = ShamanLoot.desDecrypt("", "");
        ShamanLoot.strings[constants[58]] = ShamanLoot.digestDecrypt("", "");
        ShamanLoot.strings[constants[59]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[60]] = ShamanLoot.digestDecrypt("", "");
        ShamanLoot.strings[constants[61]] = ShamanLoot.digestDecrypt("", "");
        ShamanLoot.strings[constants[62]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[63]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[64]] = ShamanLoot.digestDecrypt("", "");
        ShamanLoot.strings[constants[65]] = ShamanLoot.desDecrypt("", "");
        ShamanLoot.strings[constants[66]] = ShamanLoot.digestDecrypt("", "");
        ShamanLoot.strings[constants[67]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[68]] = ShamanLoot.digestDecrypt("", "");
        ShamanLoot.strings[constants[69]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[70]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[71]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[72]] = ShamanLoot.digestDecrypt("", "");
        ShamanLoot.strings[constants[73]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[74]] = ShamanLoot.digestDecrypt("", "");
        ShamanLoot.strings[constants[75]] = ShamanLoot.digestDecrypt("", "");
        ShamanLoot.strings[constants[76]] = ShamanLoot.desDecrypt("", "");
        ShamanLoot.strings[constants[77]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[78]] = ShamanLoot.desDecrypt("", "");
        ShamanLoot.strings[constants[79]] = ShamanLoot.desDecrypt("", "");
        ShamanLoot.strings[constants[80]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[81]] = ShamanLoot.digestDecrypt("", "");
        ShamanLoot.strings[constants[82]] = ShamanLoot.desDecrypt("", "");
        ShamanLoot.strings[constants[83]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[84]] = ShamanLoot.desDecrypt("", "");
        ShamanLoot.strings[constants[85]] = ShamanLoot.digestDecrypt("", "");
        ShamanLoot.strings[constants[86]] = ShamanLoot.desDecrypt("", "");
        ShamanLoot.strings[constants[87]] = ShamanLoot.desDecrypt("", "");
        ShamanLoot.strings[constants[88]] = ShamanLoot.desDecrypt("", "");
        ShamanLoot.strings[constants[89]] = ShamanLoot.digestDecrypt("", "");
        ShamanLoot.strings[constants[90]] = ShamanLoot.digestDecrypt("", "");
        ShamanLoot.strings[constants[91]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[92]] = ShamanLoot.desDecrypt("", "");
        ShamanLoot.strings[constants[93]] = ShamanLoot.digestDecrypt("", "");
        ShamanLoot.strings[constants[94]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[95]] = ShamanLoot.digestDecrypt("", "");
        ShamanLoot.strings[constants[96]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[97]] = ShamanLoot.digestDecrypt("", "");
        ShamanLoot.strings[constants[98]] = ShamanLoot.digestDecrypt("", "");
        ShamanLoot.strings[constants[99]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[100]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[101]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[102]] = ShamanLoot.digestDecrypt("", "");
        ShamanLoot.strings[constants[103]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[104]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[105]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[106]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[107]] = ShamanLoot.desDecrypt("", "");
        ShamanLoot.strings[constants[108]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[109]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[110]] = ShamanLoot.desDecrypt("", "");
        ShamanLoot.strings[constants[111]] = ShamanLoot.desDecrypt("", "");
        ShamanLoot.strings[constants[112]] = ShamanLoot.digestDecrypt("", "");
        ShamanLoot.strings[constants[113]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[114]] = ShamanLoot.desDecrypt("", "");
        ShamanLoot.strings[constants[115]] = ShamanLoot.desDecrypt("", "");
        ShamanLoot.strings[constants[116]] = ShamanLoot.desDecrypt("", "");
        ShamanLoot.strings[constants[117]] = ShamanLoot.desDecrypt("", "");
        ShamanLoot.strings[constants[118]] = ShamanLoot.digestDecrypt("", "");
        ShamanLoot.strings[constants[119]] = ShamanLoot.digestDecrypt("", "");
        ShamanLoot.strings[constants[120]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[121]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[122]] = ShamanLoot.digestDecrypt("", "");
        ShamanLoot.strings[constants[123]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[124]] = ShamanLoot.digestDecrypt("", "");
        ShamanLoot.strings[constants[125]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[126]] = ShamanLoot.digestDecrypt("", "");
        ShamanLoot.strings[constants[127]] = ShamanLoot.digestDecrypt("", "");
        ShamanLoot.strings[constants[128]] = ShamanLoot.digestDecrypt("", "");
        ShamanLoot.strings[constants[129]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[130]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[131]] = ShamanLoot.digestDecrypt("", "");
        ShamanLoot.strings[constants[132]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[133]] = ShamanLoot.desDecrypt("", "");
        ShamanLoot.strings[constants[134]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[135]] = ShamanLoot.desDecrypt("", "");
        ShamanLoot.strings[constants[136]] = ShamanLoot.digestDecrypt("", "");
        ShamanLoot.strings[constants[137]] = ShamanLoot.desDecrypt("", "");
        // Fills slot 137, the loot string that lootNames slot 122 reads.
        ShamanLoot.strings[constants[15]] = ShamanLoot.digestDecrypt("", "");
        ShamanLoot.strings[constants[138]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[139]] = ShamanLoot.desDecrypt("", "");
        ShamanLoot.strings[constants[140]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[141]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[142]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[143]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[144]] = ShamanLoot.desDecrypt("", "");
        ShamanLoot.strings[constants[145]] = ShamanLoot.digestDecrypt("", "");
        ShamanLoot.strings[constants[146]] = ShamanLoot.digestDecrypt("", "");
        ShamanLoot.strings[constants[147]] = ShamanLoot.digestDecrypt("", "");
        ShamanLoot.strings[constants[148]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[149]] = ShamanLoot.digestDecrypt("", "");
        ShamanLoot.strings[constants[150]] = ShamanLoot.digestDecrypt("", "");
        ShamanLoot.strings[constants[151]] = ShamanLoot.xorDecode("", "");
        // Slots 152 to 154 feed wantedItems and are the last writes; nothing reads the table
        // before this method returns.
        ShamanLoot.strings[constants[152]] = ShamanLoot.xorDecode("", "");
        ShamanLoot.strings[constants[153]] = ShamanLoot.digestDecrypt("", "");
        ShamanLoot.strings[constants[154]] = ShamanLoot.digestDecrypt("", "");
    }

    /**
     * Decrypts Base64 ciphertext with DES. The key is the first constants[9] bytes (8) of a digest
     * of the key text. constants[3] is 2, the value of Cipher.DECRYPT_MODE. Any failure prints a
     * stack trace and returns null, and initStrings stores that null in its slot.
     */
    private static String desDecrypt(String encoded, String keyText) {
        try {
            // Arrays.copyOf cuts the digest to exactly 8 bytes, the length a DES key needs. A
            // shorter digest would be padded with zero bytes.
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(keyText.getBytes(StandardCharsets.UTF_8)), constants[9]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[3], secretKeySpec);
            // Both directions use UTF-8: the Base64 text is converted to bytes before decoding,
            // and the decrypted bytes are read back as UTF-8 text.
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    // Base64-decodes the input and XORs it with the repeating key
    private static String xorDecode(String encoded, String keyText) {
        String source = encoded;
        // The decoded bytes are turned into a UTF-8 string before the XOR, so the key is applied
        // to chars, not to raw bytes.
        String decoded = new String(Base64.getDecoder().decode(source.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = keyText.toCharArray();
        // The key position starts at constants[1] (0) and advances once per char, separately from
        // i.
        int keyIndex = constants[1];
        char[] chars = decoded.toCharArray();
        int i = 0;
        int length = chars.length;
        // isLess gives a strict bound, so i runs from 0 to length minus one.
        while (ShamanLoot.isLess(i, length)) {
            char c = chars[i];
            // Example: with a three-char key, chars 0, 1, 2 and 3 use key chars 0, 1, 2 and 0.
            // Each XOR result is cast back to char before appending.
            builder.append((char)(c ^ keyChars[keyIndex++ % keyChars.length]));
            ++i;
        }
        return String.valueOf(builder);
    }

    /**
     * Follows the same decrypt path as desDecrypt, but the whole digest becomes the key with no
     * truncation, and the algorithm names come from the string literals. Errors are printed and
     * return null, which lands in the string table.
     */
    private static String digestDecrypt(String encoded, String keyText) {
        try {
            java.security.Key key = new SecretKeySpec(MessageDigest.getInstance("").digest(keyText.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // constants[3] is 2, the Cipher.DECRYPT_MODE value, as in desDecrypt.
            cipher.init(constants[3], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
}
