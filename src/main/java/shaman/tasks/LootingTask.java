/*
 * Picks up ground loot for the task framework. run() checks the player and the best ground item
 * from ShamanLoot against the configured room, the plugin's cleared state, an attacking NPC and
 * the loot value threshold. It then acts on the item, acts on an inventory item when the inventory
 * is full, or declines. The shared ShamanLoot enabled flag is set on before each action and off on
 * most declining paths. Class loading builds the int table first, then the string table it sizes
 * and indexes, then actionNames from both.
 */
package shaman.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pvm.SquireShamanConfig;
import gg.normetro.pvm.SquireShamansPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.TileItem;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.game.Prices;
import net.unethicalite.api.items.Inventory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>Task that manages all things loot.</p>
 */
@TaskDesc(name = "Looting", priority = 20, blocking = true)
public class LootingTask extends Task {
    //region Fields
    private static int[] intConstants;
    /**
     * Holds the decoded texts filled by initStrings(), with slots placed through intConstants.
     * run() reads slots 0 to 4 by literal index instead, as menu action names and as part of an
     * NPC name filter, so moving those entries changes run() directly.
     */
    private static String[] strings;

    private static final Logger log;

    /**
     * Built once during class loading from the decoded strings. Arrays.asList wraps the names
     * array as a fixed-size view, so add and remove throw UnsupportedOperationException. set
     * writes through to that array, and the list is static, so any such change is seen by every
     * caller.
     */
    public static final List<String> actionNames;

    static {
        // Order matters here. initStrings() sizes and indexes its array through intConstants, so
        // the int table must exist first, and the names block below reads both tables.
        initIntConstants();
        initStrings();
        log = LoggerFactory.getLogger(LootingTask.class);
        // The array length and every slot and source index come from intConstants. Any index out
        // of range throws during class initialisation, and the class then fails to load. A names
        // slot that no line assigns would stay null in the list.
        String[] names = new String[intConstants[5]];
        names[intConstants[0]] = strings[intConstants[6]];
        names[intConstants[1]] = strings[intConstants[7]];
        names[intConstants[2]] = strings[intConstants[8]];
        names[intConstants[3]] = strings[intConstants[9]];
        names[intConstants[4]] = strings[intConstants[10]];
        names[intConstants[6]] = strings[intConstants[11]];
        names[intConstants[7]] = strings[intConstants[12]];
        names[intConstants[8]] = strings[intConstants[13]];
        names[intConstants[9]] = strings[intConstants[14]];
        names[intConstants[10]] = strings[intConstants[15]];
        names[intConstants[11]] = strings[intConstants[16]];
        names[intConstants[12]] = strings[intConstants[17]];
        names[intConstants[13]] = strings[intConstants[18]];
        names[intConstants[14]] = strings[intConstants[19]];
        names[intConstants[15]] = strings[intConstants[20]];
        names[intConstants[16]] = strings[intConstants[21]];
        names[intConstants[17]] = strings[intConstants[22]];
        names[intConstants[18]] = strings[intConstants[23]];
        names[intConstants[19]] = strings[intConstants[24]];
        names[intConstants[20]] = strings[intConstants[25]];
        names[intConstants[21]] = strings[intConstants[26]];
        names[intConstants[22]] = strings[intConstants[27]];
        names[intConstants[23]] = strings[intConstants[28]];
        names[intConstants[24]] = strings[intConstants[29]];
        names[intConstants[25]] = strings[intConstants[30]];
        names[intConstants[26]] = strings[intConstants[31]];
        names[intConstants[27]] = strings[intConstants[32]];
        names[intConstants[28]] = strings[intConstants[33]];
        names[intConstants[29]] = strings[intConstants[34]];
        names[intConstants[30]] = strings[intConstants[35]];
        names[intConstants[31]] = strings[intConstants[36]];
        names[intConstants[32]] = strings[intConstants[37]];
        names[intConstants[33]] = strings[intConstants[38]];
        names[intConstants[34]] = strings[intConstants[39]];
        names[intConstants[35]] = strings[intConstants[40]];
        names[intConstants[36]] = strings[intConstants[41]];
        names[intConstants[37]] = strings[intConstants[42]];
        names[intConstants[38]] = strings[intConstants[43]];
        names[intConstants[39]] = strings[intConstants[44]];
        names[intConstants[40]] = strings[intConstants[45]];
        names[intConstants[41]] = strings[intConstants[46]];
        names[intConstants[42]] = strings[intConstants[47]];
        names[intConstants[43]] = strings[intConstants[48]];
        names[intConstants[44]] = strings[intConstants[49]];
        names[intConstants[45]] = strings[intConstants[50]];
        names[intConstants[46]] = strings[intConstants[51]];
        names[intConstants[47]] = strings[intConstants[52]];
        names[intConstants[48]] = strings[intConstants[53]];
        names[intConstants[49]] = strings[intConstants[54]];
        names[intConstants[50]] = strings[intConstants[55]];
        names[intConstants[51]] = strings[intConstants[56]];
        names[intConstants[52]] = strings[intConstants[57]];
        names[intConstants[53]] = strings[intConstants[58]];
        names[intConstants[54]] = strings[intConstants[59]];
        names[intConstants[55]] = strings[intConstants[60]];
        names[intConstants[56]] = strings[intConstants[61]];
        names[intConstants[57]] = strings[intConstants[62]];
        names[intConstants[58]] = strings[intConstants[63]];
        names[intConstants[59]] = strings[intConstants[64]];
        names[intConstants[60]] = strings[intConstants[65]];
        names[intConstants[61]] = strings[intConstants[66]];
        names[intConstants[62]] = strings[intConstants[67]];
        names[intConstants[63]] = strings[intConstants[68]];
        names[intConstants[64]] = strings[intConstants[69]];
        names[intConstants[65]] = strings[intConstants[70]];
        names[intConstants[66]] = strings[intConstants[71]];
        names[intConstants[67]] = strings[intConstants[72]];
        names[intConstants[68]] = strings[intConstants[73]];
        names[intConstants[69]] = strings[intConstants[74]];
        names[intConstants[70]] = strings[intConstants[75]];
        names[intConstants[71]] = strings[intConstants[76]];
        names[intConstants[72]] = strings[intConstants[77]];
        names[intConstants[73]] = strings[intConstants[78]];
        names[intConstants[74]] = strings[intConstants[79]];
        names[intConstants[75]] = strings[intConstants[80]];
        names[intConstants[76]] = strings[intConstants[81]];
        names[intConstants[77]] = strings[intConstants[82]];
        names[intConstants[78]] = strings[intConstants[83]];
        names[intConstants[79]] = strings[intConstants[84]];
        names[intConstants[80]] = strings[intConstants[85]];
        names[intConstants[81]] = strings[intConstants[86]];
        names[intConstants[82]] = strings[intConstants[87]];
        names[intConstants[83]] = strings[intConstants[88]];
        names[intConstants[84]] = strings[intConstants[89]];
        names[intConstants[85]] = strings[intConstants[90]];
        names[intConstants[86]] = strings[intConstants[91]];
        names[intConstants[87]] = strings[intConstants[92]];
        names[intConstants[88]] = strings[intConstants[93]];
        names[intConstants[89]] = strings[intConstants[94]];
        names[intConstants[90]] = strings[intConstants[95]];
        names[intConstants[91]] = strings[intConstants[96]];
        names[intConstants[92]] = strings[intConstants[97]];
        names[intConstants[93]] = strings[intConstants[98]];
        names[intConstants[94]] = strings[intConstants[99]];
        names[intConstants[95]] = strings[intConstants[100]];
        names[intConstants[96]] = strings[intConstants[101]];
        names[intConstants[97]] = strings[intConstants[102]];
        names[intConstants[98]] = strings[intConstants[103]];
        names[intConstants[99]] = strings[intConstants[104]];
        names[intConstants[100]] = strings[intConstants[105]];
        names[intConstants[101]] = strings[intConstants[106]];
        names[intConstants[102]] = strings[intConstants[107]];
        names[intConstants[103]] = strings[intConstants[108]];
        names[intConstants[104]] = strings[intConstants[109]];
        names[intConstants[105]] = strings[intConstants[110]];
        names[intConstants[106]] = strings[intConstants[111]];
        names[intConstants[107]] = strings[intConstants[112]];
        names[intConstants[108]] = strings[intConstants[113]];
        names[intConstants[109]] = strings[intConstants[114]];
        names[intConstants[110]] = strings[intConstants[115]];
        names[intConstants[111]] = strings[intConstants[116]];
        names[intConstants[112]] = strings[intConstants[117]];
        names[intConstants[113]] = strings[intConstants[118]];
        names[intConstants[114]] = strings[intConstants[119]];
        names[intConstants[115]] = strings[intConstants[120]];
        names[intConstants[116]] = strings[intConstants[121]];
        names[intConstants[117]] = strings[intConstants[122]];
        names[intConstants[118]] = strings[intConstants[123]];
        names[intConstants[119]] = strings[intConstants[124]];
        names[intConstants[120]] = strings[intConstants[125]];
        names[intConstants[121]] = strings[intConstants[126]];
        names[intConstants[122]] = strings[intConstants[127]];
        names[intConstants[123]] = strings[intConstants[128]];
        names[intConstants[124]] = strings[intConstants[129]];
        names[intConstants[125]] = strings[intConstants[130]];
        names[intConstants[126]] = strings[intConstants[131]];
        names[intConstants[127]] = strings[intConstants[132]];
        names[intConstants[128]] = strings[intConstants[133]];
        names[intConstants[129]] = strings[intConstants[134]];
        names[intConstants[130]] = strings[intConstants[135]];
        // Unlike the pattern around it, this entry reads strings at intConstants[5], the same
        // entry that sizes names. Editing that entry changes both the list length and this lookup.
        names[intConstants[131]] = strings[intConstants[5]];
        names[intConstants[132]] = strings[intConstants[136]];
        names[intConstants[133]] = strings[intConstants[137]];
        names[intConstants[134]] = strings[intConstants[138]];
        names[intConstants[135]] = strings[intConstants[139]];
        // The list wraps names without copying it, which is why the array is not kept anywhere
        // else after this point.
        actionNames = Arrays.asList(names);
    }
    //endregion

    //region Injected dependencies
    private final SquireShamanConfig config;
    /**
     * Read only for its cleared state, which makes run() decline without touching the loot flag.
     */
    private final SquireShamansPlugin plugin;
    private final ShamanHelper helper;
    /**
     * Shared loot helper. It supplies the best ground item and the wanted check, and it receives
     * the enabled flag that run() sets.
     */
    private final ShamanLoot loot;
    //endregion

    @Inject
    public LootingTask(SquireShamansPlugin plugin, ShamanHelper helper, SquireShamanConfig config, ShamanLoot loot) {
        this.plugin = plugin;
        this.helper = helper;
        this.config = config;
        this.loot = loot;
    }

    /**
     * Fills the 141-entry index table that initStrings() and the actionNames block both read. Each
     * entry is a constant integer expression built from XOR, addition, subtraction, AND or string
     * lengths, so the values are fixed once the class loads. Editing any entry shifts which
     * decoded string lands in which slot of strings and actionNames.
     */
    private static void initIntConstants() {
        // The last entry, index 140, sizes the strings array. The others serve as slot indexes and
        // the names length.
        intConstants = new int[141];
        intConstants[0] = (0xe ^ 0x40) & ~(0x44 ^ 0xa);
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = 0xb8 ^ 0xbc;
        intConstants[5] = (0x21 ^ 0x39) + (0x86 ^ 0x96) - (0x75 ^ 0x66) + (0x1a ^ 0x68);
        intConstants[6] = 0x7c ^ 0x79;
        intConstants[7] = 0x2c ^ 0x2a;
        intConstants[8] = 0x7a ^ 0x30 ^ (0xdd ^ 0x90);
        intConstants[9] = 0xb ^ 3;
        intConstants[10] = 0xb3 ^ 0xbe ^ (0x3f ^ 0x3b);
        intConstants[11] = 0x39 ^ 0x5f ^ (0x3e ^ 0x52);
        intConstants[12] = 0xc ^ 7;
        intConstants[13] = 0x36 ^ 0x3a;
        intConstants[14] = 0x99 ^ 0xc2 ^ (0x35 ^ 0x63);
        intConstants[15] = 0xb ^ 5;
        intConstants[16] = 0x30 ^ 0x3f;
        intConstants[17] = 0x18 ^ 8;
        intConstants[18] = 0x75 ^ 0x64;
        intConstants[19] = 0x4a ^ 0x72 ^ (0x78 ^ 0x52);
        intConstants[20] = 0x9a ^ 0x89;
        // Java binds + and - tighter than ^, so each side of the ^ is summed first and the two
        // sums are XORed afterwards.
        intConstants[21] = 94 + 62 - 52 + 32 ^ 59 + 11 - 26 + 112;
        intConstants[22] = 0xca ^ 0x81 ^ (0x1e ^ 0x40);
        intConstants[23] = 0xb0 ^ 0xa6;
        intConstants[24] = 0xd0 ^ 0xc7;
        intConstants[25] = 0xbe ^ 0xa6;
        intConstants[26] = 1 ^ 0x63 ^ (0x2c ^ 0x57);
        intConstants[27] = 0x4c ^ 0xe ^ (0xc9 ^ 0x91);
        intConstants[28] = 0x60 ^ 0x6f ^ (0x2b ^ 0x3f);
        intConstants[29] = 0x47 ^ 0x5b;
        intConstants[30] = 180 + 93 - 270 + 217 ^ 64 + 80 - 70 + 119;
        intConstants[31] = 0x59 ^ 0x47;
        intConstants[32] = 0x54 ^ 0x4b;
        intConstants[33] = 0x54 ^ 0x74;
        intConstants[34] = 205 + 67 - 210 + 164 ^ 19 + 163 - -7 + 6;
        intConstants[35] = 0x3b ^ 0x6c ^ (0x4b ^ 0x3e);
        intConstants[36] = 183 + 64 - 228 + 206 ^ 90 + 176 - 229 + 157;
        intConstants[37] = 0xd ^ 0x29;
        intConstants[38] = 0xbc ^ 0xa3 ^ (0x10 ^ 0x2a);
        intConstants[39] = 94 + 107 - 189 + 139 ^ 71 + 117 - 130 + 119;
        intConstants[40] = 0x9d ^ 0xba;
        intConstants[41] = 0xed ^ 0xc5;
        intConstants[42] = 0x4d ^ 0 ^ (0xcd ^ 0xa9);
        intConstants[43] = 0x9d ^ 0xb7;
        intConstants[44] = 0x6b ^ 0x40;
        intConstants[45] = 0x13 ^ 0x3f;
        intConstants[46] = 0x1b ^ 0x54 ^ (0xd2 ^ 0xb0);
        intConstants[47] = 0xea ^ 0xc4;
        intConstants[48] = 140 + 36 - 119 + 125 ^ 93 + 62 - 48 + 46;
        intConstants[49] = 128 + 94 - 120 + 87 ^ 132 + 9 - 11 + 11;
        intConstants[50] = 0x44 ^ 0x4c ^ (0x4b ^ 0x72);
        intConstants[51] = 0x1e ^ 0x42 ^ (0x3d ^ 0x53);
        intConstants[52] = 0x6d ^ 0x35 ^ (0xcc ^ 0xa7);
        intConstants[53] = 0x46 ^ 0x72;
        intConstants[54] = 108 + 108 - 155 + 97 ^ 92 + 16 - 25 + 88;
        intConstants[55] = 0x7d ^ 0 ^ (0xdb ^ 0x90);
        intConstants[56] = 84 + 9 - -7 + 58 ^ 153 + 68 - 92 + 40;
        intConstants[57] = 0x4a ^ 0x72;
        intConstants[58] = 0x18 ^ 0x21;
        intConstants[59] = 0xc4 ^ 0xa8 ^ (0x28 ^ 0x7e);
        intConstants[60] = 0x76 ^ 0x4d;
        intConstants[61] = 127 + 23 - 57 + 88 ^ 59 + 19 - 42 + 101;
        intConstants[62] = 170 + 138 - 200 + 78 ^ 56 + 112 - 133 + 100;
        intConstants[63] = 54 + 14 - 66 + 149 ^ 88 + 12 - 33 + 102;
        intConstants[64] = 0xfb ^ 0xc4;
        intConstants[65] = 0xe ^ 0x4e;
        intConstants[66] = 0x37 ^ 0x76;
        intConstants[67] = 0x28 ^ 0xa ^ (0xe8 ^ 0x88);
        intConstants[68] = 179 + 65 - 183 + 187 ^ 58 + 147 - 47 + 29;
        intConstants[69] = 107 + 192 - 130 + 47 ^ 48 + 115 - 68 + 61;
        intConstants[70] = 0x71 ^ 0x34;
        intConstants[71] = 0x51 ^ 0x17;
        intConstants[72] = 0x4a ^ 0x2e ^ (0x5a ^ 0x79);
        intConstants[73] = 0x77 ^ 0x3f;
        intConstants[74] = 224 + 76 - 298 + 226 ^ 49 + 47 - 33 + 110;
        intConstants[75] = 0x19 ^ 0x53;
        intConstants[76] = 0x58 ^ 0x13;
        intConstants[77] = 0xff ^ 0xb3;
        intConstants[78] = 0x13 ^ 0x35 ^ (0x16 ^ 0x7d);
        intConstants[79] = 0x5a ^ 0x6e ^ (0x5a ^ 0x20);
        intConstants[80] = 0x51 ^ 0x1e;
        intConstants[81] = 244 + 181 - 275 + 105 ^ 83 + 152 - 73 + 13;
        intConstants[82] = 0x91 ^ 0xc0;
        intConstants[83] = 0x6f ^ 0x3d;
        intConstants[84] = 5 ^ 0x56;
        intConstants[85] = 0x26 ^ 0x23 ^ (0x3b ^ 0x6a);
        intConstants[86] = 0x72 ^ 0x27;
        intConstants[87] = 0xdf ^ 0x89;
        intConstants[88] = 0x3e ^ 0x16 ^ 3 + 8 - -45 + 71;
        intConstants[89] = 0x9c ^ 0xa9 ^ (0x6d ^ 0);
        intConstants[90] = 44 + 88 - 130 + 154 ^ 54 + 146 - 140 + 137;
        intConstants[91] = 0x41 ^ 0x1b;
        intConstants[92] = 113 + 13 - 56 + 158 ^ 163 + 46 - 71 + 53;
        intConstants[93] = 0x31 ^ 0x6d;
        intConstants[94] = 16 + 113 - 101 + 173 ^ 147 + 116 - 142 + 27;
        intConstants[95] = 0x4e ^ 0x10;
        intConstants[96] = 135 + 145 - 180 + 53 ^ 76 + 94 - 51 + 79;
        intConstants[97] = 0xdc ^ 0xbc;
        intConstants[98] = 0xa9 ^ 0xb1 ^ (0x5e ^ 0x27);
        intConstants[99] = 22 + 179 - 139 + 177 ^ 86 + 5 - -33 + 17;
        intConstants[100] = 0x7a ^ 0x19;
        intConstants[101] = 1 ^ 8 ^ (0x10 ^ 0x7d);
        intConstants[102] = 0xcf ^ 0xaa;
        intConstants[103] = 0x62 ^ 1 ^ (0xbe ^ 0xbb);
        intConstants[104] = 0x51 ^ 0x36;
        intConstants[105] = 0xed ^ 0x85;
        intConstants[106] = 0x52 ^ 0x63 ^ (0xd6 ^ 0x8e);
        intConstants[107] = 0x59 ^ 0x5c ^ (0x20 ^ 0x4f);
        intConstants[108] = 0x4a ^ 0x28 ^ (0x55 ^ 0x5c);
        intConstants[109] = 182 + 110 - 263 + 193 ^ 107 + 42 - 34 + 63;
        intConstants[110] = 160 + 221 - 246 + 101 ^ 27 + 53 - 45 + 94;
        intConstants[111] = 0xaf ^ 0xc1;
        intConstants[112] = 0xe9 ^ 0x86;
        intConstants[113] = 92 + 23 - 63 + 198 ^ 51 + 111 - 136 + 112;
        intConstants[114] = 0xa7 ^ 0xb3 ^ (0x25 ^ 0x40);
        intConstants[115] = 0x76 ^ 4;
        intConstants[116] = 0x27 ^ 0x54;
        intConstants[117] = 0xfa ^ 0x8e;
        intConstants[118] = 0x51 ^ 0x24;
        intConstants[119] = 0x34 ^ 0x42;
        intConstants[120] = 0x6d ^ 0x34 ^ (0x89 ^ 0xa7);
        intConstants[121] = 0xc4 ^ 0xbc;
        intConstants[122] = 0xe3 ^ 0x9a;
        intConstants[123] = 0x3c ^ 0x46;
        intConstants[124] = 0xde ^ 0xc2 ^ (0x22 ^ 0x45);
        intConstants[125] = 0x57 ^ 0x2b;
        intConstants[126] = 0x57 ^ 0x2a;
        intConstants[127] = 0x40 ^ 0x3e;
        intConstants[128] = 77 + 60 - 54 + 44;
        intConstants[129] = (0x4e ^ 0x21) + (0x52 ^ 0x65) - (0xe3 ^ 0x9f) + (0xeb ^ 0xbd);
        intConstants[130] = (0x43 ^ 0x1f) + (0x55 ^ 0x38) - (0x45 ^ 0xe) + "   ".length();
        intConstants[131] = (0x4e ^ 0xb) + (0x21 ^ 0x66) - (0x5e ^ 0x49) + (0x35 ^ 0x38);
        intConstants[132] = (0xf7 ^ 0xc7) + (0x30 ^ 0x5d) - (0x38 ^ 0x40) + (0x76 ^ 0x28);
        // Subtracting a negated term adds it, so - -(x) has the same effect as + x.
        intConstants[133] = (0xad ^ 0xb8) + (0x90 ^ 0xae) - -(0x94 ^ 0x9d) + (0x24 ^ 0xc);
        intConstants[134] = 16 + 59 - 28 + 86;
        intConstants[135] = 84 + 97 - 111 + 64;
        intConstants[136] = (0x29 ^ 0xb) + (0x4f ^ 0x67) - -(0x12 ^ 0xe) + (0x17 ^ 0x35);
        intConstants[137] = (0x5f ^ 0x6c) + (0x11 ^ 4) - -(0x59 ^ 0x65) + (0x83 ^ 0x86);
        intConstants[138] = 5 + 0 - -28 + 105;
        intConstants[139] = (0x18 ^ 0x29) + (78 + 74 - 99 + 85) - (160 + 106 - 238 + 137) + (0x4a ^ 0x3f);
        intConstants[140] = 64 + 113 - 40 + 3;
    }

    private static void initStrings() {
        // The table's length comes from the last int entry, so every store below must use an index
        // smaller than that value.
        strings = new String[intConstants[140]];
        // Each slot is filled by one of three decoders chosen per entry. desDecrypt and
        // cipherDecrypt catch every exception and return null, so their failures leave a null
        // slot. xorDecode has no catch, so a failure there escapes the static initialiser.
        strings[intConstants[0]] = xorDecode("", "");
        strings[intConstants[1]] = xorDecode("", "");
        strings[intConstants[2]] = desDecrypt("", "");
        strings[intConstants[3]] = cipherDecrypt("", "");
        strings[intConstants[4]] = xorDecode("", "");
        strings[intConstants[6]] = cipherDecrypt("", "");
        strings[intConstants[7]] = desDecrypt("", "");
        strings[intConstants[8]] = cipherDecrypt("", "");
        strings[intConstants[9]] = desDecrypt("", "");
        strings[intConstants[10]] = desDecrypt("", "");
        strings[intConstants[11]] = cipherDecrypt("", "");
        strings[intConstants[12]] = cipherDecrypt("", "");
        strings[intConstants[13]] = cipherDecrypt("", "");
        strings[intConstants[14]] = xorDecode("", "");
        strings[intConstants[15]] = cipherDecrypt("", "");
        strings[intConstants[16]] = desDecrypt("", "");
        strings[intConstants[17]] = xorDecode("", "");
        strings[intConstants[18]] = xorDecode("", "");
        strings[intConstants[19]] = cipherDecrypt("", "");
        strings[intConstants[20]] = desDecrypt("", "");
        strings[intConstants[21]] = xorDecode("", "");
        strings[intConstants[22]] = cipherDecrypt("", "");
        strings[intConstants[23]] = xorDecode("", "");
        strings[intConstants[24]] = xorDecode("", "");
        strings[intConstants[25]] = desDecrypt("", "");
        strings[intConstants[26]] = desDecrypt("", "");
        strings[intConstants[27]] = xorDecode("", "");
        strings[intConstants[28]] = desDecrypt("", "");
        strings[intConstants[29]] = desDecrypt("", "");
        strings[intConstants[30]] = desDecrypt("", "");
        strings[intConstants[31]] = desDecrypt("", "");
        strings[intConstants[32]] = cipherDecrypt("", "");
        strings[intConstants[33]] = xorDecode("", "");
        strings[intConstants[34]] = xorDecode("", "");
        strings[intConstants[35]] = cipherDecrypt("", "");
        strings[intConstants[36]] = xorDecode("", "");
        strings[intConstants[37]] = desDecrypt("", "");
        strings[intConstants[38]] = desDecrypt("", "");
        strings[intConstants[39]] = xorDecode("", "");
        strings[intConstants[40]] = desDecrypt("", "");
        strings[intConstants[41]] = xorDecode("", "");
        strings[intConstants[42]] = cipherDecrypt("", "");
        strings[intConstants[43]] = cipherDecrypt("", "");
        strings[intConstants[44]] = desDecrypt("", "");
        strings[intConstants[45]] = desDecrypt("", "");
        strings[intConstants[46]] = desDecrypt("", "");
        strings[intConstants[47]] = xorDecode("", "");
        strings[intConstants[48]] = cipherDecrypt("", "");
        strings[intConstants[49]] = desDecrypt("", "");
        strings[intConstants[50]] = desDecrypt("", "");
        strings[intConstants[51]] = desDecrypt("", "");
        strings[intConstants[52]] = desDecrypt("", "");
        strings[intConstants[53]] = desDecrypt("", "");
        strings[intConstants[54]] = xorDecode("", "");
        strings[intConstants[55]] = xorDecode("", "");
        strings[intConstants[56]] = xorDecode("", "");
        strings[intConstants[57]] = desDecrypt("", "");
        strings[intConstants[58]] = xorDecode("", "");
        strings[intConstants[59]] = cipherDecrypt("", "");
        strings[intConstants[60]] = xorDecode("", "");
        strings[intConstants[61]] = xorDecode("", "");
        strings[intConstants[62]] = cipherDecrypt("", "");
        strings[intConstants[63]] = cipherDecrypt("", "");
        strings[intConstants[64]] = xorDecode("", "");
        strings[intConstants[65]] = desDecrypt("", "");
        strings[intConstants[66]] = desDecrypt("", "");
        strings[intConstants[67]] = desDecrypt("", "");
        strings[intConstants[68]] = cipherDecrypt("", "");
        strings[intConstants[69]] = cipherDecrypt("", "");
        strings[intConstants[70]] = xorDecode("", "");
        strings[intConstants[71]] = xorDecode("", "");
        strings[intConstants[72]] = xorDecode("", "");
        strings[intConstants[73]] = desDecrypt("", "");
        strings[intConstants[74]] = cipherDecrypt("", "");
        strings[intConstants[75]] = desDecrypt("", "");
        strings[intConstants[76]] = xorDecode("", "");
        strings[intConstants[77]] = desDecrypt("", "");
        strings[intConstants[78]] = xorDecode("", "");
        strings[intConstants[79]] = cipherDecrypt("", "");
        strings[intConstants[80]] = cipherDecrypt("", "");
        strings[intConstants[81]] = xorDecode("", "");
        strings[intConstants[82]] = desDecrypt("", "");
        strings[intConstants[83]] = xorDecode("", "");
        strings[intConstants[84]] = desDecrypt("", "");
        strings[intConstants[85]] = cipherDecrypt("", "");
        strings[intConstants[86]] = xorDecode("", "");
        strings[intConstants[87]] = cipherDecrypt("", "");
        strings[intConstants[88]] = xorDecode("", "");
        strings[intConstants[89]] = xorDecode("", "");
        strings[intConstants[90]] = desDecrypt("", "");
        strings[intConstants[91]] = xorDecode("", "");
        strings[intConstants[92]] = desDecrypt("", "");
        strings[intConstants[93]] = cipherDecrypt("", "");
        strings[intConstants[94]] = xorDecode("", "");
        strings[intConstants[95]] = desDecrypt("", "");
        strings[intConstants[96]] = cipherDecrypt("", "");
        strings[intConstants[97]] = cipherDecrypt("", "");
        strings[intConstants[98]] = xorDecode("", "");
        strings[intConstants[99]] = desDecrypt("", "");
        strings[intConstants[100]] = xorDecode("", "");
        strings[intConstants[101]] = xorDecode("", "");
        strings[intConstants[102]] = xorDecode("", "");
        strings[intConstants[103]] = cipherDecrypt("", "");
        strings[intConstants[104]] = cipherDecrypt("", "");
        strings[intConstants[105]] = xorDecode("", "");
        strings[intConstants[106]] = xorDecode("", "");
        strings[intConstants[107]] = xorDecode("", "");
        strings[intConstants[108]] = desDecrypt("", "");
        strings[intConstants[109]] = cipherDecrypt("", "");
        strings[intConstants[110]] = cipherDecrypt("", "");
        strings[intConstants[111]] = xorDecode("", "");
        strings[intConstants[112]] = desDecrypt("", "");
        strings[intConstants[113]] = desDecrypt("", "");
        strings[intConstants[114]] = cipherDecrypt("", "");
        strings[intConstants[115]] = cipherDecrypt("", "");
        strings[intConstants[116]] = xorDecode("", "");
        strings[intConstants[117]] = cipherDecrypt("", "");
        strings[intConstants[118]] = desDecrypt("", "");
        strings[intConstants[119]] = desDecrypt("", "");
        strings[intConstants[120]] = desDecrypt("", "");
        strings[intConstants[121]] = cipherDecrypt("", "");
        strings[intConstants[122]] = desDecrypt("", "");
        strings[intConstants[123]] = xorDecode("", "");
        strings[intConstants[124]] = xorDecode("", "");
        strings[intConstants[125]] = cipherDecrypt("", "");
        strings[intConstants[126]] = xorDecode("", "");
        strings[intConstants[127]] = cipherDecrypt("", "");
        strings[intConstants[128]] = xorDecode("", "");
        strings[intConstants[129]] = xorDecode("", "");
        strings[intConstants[130]] = cipherDecrypt("", "");
        strings[intConstants[131]] = desDecrypt("", "");
        strings[intConstants[132]] = cipherDecrypt("", "");
        strings[intConstants[133]] = desDecrypt("", "");
        strings[intConstants[134]] = cipherDecrypt("", "");
        strings[intConstants[135]] = xorDecode("", "");
        // This slot is filled out of sequence. The names block reads it for the entry at
        // intConstants[131].
        strings[intConstants[5]] = xorDecode("", "");
        strings[intConstants[136]] = cipherDecrypt("", "");
        strings[intConstants[137]] = xorDecode("", "");
        strings[intConstants[138]] = desDecrypt("", "");
        strings[intConstants[139]] = xorDecode("", "");
    }

    /**
     * Base64-decodes the input and decrypts it with DES. The key is taken from a digest of the key
     * text, and the plain bytes are read as UTF-8. Any exception prints a stack trace and yields
     * null, so callers must tolerate null results rather than expect an exception.
     */
    private static String desDecrypt(String encoded, String key) {
        try {
            // DES keys are 8 bytes, so the digest is truncated
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            // Base64 decoding runs before decryption, and doFinal processes the whole decoded
            // buffer in one call.
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Follows the same steps as desDecrypt, except that the whole digest becomes the key with no
     * cut to 8 bytes. The key spec and the cipher also take their own algorithm names. Errors
     * likewise print a stack trace and return null.
     */
    private static String cipherDecrypt(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes the input to UTF-8 text. Each character is then XORed with the key character
     * at its position modulo the key length. Example: with a 3-character key, a 5-character text
     * uses key positions 0, 1, 2, 0, 1. Malformed Base64 throws IllegalArgumentException to the
     * caller, because nothing here catches it.
     */
    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder()
                .decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : encoded.toCharArray()) {
            // XOR works on 16-bit char values, and the cast keeps the result a char. Applying the
            // same key a second time restores the input. Example: 0x41 ^ 0x20 gives 0x61, and 0x61
            // ^ 0x20 gives 0x41 back.
            decoded.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(decoded);
    }

    /**
     * Returns true only when this call issued an interaction, either on the ground item or on an
     * inventory item; false means nothing was done. The checks run in a fixed order: player in
     * room, plugin cleared, a best item exists, item in room, attacker over the item, then value
     * and inventory space.
     */
    @Override
    public boolean run() {
        // The NPC filter lambda captures this variable, so it must stay effectively final.
        Player local = Players.getLocal();

        // Leaving the room switches looting off before any other check, so an enabled flag left
        // from inside the room is cleared.
        if (!config.room().getArea().contains(local)) {
            loot.setEnabled(false);
            return false;
        }

        // This early return leaves the loot flag as the previous call set it, unlike the other
        // declining paths.
        if (plugin.isCleared()) {
            return false;
        }

        // findBestGroundItem returns an Optional. An empty one becomes null here and is treated as
        // a case with no loot.
        TileItem bestItem = loot.findBestGroundItem().orElse(null);
        if (bestItem == null) {
            loot.setEnabled(false);
            return false;
        }

        // The best item is ignored when it lies outside the configured area, so the task acts only
        // on items inside the room.
        if (!config.room().getArea().contains(bestItem)) {
            loot.setEnabled(false);
            return false;
        }

        // Matches an attackable NPC whose name contains strings[4] and whose interaction target is
        // this player. The target is compared by reference with the object from
        // Players.getLocal().
        NPC attacker = Combat.getAttackableNPC((n) -> {
            return n.getName().contains(strings[4]) && n.getInteracting() == local;
        });
        // Declines while the item lies inside that NPC's world area. When no such NPC exists, this
        // check passes.
        if (attacker != null && attacker.getWorldArea().contains(bestItem)) {
            loot.setEnabled(false);
            return false;
        }

        // Stack value is unit price times quantity, and a value at or below the threshold counts
        // as cheap. Example: price 30 with quantity 10 and threshold 500 gives 300, which is
        // cheap. Quantity 20 gives 600, which skips this block and is looted as valuable.
        if (Prices.getItemPrice(bestItem.getId()) * bestItem.getQuantity() <= config.lootValue()) {
            // Cheap stackables that still fit are picked up like valuable loot
            boolean roomForStack = !Inventory.isFull() || Inventory.contains(bestItem.getId());
            // A cheap item leaves this block only when it is stackable and has room. Example: with
            // a full inventory that already holds the same stackable id, roomForStack is true, so
            // control falls through to the full-inventory branch below, which acts on an inventory
            // item instead of the ground stack.
            if (!roomForStack || !bestItem.isStackable()) {
                // The free-slot test is stricter than roomForStack, since a non-stackable or
                // unplaceable item needs an empty slot. An unwanted cheap item is declined even
                // when space exists.
                if (loot.isWanted(bestItem) && !Inventory.isFull()) {
                    loot.setEnabled(true);
                    // This path uses the strings[2] action, while valuable loot below uses
                    // strings[1].
                    bestItem.interact(strings[2]);
                    return true;
                }

                loot.setEnabled(false);
                return false;
            }
        }

        // Reached for loot above the value threshold, or for a cheap stackable with room. The flag
        // goes on before either action below.
        loot.setEnabled(true);
        // With no free slot, the first inventory item offering the strings[3] action is chosen and
        // strings[0] is invoked on it. The ground item is not touched on this call.
        if (Inventory.isFull()) {
            Item held = Inventory.getFirst((item) -> {
                return item.hasAction(strings[3]);
            });
            // When no item offers that action, the method declines, but the flag stays on from the
            // line above.
            if (held == null) {
                return false;
            }
            held.interact(strings[0]);
            return true;
        }

        // A slot is free, so the method acts on the ground item with strings[1] and reports that
        // an action was issued.
        bestItem.interact(strings[1]);
        return true;
    }
}
