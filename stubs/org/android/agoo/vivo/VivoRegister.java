// Stand-in for Umeng's vivo push channel (org.android.agoo.vivo), which no registry serves.
// Plain stand-in: there is no vendor push service here, so registering does nothing.
package org.android.agoo.vivo;

import android.app.Application;

public class VivoRegister {
    public static void register(Application application) {
    }
}
