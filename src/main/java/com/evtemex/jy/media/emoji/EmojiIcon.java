/*
 * Holds one emoji as its UTF-16 text plus a display name, and lets Android pass it between
 * components by flattening both strings into a Parcel and rebuilding them through CREATOR.
 */
package com.evtemex.jy.media.emoji;

import android.os.Parcel;
import android.os.Parcelable;

public class EmojiIcon implements Parcelable {

    public final String surrogates;
    public final String name;

    EmojiIcon(String emoji, String name) {
        this.surrogates = emoji;
        this.name = name;
    }

    private EmojiIcon(Parcel in) {
        this.surrogates = in.readString();
        this.name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the order in which the Parcel constructor reads, surrogates
        // then name, or the two fields come back swapped.
        dest.writeString(surrogates);
        dest.writeString(name);
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<EmojiIcon> CREATOR = new Creator<EmojiIcon>() {
        public EmojiIcon createFromParcel(Parcel source) {
            return new EmojiIcon(source);
        }

        public EmojiIcon[] newArray(int size) {
            return new EmojiIcon[size];
        }
    };

}
