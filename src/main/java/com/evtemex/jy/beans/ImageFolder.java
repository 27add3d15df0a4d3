package com.evtemex.jy.beans;

/**
 * Holder for one local image folder chosen in the photo picker.
 */
public class ImageFolder {
}
