// Replaces SuperListview of the SuperListview library: a ListView inside a support SwipeRefreshLayout, with a
// progress view, an empty view and a more-progress view, asking for more items near the list's end. It inflates
// the library layout view_progress_listview through the library's own R.
package com.raltaren.superlistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.raltaren.superlistview.superlistview.R;

/** List with pull-to-refresh, progress, empty and load-more views. */
public class SuperListview extends FrameLayout {

    private ListView list;
    private SwipeRefreshLayout ptrLayout;
    private View progress;
    private View moreProgress;
    private ViewStub emptyStub;
    private View emptyView;
    private ListAdapter adapter;
    private OnMoreListener onMoreListener;
    private int itemLeftMoreNum;
    private boolean isLoadingMore;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataChanged();
        }

        @Override
        public void onInvalidated() {
            dataChanged();
        }
    };

    public SuperListview(Context context) {
        super(context);
        init();
    }

    public SuperListview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SuperListview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_progress_listview, this);
        ptrLayout = (SwipeRefreshLayout) findViewById(R.id.ptr_layout);
        ptrLayout.setEnabled(false);
        list = (ListView) findViewById(android.R.id.list);
        emptyStub = (ViewStub) findViewById(R.id.empty);
        progress = ((ViewStub) findViewById(android.R.id.progress)).inflate();
        moreProgress = ((ViewStub) findViewById(R.id.more_progress)).inflate();
        moreProgress.setVisibility(View.GONE);
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                int lastVisible = firstVisibleItem + visibleItemCount - 1;
                if (onMoreListener != null && !isLoadingMore && totalItemCount > 0
                        && totalItemCount - 1 - lastVisible < itemLeftMoreNum) {
                    isLoadingMore = true;
                    moreProgress.setVisibility(View.VISIBLE);
                    onMoreListener.onMoreAsked(totalItemCount, itemLeftMoreNum, lastVisible);
                }
            }
        });
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        list.setAdapter(adapter);
        adapter.registerDataSetObserver(observer);
        showList();
    }

    private void dataChanged() {
        isLoadingMore = false;
        moreProgress.setVisibility(View.GONE);
        showList();
    }

    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
        ptrLayout.setVisibility(View.INVISIBLE);
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    public void showList() {
        progress.setVisibility(View.GONE);
        ptrLayout.setVisibility(View.VISIBLE);
        ptrLayout.setRefreshing(false);
        if (emptyView != null) {
            emptyView.setVisibility(adapter == null || adapter.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    public void hideMoreProgress() {
        moreProgress.setVisibility(View.GONE);
        isLoadingMore = false;
    }

    public void setupMoreListener(OnMoreListener onMoreListener, int max) {
        this.onMoreListener = onMoreListener;
        this.itemLeftMoreNum = max;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        list.setOnItemClickListener(listener);
    }

    public SwipeRefreshLayout getSwipeToRefresh() {
        return ptrLayout;
    }

    /** The empty stub inflates the given layout, which becomes the list's empty view. */
    public void setEmptyLayout(int layoutRes) {
        emptyStub.setLayoutResource(layoutRes);
        emptyView = emptyStub.inflate();
        list.setEmptyView(emptyView);
    }

    public ListView getList() {
        return list;
    }
}
