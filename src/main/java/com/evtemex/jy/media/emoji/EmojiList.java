/*
 * Builds a fixed catalogue of emoji once, when the class is first initialised, and hands that
 * single list to every caller. The static block appends each EmojiIcon in the order written here,
 * so code that walks getItems, such as a picker grid, shows them in that order and can refer to an
 * entry by its index.
 */
package com.evtemex.jy.media.emoji;

import java.util.ArrayList;

public class EmojiList {

    /**
     * One list instance shared by every caller of getItems; this file fills it only in the static
     * block.
     */
    private static final ArrayList<EmojiIcon> items;

    static {
        // Class initialisation finishes before any caller can reach getItems, so on first use the
        // list already holds every entry added below.
        items = new ArrayList<>();

        // Each surrogates value is a high and low surrogate pair, so String.length() reports 2
        // while codePointCount reports 1; code that measures or cuts text containing these must
        // count code points to avoid splitting one emoji in half.
        items.add(new EmojiIcon("\uD83D\uDE01", "GRINNING FACE WITH SMILING EYES"));
        items.add(new EmojiIcon("\uD83D\uDE03", "SMILING FACE WITH OPEN MOUTH"));
        items.add(new EmojiIcon("\uD83D\uDE04", "SMILING FACE WITH OPEN MOUTH AND SMILING EYES"));
        items.add(new EmojiIcon("\uD83D\uDE0A", "SMILING FACE WITH SMILING EYES"));
        items.add(new EmojiIcon("\uD83D\uDE0B", "FACE SAVOURING DELICIOUS FOOD"));
        items.add(new EmojiIcon("\uD83D\uDE0C", "RELIEVED FACE"));
        items.add(new EmojiIcon("\uD83D\uDE0D", "SMILING FACE WITH HEART-SHAPED EYES"));
        items.add(new EmojiIcon("\uD83D\uDE0F", "SMIRKING FACE"));
        items.add(new EmojiIcon("\uD83D\uDE12", "UNAMUSED FACE"));
        items.add(new EmojiIcon("\uD83D\uDE13", "FACE WITH COLD SWEAT"));
        items.add(new EmojiIcon("\uD83D\uDE14", "PENSIVE FACE"));
        items.add(new EmojiIcon("\uD83D\uDE18", "FACE THROWING A KISS"));
        items.add(new EmojiIcon("\uD83D\uDE1A", "KISSING FACE WITH CLOSED EYES"));
        items.add(new EmojiIcon("\uD83D\uDE1C", "FACE WITH STUCK-OUT TONGUE AND WINKING EYE"));
        items.add(new EmojiIcon("\uD83D\uDE20", "ANGRY FACE"));
        items.add(new EmojiIcon("\uD83D\uDE28", "FEARFUL FACE"));
        items.add(new EmojiIcon("\uD83D\uDE29", "WEARY FACE"));
        items.add(new EmojiIcon("\uD83D\uDE2A", "SLEEPY FACE"));
        items.add(new EmojiIcon("\uD83D\uDE2D", "LOUDLY CRYING FACE"));
        items.add(new EmojiIcon("\uD83D\uDE30", "FACE WITH OPEN MOUTH AND COLD SWEAT"));
        items.add(new EmojiIcon("\uD83D\uDE31", "FACE SCREAMING IN FEAR"));
        items.add(new EmojiIcon("\uD83D\uDE32", "ASTONISHED FACE"));
        items.add(new EmojiIcon("\uD83D\uDE33", "FLUSHED FACE"));
        items.add(new EmojiIcon("\uD83D\uDE37", "FACE WITH MEDICAL MASK"));
        // This surrogate pair appears again under the name FISTED HAND SIGN, so surrogates are not
        // unique across the list, and a search by surrogates stops at this earlier index.
        items.add(new EmojiIcon("\uD83D\uDC4A", "RAISED FIST"));
        items.add(new EmojiIcon("\uD83C\uDF19", "CRESCENT MOON"));
        items.add(new EmojiIcon("\uD83C\uDF1B", "FIRST QUARTER MOON WITH FACE"));
        items.add(new EmojiIcon("\uD83C\uDF37", "TULIP"));
        items.add(new EmojiIcon("\uD83C\uDF39", "ROSE"));
        items.add(new EmojiIcon("\uD83C\uDF4C", "BANANA"));
        items.add(new EmojiIcon("\uD83C\uDF5D", "SPAGHETTI"));
        items.add(new EmojiIcon("\uD83C\uDF81", "WRAPPED PRESENT"));
        items.add(new EmojiIcon("\uD83C\uDF82", "BIRTHDAY CAKE"));
        items.add(new EmojiIcon("\uD83C\uDFA4", "MICROPHONE"));
        items.add(new EmojiIcon("\uD83D\uDC30", "RABBIT FACE"));
        items.add(new EmojiIcon("\uD83D\uDC36", "DOG FACE"));
        items.add(new EmojiIcon("\uD83D\uDC37", "PIG FACE"));
        items.add(new EmojiIcon("\uD83D\uDC3C", "PANDA FACE"));
        items.add(new EmojiIcon("\uD83D\uDC4A", "FISTED HAND SIGN"));
        items.add(new EmojiIcon("\uD83D\uDC4B", "WAVING HAND SIGN"));
        items.add(new EmojiIcon("\uD83D\uDC4C", "OK HAND SIGN"));
        items.add(new EmojiIcon("\uD83D\uDC4D", "THUMBS UP SIGN"));
        items.add(new EmojiIcon("\uD83D\uDC4E", "THUMBS DOWN SIGN"));
        items.add(new EmojiIcon("\uD83D\uDC4F", "CLAPPING HANDS SIGN"));
        items.add(new EmojiIcon("\uD83D\uDC7D", "EXTRATERRESTRIAL ALIEN"));
        items.add(new EmojiIcon("\uD83D\uDC8B", "KISS MARK"));
        items.add(new EmojiIcon("\uD83D\uDC8F", "KISS"));
        items.add(new EmojiIcon("\uD83D\uDC94", "BROKEN HEART"));
        items.add(new EmojiIcon("\uD83D\uDC9C", "PURPLE HEART"));
        items.add(new EmojiIcon("\uD83D\uDCA3", "BOMB"));
        items.add(new EmojiIcon("\uD83D\uDCA9", "PILE OF POO"));
        items.add(new EmojiIcon("\uD83D\uDCAA", "FLEXED BICEPS"));
        items.add(new EmojiIcon("\uD83D\uDCAF", "HUNDRED POINTS SYMBOL"));
        items.add(new EmojiIcon("\uD83D\uDCE3", "CHEERING MEGAPHONE"));
        items.add(new EmojiIcon("\uD83D\uDD25", "FIRE"));
        items.add(new EmojiIcon("\uD83D\uDE08", "SMILING FACE WITH HORNS"));
        items.add(new EmojiIcon("\uD83D\uDE0E", "SMILING FACE WITH SUNGLASSES"));
        items.add(new EmojiIcon("\uD83D\uDE2E", "FACE WITH OPEN MOUTH"));
        items.add(new EmojiIcon("\uD83D\uDE34", "SLEEPING FACE"));
        // Sixty entries are added from the first add down to this one, so valid indices run from 0
        // to 59.
        items.add(new EmojiIcon("\uD83D\uDE36", "FACE WITHOUT MOUTH"));
    }

    /**
     * Returns the live static list rather than a copy, so an add, remove or sort by any caller
     * changes what every later caller sees; copy it before giving it to code that edits it.
     */
    public static ArrayList<EmojiIcon> getItems() {
        return items;
    }

}
