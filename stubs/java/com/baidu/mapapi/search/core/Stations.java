// Part of the Baidu search SDK stand-in (no counterpart in the SDK): the places Baidu's servers would know,
// read from the data file /baidu/stations.txt (name|address|latitude|longitude), and the distance between points.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class Stations {
    public static List<PoiInfo> all() {
        List<PoiInfo> list = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                Stations.class.getResourceAsStream("/baidu/stations.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] f = line.split("\\|");
                if (f.length < 4 || line.startsWith("#")) {
                    continue;
                }
                PoiInfo poi = new PoiInfo();
                poi.name = f[0].trim();
                poi.address = f[1].trim();
                poi.location = new LatLng(Double.parseDouble(f[2].trim()), Double.parseDouble(f[3].trim()));
                list.add(poi);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    /** Great-circle (haversine) distance in metres. */
    public static double distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
