/*
 * Scales the children of a RecyclerView on every scroll so that views near the horizontal center
 * stay at maxScale and shrink linearly toward minScale further out. attachToRecyclerView registers
 * one shared scroll listener and detachRecyclerView removes it. rescaleElements measures each
 * attached child's distance from the center and maps it to a scale through
 * findScaleWithDistanceFromCenter.
 */
package pl.cysator.deepandroid.general;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ScaleScrollingManager {

    private RecyclerView recyclerView;
    private int minDistance = 30;
    private int maxDistance = 180;
    private float minScale = 0.7f;
    private float maxScale = 1f;


    /**
     * Every scroll event, horizontal or vertical, rescales all attached children.
     */
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            rescaleElements();
        }
    };

    /**
     * Attaching the same view again does nothing; attaching a different one first removes the
     * listener from the previous view, so only one view is scaled at a time.
     */
    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView == recyclerView) {
            return;
        }
        if (this.recyclerView != null) {
            detachRecyclerView();
        }

        this.recyclerView = recyclerView;

        this.recyclerView.addOnScrollListener(scrollListener);
    }

    public void detachRecyclerView() {
        if (this.recyclerView == null) {
            return;
        }

        this.recyclerView.removeOnScrollListener(scrollListener);
        this.recyclerView = null;
    }

    public void setMinDistance(int minDistance) {
        this.minDistance = minDistance;
    }

    public void setMaxDistance(int maxDistance) {
        this.maxDistance = maxDistance;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    /**
     * Reads recyclerView directly, so call it only while attached. Pivots are set to each child's
     * center so the child shrinks in place.
     */
    public void rescaleElements() {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            int distance = findDistanceToCenter(recyclerView, child);
            float scale = findScaleWithDistanceFromCenter(distance);
            child.setPivotX(child.getWidth()/2);
            child.setPivotY(child.getHeight()/2);
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }

    /**
     * Horizontal distance only, in pixels, between the parent's center and the child's center;
     * vertical position is ignored.
     */
    private int findDistanceToCenter(RecyclerView rv, View child) {
        int parentCenterX =  rv.getMeasuredWidth() / 2;
        int childCenterX = child.getLeft() + (child.getMeasuredWidth() / 2);
        return Math.abs(parentCenterX - childCenterX);
    }

    private float findScaleWithDistanceFromCenter(int distanceFromCenter) {
        if (distanceFromCenter <= minDistance) {
            return maxScale;
        }
        if (distanceFromCenter >= maxDistance) {
            return minScale;
        }

        // Linear interpolation between the two distance limits. With the defaults, diff = 0.3 /
        // 150 = 0.002, so a child 105 px from center gets 1 - 0.002 * 75 = 0.85.
        float diff = (maxScale - minScale) / (maxDistance - minDistance);
        return maxScale - diff * (distanceFromCenter - minDistance);
    }
}
