package com.evtemex.jy.dto;

/**
 * Outcome of a check-in: CheckInDetail's values without userId, plus an errorCode.
 */
public class CheckInResult {
    public String checkInDate;
    public int continuousDays;
    public int rewardVal;
    public long logTime;
    public int rewardExtVal;
    public int wealthVal;
    public int errorCode;
}
