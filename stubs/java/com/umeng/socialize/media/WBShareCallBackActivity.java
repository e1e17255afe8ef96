// Stand-in for WBShareCallBackActivity of the share SDK (the share service is not rebuilt): a plain Activity.
package com.umeng.socialize.media;

import android.app.Activity;

/** Plain activity the app's share callback screen extends. */
public class WBShareCallBackActivity extends Activity {
}
