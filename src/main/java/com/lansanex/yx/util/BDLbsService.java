/*
 * Keeps one shared instance, made on the first getInstance call, that finds the device's position
 * through the platform LocationManager. start picks the best enabled provider, resolves any last
 * known position at once, and asks for one fresh update; both go through resolve. resolve fills a
 * BDLocation on a worker thread, adds the Geocoder's address, and posts it to the main thread for
 * the notifier. setLocationNotify must be called before start, because resolve calls the notifier
 * directly.
 */
package com.lansanex.yx.util;

import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.lansanex.yx.VvApp;

import java.io.IOException;
import java.util.List;

/**
 * Finds where the device is. Each start takes the last known position of the best enabled
 * provider and asks that provider for a fresh one; every position found is turned into a
 * province, city, district and street address by the Geocoder and handed, on the main thread, to
 * the screen that set itself as the notifier last.
 */
public class BDLbsService {

    private static final String TAG = "BDLbsService";

    /**
     * Created by getInstance, which is synchronized so two threads can't each make an instance.
     */
    private static BDLbsService instance;

    /**
     * Only one notifier at a time. Setting a new one replaces the old, and positions still being
     * resolved go to whichever notifier is set when they are posted.
     */
    private LocationNotify locationNotify;

    /**
     * Only onLocationChanged does any work. Status and provider changes are ignored, so a provider
     * that is switched off simply sends nothing more.
     */
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            resolve(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * notifyLocationChange always runs on the main thread, because resolve posts it there.
     */
    public interface LocationNotify {
        void notifyLocationChange(BDLocation location);
    }

    private BDLbsService() {
    }

    public static synchronized BDLbsService getInstance() {
        if (instance == null) {
            instance = new BDLbsService();
        }
        return instance;
    }

    public void setLocationNotify(LocationNotify locationNotify) {
        this.locationNotify = locationNotify;
    }

    public void start() {
        LocationManager locationManager = (LocationManager) VvApp.getContext().getSystemService(Context.LOCATION_SERVICE);
        // Passing true limits the choice to enabled providers; an empty Criteria sets no demands
        // on accuracy or power.
        String provider = locationManager.getBestProvider(new Criteria(), true);
        // With no enabled provider, for example when location is switched off, start returns
        // without ever calling the notifier.
        if (provider == null) {
            LogUtils.i(TAG, "没有可用的定位方式");
            return;
        }
        try {
            // The cached position may be old. It is resolved right away so something arrives
            // quickly, and the fresh position later causes a second notification.
            Location lastLocation = locationManager.getLastKnownLocation(provider);
            if (lastLocation != null) {
                resolve(lastLocation);
            }
            // The same listener each time, so repeated starts replace the pending request.
            locationManager.requestSingleUpdate(provider, locationListener, Looper.getMainLooper());
        } catch (SecurityException e) {
            // Thrown when location permission is missing; start then logs and returns, and the
            // notifier hears nothing.
            LogUtils.i(TAG, "没有定位权限: " + e.getMessage());
        }
    }

    /**
     * Looks the position up off the main thread (the Geocoder may go to the network) and then
     * notifies on the main thread.
     */
    private void resolve(final Location location) {
        final Context context = VvApp.getContext();
        // Each position gets its own thread. Two positions found close together can finish in
        // either order, so the older one may reach the notifier last.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Coordinates are set before the lookup, so a failed or empty lookup still sends
                // them, with the address fields left unset.
                final BDLocation bdLocation = new BDLocation();
                bdLocation.setLatitude(location.getLatitude());
                bdLocation.setLongitude(location.getLongitude());
                try {
                    // Asks for at most one address; the list comes back null or empty when nothing
                    // is known near the point.
                    List<Address> addresses = new Geocoder(context).getFromLocation(
                            location.getLatitude(), location.getLongitude(), 1);
                    if (addresses != null && !addresses.isEmpty()) {
                        Address address = addresses.get(0);
                        // Admin area becomes the province, locality the city, sub-locality the
                        // district, and the first address line the full address. Any of these may
                        // be null, depending on what the Geocoder knows.
                        bdLocation.setProvince(address.getAdminArea());
                        bdLocation.setCity(address.getLocality());
                        bdLocation.setDistrict(address.getSubLocality());
                        bdLocation.setAddrStr(address.getAddressLine(0));
                    }
                } catch (IOException e) {
                    LogUtils.i(TAG, "地址解析失败: " + e.getMessage());
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Reads the notifier field when the post runs, not when the thread
                        // started.
                        locationNotify.notifyLocationChange(bdLocation);
                    }
                });
            }
        }).start();
    }
}
