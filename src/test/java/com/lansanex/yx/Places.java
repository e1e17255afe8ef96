/*
 * Lets tests set where the device is. feed replaces the single stored address and records a GPS
 * fix as the last known location, after granting both location permissions and enabling the
 * provider. The Geocoder shadow then returns that address for any coordinates.
 */
package com.lansanex.yx;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static org.robolectric.Shadows.shadowOf;

/**
 * Feeds the device's position: the LocationManager through Robolectric's shadow, and the Geocoder
 * (which the app makes anew for each fix) through this shadow, installed with
 * {@code @Config(shadows = Places.class)}.
 */
@Implements(Geocoder.class)
public class Places {

    /**
     * Static, so the address stays across calls and tests until the next feed.
     */
    private static final List<Address> ADDRESSES = new ArrayList<>();

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        // Ignores the coordinates and maxResults. Returns a copy, so callers cannot change the
        // stored list.
        return new ArrayList<>(ADDRESSES);
    }

    /** Puts the device at lng,lat in the given province, city and district. */
    public static void feed(double lng, double lat, String province, String city, String district) {
        Address address = new Address(Locale.CHINA);
        address.setAdminArea(province);
        address.setLocality(city);
        address.setSubLocality(district);
        address.setAddressLine(0, province + city + district);
        ADDRESSES.clear();
        ADDRESSES.add(address);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLongitude(lng);
        location.setLatitude(lat);
        // Stamped with the current time, so the fix is as recent as the call to feed.
        location.setTime(System.currentTimeMillis());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }
}
