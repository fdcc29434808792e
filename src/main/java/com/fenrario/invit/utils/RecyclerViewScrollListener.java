package com.fenrario.invit.utils;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Paging scroll listener: calls onLoadMore(page, ...) when the list nears its end, with page 1 for
 * the first call after a reset, then 2, and so on; it waits for the item count to grow past a
 * cleared list's header and footer, or past the last page, before it asks again. It also calls
 * onHide when the list scrolls down a little and onShow when it scrolls back up or reaches the
 * top, for bars that move with the list.
 */
public abstract class RecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    private static final int STARTING_PAGE_INDEX = 0;
    private static final int HIDE_THRESHOLD = 20;
    /** Rows of a paged list with no page in it: its header and its footer. */
    private static final int EMPTY_LIST_ITEM_COUNT = 2;

    private final LinearLayoutManager layoutManager;
    /** Rows from the end at which the next page is asked for. */
    private final int visibleThreshold;
    private int currentPage = STARTING_PAGE_INDEX;
    private int previousTotalItemCount = 0;
    private boolean loading = true;

    private int scrolledDistance = 0;
    private boolean controlsVisible = true;

    public RecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        int spans = layoutManager instanceof GridLayoutManager
                ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
        this.visibleThreshold = 5 * spans;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int totalItemCount = layoutManager.getItemCount();

        // A shorter list means it was cleared and refilled: start counting pages again.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = STARTING_PAGE_INDEX;
            previousTotalItemCount = totalItemCount;
            if (totalItemCount <= EMPTY_LIST_ITEM_COUNT) loading = true;
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount, view);
            loading = true;
        }

        trackHideShow(dy);
    }

    private void trackHideShow(int dy) {
        if (layoutManager.findFirstVisibleItemPosition() == 0) {
            if (!controlsVisible) {
                onShow();
                controlsVisible = true;
            }
            scrolledDistance = 0;
            return;
        }
        if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
            onHide();
            controlsVisible = false;
            scrolledDistance = 0;
        } else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
            onShow();
            controlsVisible = true;
            scrolledDistance = 0;
        }
        if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
            scrolledDistance += dy;
        }
    }

    /** Call when the list is loaded anew from its first page. */
    public void resetState() {
        currentPage = STARTING_PAGE_INDEX;
        previousTotalItemCount = EMPTY_LIST_ITEM_COUNT;
        loading = true;
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);

    public abstract void onHide();

    public abstract void onShow();
}
