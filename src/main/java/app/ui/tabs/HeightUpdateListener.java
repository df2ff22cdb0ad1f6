package app.ui.tabs;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Sets the view's height to each animated value of the quality panel's grow animation.
 */
public final class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public HeightUpdateListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values; a float animator throws ClassCastException
        // here.
        view.getLayoutParams().height = (Integer) animation.getAnimatedValue();
        // Changing LayoutParams alone does not re-measure, so each frame asks for a new layout.
        view.requestLayout();
    }
}
