package com.evtemex.jy.dto;

/**
 * Carries a single flag saying whether the splash ad is shown.
 */
public class DTOADControl {
    public boolean showSplashAd;
}
