/*
 * Holds two integer reward values, one per share target: session and timeline.
 */
package com.evtemex.jy.dto;

public class ShareAppReward {
    public int wxSessionReward;
    public int wxTimelineReward;
}
