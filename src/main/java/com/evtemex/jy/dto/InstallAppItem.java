package com.evtemex.jy.dto;

/**
 * Names one installed app by package, name and version. The no-argument constructor leaves all
 * three null.
 */
public class InstallAppItem {
    public String pkg;
    public String name;
    public String version;

    public InstallAppItem() {
    }

    public InstallAppItem(String pkg, String name, String version) {
        this.pkg = pkg;
        this.name = name;
        this.version = version;
    }
}
