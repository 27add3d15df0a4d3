package com.evtemex.jy.beans;

/**
 * Target type of PushUtils.toPushCustom (a push custom message parsed by Gson); no field of it is
 * read anywhere.
 */
public class PushCustom {
}
