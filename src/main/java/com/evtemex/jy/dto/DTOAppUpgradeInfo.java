package com.evtemex.jy.dto;

/**
 * Describes an available app build. forceUpdate and fileLength are strings, so callers must parse
 * them before any boolean or numeric use.
 */
public class DTOAppUpgradeInfo {
    public String packageName;
    public int versionCode;
    public String versionName;
    public String apkUrl;
    public String downloadUrl;
    public String versionDesc;
    public String forceUpdate;
    public String fileLength;
    public int minVersionCode;
    public long logTime;
}
