// Stand-in for com.baidu.location.BDLocation (Baidu location SDK): one fix; locType 61 = GPS fix, 62 = failure.
package com.baidu.location;

/**
 * Carries only type, coordinates and radius, fixed at construction; the SDK class also has setters
 * and address data.
 */
public class BDLocation {
    private final int locType;
    private final double latitude;
    private final double longitude;
    private final float radius;

    BDLocation(int locType, double latitude, double longitude, float radius) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }
}
