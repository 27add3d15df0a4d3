package com.evtemex.jy.dto;

/**
 * Check-in record for a user: date, streak days, reward values and wealth.
 */
public class CheckInDetail {
    public String userId;
    public String checkInDate;
    public int continuousDays;
    public int rewardVal;
    public int rewardExtVal;
    public int wealthVal;
    public long logTime;
}
