/*
 * Drives the mod's tick handler, trade refund and inventory-screen hint through the net.minecraft
 * test classes and checks the results. JUnit builds a new instance per test, so each test starts
 * with one server holding one player and an empty inventory, then fills slots directly or through
 * wear. server.tick() runs every handler registered on END_SERVER_TICK, so the mod must be
 * initialised by LoaderSessionListener before this class loads. onTakeItem and render have empty
 * bodies here, so the refunds and draw calls the tests expect come from the mixins launch() weaves
 * into those classes.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Optional;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

/** Each job through the mod as the loader joined it: the server tick ExampleMod registered, and the woven mixins. */
class TrimEffectsTest {
    private final MinecraftServer server = new MinecraftServer();
    private final class_3222 player = new class_3222();
    private final class_1661 inventory = player.method_31548();

    TrimEffectsTest() {
        // Adding the player to the server's list is what lets the tick handler reach this
        // inventory.
        server.method_3760().method_14571().add(player);
    }

    /**
     * The constructor sets max damage from the item's base, 100; a null trim leaves the trim
     * component unset instead of storing null.
     */
    private static class_1799 armor(class_8053 trim) {
        class_1799 stack = new class_1799(new class_1738("armor", 100));
        if (trim != null) stack.method_57379(class_9334.field_49607, trim);
        return stack;
    }

    /**
     * Null passes through so wear can place untrimmed armor; any other material becomes a trim
     * keyed minecraft:<material>.
     */
    private static class_8053 trim(String material) {
        return material == null ? null : class_8053.of("minecraft", material);
    }

    private void wear(String... materials) {
        // Slots 36 to 39 are the ones method_5661 reports as worn, and only as many slots as
        // materials given are overwritten.
        for (int i = 0; i < materials.length; i++) inventory.set(36 + i, armor(trim(materials[i])));
    }

    @Test
    void ironTrimTriplesDurabilityOnceAndRevertsWithoutIt() {
        class_1799 stack = armor(trim("iron"));
        stack.method_7974(40);
        inventory.set(5, stack);
        server.tick();
        // Max goes from 100 to 300, three times the base, and the expected damage is 180; the
        // second tick must leave both unchanged.
        assertEquals("300/180", stack.method_7936() + "/" + stack.method_7919());
        server.tick();
        assertEquals("300/180", stack.method_7936() + "/" + stack.method_7919());
        // Swapping to gold must put back the original 100 max and 40 damage.
        stack.method_57379(class_9334.field_49607, trim("gold"));
        server.tick();
        assertEquals("100/40", stack.method_7936() + "/" + stack.method_7919());
    }

    @Test
    void lapisTrimAllowsOneLevelPastMaxOnlyWhenMaxIsAboveOne() {
        class_6880<class_1887> protection = new class_6880<>(new class_1887(4), Optional.empty());
        class_6880<class_1887> mending = new class_6880<>(new class_1887(1), Optional.empty());
        // Protection has max level 4 and mending max 1; both stacks get levels 7 and 3, each above
        // its max.
        class_9304.class_9305 builder = new class_9304.class_9305(class_9304.field_49385);
        builder.method_57547(protection, 7);
        builder.method_57547(mending, 3);
        class_1799 lapis = armor(trim("lapis")), plain = armor(null);
        lapis.method_57379(class_9334.field_49633, builder.method_57549());
        plain.method_57379(class_9334.field_49633, builder.method_57549());
        inventory.set(0, lapis);
        inventory.set(1, plain);
        server.tick();
        class_9304 onLapis = lapis.method_57824(class_9334.field_49633), onPlain = plain.method_57824(class_9334.field_49633);
        // With lapis, protection drops to 5, one past its max of 4, but mending stays at 1 since
        // its max is not above one; without the trim, both drop to their max, 4 and 1.
        assertEquals(List.of(5, 1, 4, 1), List.of(onLapis.method_57536(protection), onLapis.method_57536(mending),
            onPlain.method_57536(protection), onPlain.method_57536(mending)));
    }

    /**
     * The refund is the change in emeralds held across one onTakeItem call on a new output slot;
     * the taken item is always a book, so only the offer decides the result.
     */
    private int emeraldsRefunded(class_1914 offer) {
        int before = emeraldsHeld();
        class_1725 merchant = new class_1725();
        merchant.offer = offer;
        new class_1727(merchant).onTakeItem(player, new class_1799(new class_1792("book", 0)));
        return emeraldsHeld() - before;
    }

    private int emeraldsHeld() {
        // Dropped stacks are summed whatever their item, so an emerald refund that overflowed to a
        // drop still counts.
        int held = player.dropped.stream().mapToInt(class_1799::method_7947).sum();
        for (int i = 0; i < 36; i++) if (inventory.method_5438(i).method_31574(class_1802.field_8687)) held += inventory.method_5438(i).method_7947();
        return held;
    }

    private static class_1914 cost(class_1792 item, int count) {
        return new class_1914(new class_1799(item, count));
    }

    @Test
    void emeraldTrimRefundsTheCostLessHalfWithOnePaid() {
        wear("gold", "emerald");
        // A cost of 5 emeralds gives back 3 and a cost of 1 gives none; one emerald piece among
        // the worn ones is enough.
        assertEquals(3, emeraldsRefunded(cost(class_1802.field_8687, 5)));
        assertEquals(0, emeraldsRefunded(cost(class_1802.field_8687, 1)));
        assertEquals(0, emeraldsRefunded(cost(class_1802.field_8603, 5)));
        assertEquals(0, emeraldsRefunded(null));
        wear("gold", "gold");
        assertEquals(0, emeraldsRefunded(cost(class_1802.field_8687, 5)));
    }

    @Test
    void refundThatDoesNotFitIsDropped() {
        wear("emerald");
        // Filling every main slot with a full stack of another item leaves no room, so all 3
        // refunded emeralds must land in dropped.
        for (int i = 0; i < 36; i++) inventory.set(i, new class_1799(class_1802.field_8603, 64));
        assertEquals(3, emeraldsRefunded(cost(class_1802.field_8687, 5)));
        assertEquals(3, player.dropped.get(0).method_7947());
    }

    /** What the inventory screen draws with the mouse inside the hint box, or just right of it. */
    private List<String> hint(boolean hovered) {
        // The screen's client field is this shared instance, so it is pointed at the test's player
        // first.
        class_310.method_1551().field_1724 = player;
        class_490 screen = new class_490(player);
        // Slot 40 sits at column 4, row 4 of the 18 px grid, so x = 100 + 80 = 180 and y = 50 + 80
        // - 18 = 112.
        class_1735 offhand = screen.field_2797.field_7761.get(40);
        int x = screen.field_2776 + offhand.field_7873, y = screen.field_2800 + offhand.field_7872 - 18;
        class_332 context = new class_332();
        // x+15 is the last pixel inside the 16 px box and x+16 the first outside, which toggles
        // the tooltip.
        screen.render(context, x + (hovered ? 15 : 16), y + 8, 0);
        // Coordinates relative to the box, 18 px above the offhand slot.
        return context.drawn.stream().map(call -> call.replace(x + "," + y + " " + (x + 16) + "," + (y + 16), "box")
            .replace(x + "," + y, "x,y").replace((x + 8) + "," + (y + 4), "x+8,y+4")).toList();
    }

    @Test
    void inventoryHintShowsTheTrimSharedByAllFourWornPieces() {
        wear("iron", "iron", "iron", "iron");
        List<String> drawn = List.of("fill box #c0101010", "border x,y 16x16 #ff8b8b8b", "item iron_block x,y",
            "tooltip Time and battle leaves little more than a scratch.");
        assertEquals(drawn, hint(true));
        assertEquals(drawn.subList(0, 3), hint(false));
    }

    @Test
    void inventoryHintShowsQuestionMarkForPartialOrUnlistedAndNothingWithoutTrim() {
        // Three iron and one bare piece give a question mark with a tooltip, four resin give one
        // without, and four bare pieces draw nothing.
        wear("iron", "iron", null, "iron");
        assertEquals(List.of("fill box #c0101010", "border x,y 16x16 #ff8b8b8b", "text ? x+8,y+4",
            "tooltip There is more to this world than cosmetics."), hint(true));
        wear("resin", "resin", "resin", "resin");
        assertEquals(List.of("fill box #c0101010", "border x,y 16x16 #ff8b8b8b", "text ? x+8,y+4"), hint(true));
        wear(null, null, null, null);
        assertEquals(List.of(), hint(true));
    }

    @Test
    void trimQueriesReadTheTrimComponent() {
        // Matching goes by registry key: lapis and lapis_lazuli under minecraft count, another
        // namespace does not, and an entry with no key fails.
        assertTrue(TrimUtils.hasLapisTrim(armor(trim("lapis"))));
        assertTrue(TrimUtils.hasLapisTrim(armor(trim("lapis_lazuli"))));
        assertFalse(TrimUtils.hasLapisTrim(armor(class_8053.of("other", "lapis"))));
        assertFalse(TrimUtils.hasLapisTrim(armor(new class_8053(new class_6880<>("lapis", Optional.empty())))));
        assertTrue(TrimUtils.hasIronTrim(armor(trim("iron"))));
        assertFalse(TrimUtils.hasIronTrim(armor(trim("lapis"))));
        assertFalse(TrimUtils.playerHasAnyLapisTrim(player));
        inventory.set(20, armor(trim("lapis")));
        assertTrue(TrimUtils.playerHasAnyLapisTrim(player));
        assertFalse(TrimUtils.playerHasAnyLapisTrim(null));
    }
}
