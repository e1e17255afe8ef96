package com.raltaren.superlistview.superlistview;

public final class R {
    public static final class attr {
        public static final int supergv__columns = 2130772561;
        public static final int supergv__horizontalSpacing = 2130772563;
        public static final int supergv__verticalSpacing = 2130772562;
        public static final int superlv__empty = 2130772565;
        public static final int superlv__listClipToPadding = 2130772570;
        public static final int superlv__listDivider = 2130772568;
        public static final int superlv__listDividerHeight = 2130772569;
        public static final int superlv__listPadding = 2130772571;
        public static final int superlv__listPaddingBottom = 2130772573;
        public static final int superlv__listPaddingLeft = 2130772574;
        public static final int superlv__listPaddingRight = 2130772575;
        public static final int superlv__listPaddingTop = 2130772572;
        public static final int superlv__listSelector = 2130772564;
        public static final int superlv__moreProgress = 2130772566;
        public static final int superlv__progress = 2130772567;
        public static final int superlv__scrollbarStyle = 2130772576;
        public static final int superlv_mainLayoutID = 2130772577;
    }

    public static final class dimen {
        public static final int swipe_progress_bar_height = 2131558666;
    }

    public static final class id {
        public static final int empty = 2131821620;
        public static final int ptr_layout = 2131821619;
        public static final int insideInset = 2131820676;
        public static final int insideOverlay = 2131820677;
        public static final int more_progress = 2131821618;
        public static final int outsideInset = 2131820678;
        public static final int outsideOverlay = 2131820679;
    }

    public static final class layout {
        public static final int view_more_progress = 2130968936;
        public static final int view_progress = 2130968937;
        public static final int view_progress_gridview = 2130968938;
        public static final int view_progress_listview = 2130968939;
    }

    public static final class string {
        public static final int app_name = 2131427732;
    }

    public static final class styleable {
        public static final int[] supergridview = new int[] { 2130772561, 2130772562, 2130772563 };
        public static final int supergridview_supergv__columns = 0;
        public static final int supergridview_supergv__horizontalSpacing = 2;
        public static final int supergridview_supergv__verticalSpacing = 1;
        public static final int[] superlistview = new int[] { 2130772564, 2130772565, 2130772566, 2130772567, 2130772568, 2130772569, 2130772570, 2130772571, 2130772572, 2130772573, 2130772574, 2130772575, 2130772576, 2130772577 };
        public static final int superlistview_superlv__empty = 1;
        public static final int superlistview_superlv__listClipToPadding = 6;
        public static final int superlistview_superlv__listDivider = 4;
        public static final int superlistview_superlv__listDividerHeight = 5;
        public static final int superlistview_superlv__listPadding = 7;
        public static final int superlistview_superlv__listPaddingBottom = 9;
        public static final int superlistview_superlv__listPaddingLeft = 10;
        public static final int superlistview_superlv__listPaddingRight = 11;
        public static final int superlistview_superlv__listPaddingTop = 8;
        public static final int superlistview_superlv__listSelector = 0;
        public static final int superlistview_superlv__moreProgress = 2;
        public static final int superlistview_superlv__progress = 3;
        public static final int superlistview_superlv__scrollbarStyle = 12;
        public static final int superlistview_superlv_mainLayoutID = 13;
    }
}
