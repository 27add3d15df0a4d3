// Part of the stand-in for the Tencent location SDK (com.tencent.map.geolocation), which no registry
// serves: receives the location results.
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
