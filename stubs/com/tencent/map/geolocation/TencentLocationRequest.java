// Part of the stand-in for the Tencent location SDK (com.tencent.map.geolocation), which no registry
// serves: a location request. The stand-in always reports the whole location it has, so the detail
// level asked for changes nothing.
package com.tencent.map.geolocation;

public class TencentLocationRequest {
    public static final int REQUEST_LEVEL_ADMIN_AREA = 3;

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setRequestLevel(int level) {
        return this;
    }
}
