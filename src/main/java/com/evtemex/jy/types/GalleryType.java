/*
 * String tags marking a gallery as private or public.
 */
package com.evtemex.jy.types;

/**
 * 相册的类型
 */
public class GalleryType {

    public static final String PRIVATE = "private";          //私人相册类型
    public static final String PUBLIC = "public";        //公开相册类型
}
