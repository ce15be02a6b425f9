/*
 * Value holder for one pack: its identifier (asset folder), display name and sticker file names.
 * It is Parcelable so it can travel as an intent extra, and writeToParcel and the private Parcel
 * constructor must handle the fields in the same order.
 */
package com.milavia.chatstickers.collection.page.sticker;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One sticker pack of assets/contents.json. Its sticker images lie in the asset folder named by
 * identifier.
 */
public class StickerPack implements Parcelable {
    public final String identifier;
    public final String name;
    /**
     * File names relative to the identifier folder; the constructor keeps the given list reference
     * as is.
     */
    public final List<String> stickers;

    public StickerPack(String identifier, String name, List<String> stickers) {
        this.identifier = identifier;
        this.name = name;
        this.stickers = stickers;
    }

    private StickerPack(Parcel in) {
        // Reads in the order writeToParcel writes: identifier, name, then the list; any other
        // order would swap the two strings.
        this(in.readString(), in.readString(), in.createStringArrayList());
    }

    public static final Creator<StickerPack> CREATOR = new Creator<StickerPack>() {
        @Override
        public StickerPack createFromParcel(Parcel in) {
            return new StickerPack(in);
        }

        @Override
        public StickerPack[] newArray(int size) {
            return new StickerPack[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero: the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identifier);
        dest.writeString(name);
        dest.writeStringList(stickers);
    }
}
