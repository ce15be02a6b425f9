/*
 * Reads the whole of assets/contents.json into memory and decodes it as UTF-8 JSON. The root
 * object's "sticker_packs" array becomes StickerPack objects in file order, each holding its
 * identifier, name and "stickers" file names. A missing file throws IOException, and a missing key
 * or wrong type throws JSONException.
 */
package com.milavia.chatstickers.collection.page.sticker;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Reads the app's sticker packs from assets/contents.json.
 */
public class StickerPackLoader {

    /**
     * The packs in the file's order; a missing or broken file throws.
     */
    public static ArrayList<StickerPack> fetchStickerPacks(Context context) throws IOException, JSONException {
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        // Try-with-resources closes the asset stream even when a read fails.
        try (InputStream in = context.getAssets().open("contents.json")) {
            byte[] buffer = new byte[4096];
            // Copies in 4 KB chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                content.write(buffer, 0, n);
            }
        }
        // Throws JSONException if the root is not an object or has no "sticker_packs" array.
        JSONArray packs = new JSONObject(content.toString("UTF-8")).getJSONArray("sticker_packs");
        ArrayList<StickerPack> stickerPackList = new ArrayList<>();
        for (int i = 0; i < packs.length(); i++) {
            JSONObject pack = packs.getJSONObject(i);
            JSONArray files = pack.getJSONArray("stickers");
            ArrayList<String> stickers = new ArrayList<>();
            for (int j = 0; j < files.length(); j++) {
                stickers.add(files.getString(j));
            }
            // Only presence is checked here; an empty identifier or name still passes and is left
            // to StickerPackValidator.
            stickerPackList.add(new StickerPack(pack.getString("identifier"), pack.getString("name"), stickers));
        }
        return stickerPackList;
    }
}
