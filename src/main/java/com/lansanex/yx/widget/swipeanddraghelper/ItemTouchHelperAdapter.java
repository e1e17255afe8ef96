package com.lansanex.yx.widget.swipeanddraghelper;

/**
 * A list adapter whose rows can be dragged to a new place and swiped away.
 */
public interface ItemTouchHelperAdapter {

    /**
     * Moves the row at from to to; true when it was moved.
     */
    boolean onItemMove(int from, int to);

    /**
     * Removes the row at position.
     */
    void onItemDismiss(int position);
}
