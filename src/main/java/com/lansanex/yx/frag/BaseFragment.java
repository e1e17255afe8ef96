/*
 * Abstract support Fragment base combining the view-setup interface with the HTTP callback
 * interface.
 */
package com.lansanex.yx.frag;

import android.support.v4.app.Fragment;

import com.lansanex.yx.listener.BaseInterfaceView;
import com.lansanex.yx.listener.HttpUpdateView;

public abstract class BaseFragment extends Fragment implements BaseInterfaceView,HttpUpdateView {

}
