/*
 * Base for the app's screens. It lazily creates a loading dialog manager, shows toasts, subscribes
 * to location updates and reports resume and pause to the analytics agent. Each location fix
 * updates the street address and a "longitude,latitude" string. That string is also written to the
 * app-wide C.gpsaddr, so screens created later start from the last known fix. Subclasses call
 * initLbs themselves when they want location.
 */
package com.lansanex.yx.aty;

import android.support.v4.app.FragmentActivity;

import com.baidu.location.BDLocation;
import com.lansanex.yx.config.C;
import com.lansanex.yx.listener.BaseInterfaceView;
import com.lansanex.yx.listener.HttpUpdateView;
import com.lansanex.yx.util.BDLbsService;
import com.lansanex.yx.util.LoadingManager;
import com.lansanex.yx.util.LogUtils;
import com.lansanex.yx.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends FragmentActivity implements BaseInterfaceView, HttpUpdateView, BDLbsService.LocationNotify {
    /**
     * Created on the first showLoading, so a dissLoadingView call made before any showLoading does
     * nothing.
     */
    private LoadingManager loadingManager;
    /**
     * Copied from the shared value when the screen is built, then refreshed by each location fix.
     */
    protected String gpsaddr = C.gpsaddr;
    protected String address;

    public LoadingManager getLoadingManager() {
        if (loadingManager == null) {
            loadingManager = new LoadingManager(this);
        }
        return loadingManager;
    }

    public void showLoading() {
        getLoadingManager().showProgressDialog("");
    }

    public void showLoading(String mes) {
        getLoadingManager().showProgressDialog(mes);
    }



    public void dissLoadingView() {
        if (loadingManager != null)
            loadingManager.dismissDialog();
    }

    public void showToast(String s) {
        ToastUtils.show(this, s);
    }

    protected void initLbs() {
        // Registers this screen as the listener before starting the service, so fixes delivered
        // after start come here.
        BDLbsService.getInstance().setLocationNotify(this);
        BDLbsService.getInstance().start();
    }

    @Override
    public void notifyLocationChange(BDLocation location) {
        if (location != null) {
            address = location.getAddress().address;
            // Without a street address the city stands in for it.
            if (address == null)
                address = location.getCity();
            // Longitude comes first: a fix at longitude 116.4, latitude 39.9 gives "116.4,39.9".
            gpsaddr = location.getLongitude() + "," + location.getLatitude();
            C.gpsaddr=gpsaddr;
        }
        // Runs for a null location too, logging whatever values were kept from before.
        LogUtils.i("BDLocation", " BDLocation address=" + address + " ,gpsaddr=" + gpsaddr);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Pairs with the analytics pause call in onPause, one pair for each period the screen is
        // in front.
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
