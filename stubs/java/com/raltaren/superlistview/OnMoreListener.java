// Replaces OnMoreListener of the SuperListview library: told when the list nears its end and more items are wanted.
package com.raltaren.superlistview;

/** Asked for more items when the list is scrolled near its end. */
public interface OnMoreListener {

    void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos);
}
