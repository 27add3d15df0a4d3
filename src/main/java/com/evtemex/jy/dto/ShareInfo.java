/*
 * Pairs a share type string with the URL to share.
 */
package com.evtemex.jy.dto;

public class ShareInfo {
    public String shareType;
    public String shareUrl;
}
