/*
 * Builds one pack per rule, broken in that rule only, and checks that the thrown message names
 * both the rule and the pack. Because the validator stops at the first broken rule, each pack is
 * valid up to the rule it tests.
 */
package com.milavia.chatstickers.collection.page.sticker;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StickerPackValidatorTest {
    /**
     * All three must exist under the "momo" asset folder for the last case to reach the missing
     * 4.png.
     */
    private static final List<String> THREE = Arrays.asList("1.png", "2.png", "3.png");

    /**
     * Each part is checked on its own, and the full message is the failure text.
     */
    private static void assertRejected(StickerPack pack, String... messageParts) {
        String message = assertThrows(IllegalStateException.class,
                () -> StickerPackValidator.verifyStickerPackValidity(RuntimeEnvironment.getApplication(), pack)).getMessage();
        for (String part : messageParts) {
            assertTrue(message, message.contains(part));
        }
    }

    @Test
    public void eachBrokenRuleIsRejectedWithThePackNamed() {
        assertRejected(new StickerPack("", "MoMo", THREE), "identifier is empty", "MoMo");
        assertRejected(new StickerPack("momo", "", THREE), "name is empty", "momo");
        // Two stickers, one below the minimum of three.
        assertRejected(new StickerPack("momo", "MoMo", THREE.subList(0, 2)), "momo", "has 2 stickers");
        // Thirty-one copies, one over the maximum; the count check fires before any file is
        // opened.
        assertRejected(new StickerPack("momo", "MoMo", Collections.nCopies(31, "1.png")), "momo", "has 31 stickers");
        // Files are checked in list order, so 1.png and 2.png must open and the message names
        // 4.png.
        assertRejected(new StickerPack("momo", "MoMo", Arrays.asList("1.png", "2.png", "4.png")), "momo", "misses sticker 4.png");
    }
}
