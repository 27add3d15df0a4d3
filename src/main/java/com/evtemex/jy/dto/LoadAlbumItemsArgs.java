package com.evtemex.jy.dto;

/**
 * Request arguments naming whose album to load and which photo type.
 */
public class LoadAlbumItemsArgs {
    public String userId;
    public String photoType;

    public LoadAlbumItemsArgs(String userId, String photoType) {
        this.userId = userId;
        this.photoType = photoType;
    }
}
