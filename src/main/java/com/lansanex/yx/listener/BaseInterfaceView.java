/*
 * Gives screens a shared pair of setup steps, initView and initData, to implement.
 */
package com.lansanex.yx.listener;

/**
 * The two steps every screen goes through: building its views and loading its data.
 */
public interface BaseInterfaceView {

    void initView();

    void initData();
}
