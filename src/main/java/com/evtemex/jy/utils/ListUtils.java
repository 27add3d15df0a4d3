/*
 * Copies a list into fixed-size pages.
 */
package com.evtemex.jy.utils;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {
    /**
     * Splits the list into consecutive pages of the given size; the last page may be shorter.
     */
    public static <T> List<List<T>> partition(List<T> list, int size) {
        List<List<T>> pages = new ArrayList<>();
        // size must be positive. For example, 5 items with size 2 give pages of 2, 2 and 1, and an
        // empty list gives no pages.
        for (int i = 0; i < list.size(); i += size) {
            // Each page is copied out of the subList view, so pages do not depend on later changes
            // to the source list.
            pages.add(new ArrayList<>(list.subList(i, Math.min(i + size, list.size()))));
        }
        return pages;
    }
}
