package shaman.tasks;

import gg.normetro.api.InventorySetup;
import gg.normetro.pvm.SquireShamanConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.NPC;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;

@Singleton
public class ShamanHelper {
    public static final int TARGET_ANIMATION = 7152;
    public static final int SECONDARY_ANIMATION = 7157;
    public static final int HAZARD_ANIMATION = 7159;

    @Inject
    private SquireShamanConfig config;

    public static final WorldArea spawnAreaWest = new WorldArea(1289, 10093, 8, 8, 0);
    public static final WorldArea spawnAreaMiddle = new WorldArea(1309, 10093, 8, 8, 0);
    public static final WorldArea spawnAreaEast = new WorldArea(1326, 10093, 8, 8, 0);
    public static final WorldPoint spawnPointWest = new WorldPoint(1289, 10094, 0);
    public static final WorldPoint spawnPointMiddle = new WorldPoint(1309, 10094, 0);
    public static final WorldPoint spawnPointEast = new WorldPoint(1326, 10095, 0);

    public static final WorldPoint standPointWest = new WorldPoint(1292, 10096, 0);
    public static final WorldPoint standPointWestAlt = new WorldPoint(1292, 10096, 0);
    public static final WorldPoint standPointMiddle = new WorldPoint(1313, 10097, 0);

    public WorldPoint nearestPoint(WorldPoint point, NPC npc) {
        if (isNull(getNpcPoints(npc))) return null;
        return getNpcPoints(npc).stream().min(Comparator.comparingInt(p -> p.distanceTo(point))).orElse(null);
    }

    // 3x3 tile areas around every NPC that is playing the hazard animation
    public Set<List<WorldPoint>> getNpcAreas() {
        Set<List<WorldPoint>> areas = new HashSet<>();

        NPCs.getAll(npc -> npc.getName().equals(strings[2]) && isEqual(npc.getAnimation(), HAZARD_ANIMATION)).forEach(npc -> {
            WorldPoint wp = npc.getWorldLocation();
            areas.add(new WorldArea(wp.getX() - TILE, wp.getY() - TILE, NPC_AREA_SIZE, NPC_AREA_SIZE, 0)
                    .toWorldPointList());
        });

        return areas;
    }

    public boolean isSafePoint(WorldPoint point) {
        return getNpcAreas().stream()
                .noneMatch(list -> list.contains(point));
    }

    public WorldArea getPlayerArea() {
        WorldPoint wp = Players.getLocal().getWorldLocation();
        return new WorldArea(wp.getX() - TILE, wp.getY() - TILE, PLAYER_AREA_SIZE, PLAYER_AREA_SIZE, 0);
    }

    public List<WorldPoint> getNpcPoints(NPC npc) {
        if (isNull(npc)) return null;
        return npc.getWorldArea().toWorldPointList();
    }

    public boolean isPlayerInRoom() {
        return config.room().getArea().contains(Players.getLocal());
    }

    public boolean isNpcAnimating() {
        NPC npc = getNearestNpc();
        if (isNull(npc)) return isNotEqual(TARGET_ANIMATION, TARGET_ANIMATION);
        return isEqual(npc.getAnimation(), TARGET_ANIMATION);
    }

    public NPC getNearestNpc() {
        return NPCs.getNearest(npc -> npc.getName().equals(strings[1]) &&
                isSameObject(npc.getInteracting(), Players.getLocal()));
    }

    public InventorySetup buildInventorySetup() {
        InventorySetup setup = new InventorySetup()
                .add(config.food().getFoodItemId(), config.foodAmount())
                .add(config.cure().getItemId(), config.amountOfRemedies())
                .add(config.teleportItem().getItemId(), BANK_ONE_ITEM)
                .add(config.rangePotion().getItemId(), config.rangePotionAmount())
                .add(PRAYER_POTION_ID, config.prayerPotionAmount());

        if (isNonZero(config.boneCrusher() ? 1 : 0)) {
            setup.add(BONECRUSHER_ID, BANK_ONE_ITEM);
        }
        if (isNonZero(config.stamina() ? 1 : 0)) {
            setup.add(i -> isGreaterOrEqual(i.getId(), STAMINA_POTION_FIRST_ID) && isLessOrEqual(i.getId(), STAMINA_POTION_LAST_ID),
                    BANK_ONE_ITEM);
        }
        if (isNonZero(config.teleportItem().requiresStaff() ? 1 : 0)) {
            setup.add(i -> isEqual(i.getId(), DRAMEN_STAFF_ID) ||
                            isEqual(i.getId(), LUNAR_STAFF_ID),
                    BANK_ONE_ITEM);
        }
        if (isNonZero(config.alch() ? 1 : 0)) {
            if (isNonZero(config.runePouch() ? 1 : 0)) {
                setup.add(i -> i.getName().toLowerCase().contains(strings[0]),
                        BANK_ONE_ITEM);
            } else {
                setup.add(FIRE_RUNE_ID);
                setup.add(NATURE_RUNE_ID);
            }
        }

        return setup;
    }

    private static final int PRAYER_POTION_ID = 2434;
    private static final int BONECRUSHER_ID = 13116;
    private static final int FIRE_RUNE_ID = 554;
    private static final int NATURE_RUNE_ID = 561;
    private static final int DRAMEN_STAFF_ID = 772;
    private static final int LUNAR_STAFF_ID = 9084;
    private static final int STAMINA_POTION_FIRST_ID = 12625;
    private static final int STAMINA_POTION_LAST_ID = 12631;
    private static final int BANK_ONE_ITEM = 1;
    private static final int TILE = 1;
    private static final int NPC_AREA_SIZE = 3;
    private static final int PLAYER_AREA_SIZE = 3;

    private static boolean isGreaterOrEqual(int left, int right) {
        return left >= right;
    }

    private static boolean isLessOrEqual(int left, int right) {
        return left <= right;
    }

    // <editor-fold desc="String Data">
    private static String[] strings;
    private static int[] intConstants;

    static {
        initIntConstants();
        initStrings();
    }

    private static boolean isNotEqual(int left, int right) {
        return left != right;
    }

    private static boolean isEqual(int left, int right) {
        return left == right;
    }

    private static boolean isSameObject(Object left, Object right) {
        return left == right;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static void initStrings() {
        strings = new String[intConstants[1]];
        strings[intConstants[2]] = decryptBlowfish("+C6w7qOdjH46aHqXrpOROQ==", "upggq");
        strings[intConstants[0]] = decryptDes("0bfJlG2Ejq3ov1/pnwgTckHaKURsjJ/o", "Heuxv");
        strings[intConstants[12]] = decryptBlowfish("a1qe8+e0740=", "uEXrj");
    }

    private static void initIntConstants() {
        intConstants = new int[26];
        intConstants[0] = 1;
        intConstants[1] = 3;
        intConstants[2] = 0;
        intConstants[3] = 7152;
        intConstants[4] = 2434;
        intConstants[5] = 13116;
        intConstants[6] = 554;
        intConstants[7] = 561;
        intConstants[8] = 772;
        intConstants[9] = 9084;
        intConstants[10] = 12625;
        intConstants[11] = 12631;
        intConstants[12] = 2;
        intConstants[13] = 7159;
        intConstants[14] = 7157;
        intConstants[15] = 1289;
        intConstants[16] = 10093;
        intConstants[17] = 8;
        intConstants[18] = 1309;
        intConstants[19] = 1326;
        intConstants[20] = 10094;
        intConstants[21] = 10095;
        intConstants[22] = 1292;
        intConstants[23] = 10096;
        intConstants[24] = 1313;
        intConstants[25] = 10097;
    }

    private static String decryptBlowfish(String string, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(
                    MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)),
                    "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String decryptDes(String string, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(
                    Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)),
                            intConstants[17]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    // </editor-fold>

    public ShamanRoom getRoom() {
        return config.room();
    }

    // In the room, or a shaman is on the player
    public boolean isBusy() {
        return isPlayerInRoom() || getNearestNpc() != null;
    }

    public boolean shouldWalk() {
        return isPlayerInRoom() && Movement.shouldWalk();
    }
}
