/*
 * Checks one pack rule by rule: non-empty identifier, then non-empty name, then a sticker count
 * within 3..30, then that each sticker file opens from the assets under identifier/. The first
 * broken rule throws an IllegalStateException, so later rules go unchecked.
 */
package com.milavia.chatstickers.collection.page.sticker;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;

/**
 * Checks that a loaded pack can be shown.
 */
public class StickerPackValidator {
    static final int STICKER_COUNT_MIN = 3;
    /**
     * Both bounds are inclusive: 3 and 30 pass, 2 and 31 throw.
     */
    static final int STICKER_COUNT_MAX = 30;

    /**
     * Returns when the pack is usable, else throws an IllegalStateException naming the pack and
     * the broken rule.
     */
    public static void verifyStickerPackValidity(Context context, StickerPack stickerPack) {
        if (TextUtils.isEmpty(stickerPack.identifier)) {
            // Names the pack by its name, since its identifier is the empty field.
            throw new IllegalStateException("sticker pack identifier is empty, pack: " + stickerPack.name);
        }
        if (TextUtils.isEmpty(stickerPack.name)) {
            throw new IllegalStateException("sticker pack name is empty, pack: " + stickerPack.identifier);
        }
        int count = stickerPack.stickers.size();
        if (count < STICKER_COUNT_MIN || count > STICKER_COUNT_MAX) {
            throw new IllegalStateException("sticker pack " + stickerPack.identifier + " has " + count
                    + " stickers, allowed " + STICKER_COUNT_MIN + " to " + STICKER_COUNT_MAX);
        }
        for (String sticker : stickerPack.stickers) {
            try {
                // Opening and closing at once only proves the asset exists; the IOException
                // becomes the cause of the thrown exception.
                context.getAssets().open(stickerPack.identifier + "/" + sticker).close();
            } catch (IOException e) {
                throw new IllegalStateException("sticker pack " + stickerPack.identifier + " misses sticker " + sticker, e);
            }
        }
    }
}
