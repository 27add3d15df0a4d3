/*
 * Reports whether a message send succeeded, with its message id and log time.
 */
package com.evtemex.jy.dto;

public class SentMsgResult {
    public boolean result;
    public String msgId;
    public long logTime;
}
