/*
 * A FrameLayout that, when marked collapsible, treats an upward drag on its content as a dismissal
 * and reports it to an OnDismissListener. dispatchTouchEvent tracks each gesture from down to up
 * or cancel, keeping touchDownY and swiping across calls. When the view is not collapsible, touch
 * handling goes to FrameLayout unchanged.
 */
package com.yc.notifymessage;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import listener.OnDismissListener;

public class NotifyContainerView extends FrameLayout {
    public OnDismissListener dismissListener;
    public float touchDownY;
    public boolean collapsible;
    public boolean swiping;

    public NotifyContainerView(@NonNull Context context) {
        this(context, null);
    }

    public NotifyContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NotifyContainerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (!collapsible) return super.dispatchTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownY = event.getY();
                swiping = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // After a dismissal has fired, later moves in the same gesture pass to the
                // children and cannot fire it again until the next down.
                if (swiping) break;

                float y = event.getY();
                // y shrinks as the finger moves up. A down at 200 and a move to 185 gives 15,
                // which is above the 10-pixel threshold and fires the dismissal. A move to 195
                // gives 5 and does nothing. An empty container never dismisses.
                if (touchDownY - y > 10 && getChildAt(0) != null) {
                    if (dismissListener != null) dismissListener.onDismiss();
                    swiping = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                swiping = false;
                break;
        }


        return super.dispatchTouchEvent(event);
    }

    @Nullable
    public Activity getActivity() {
        // Returns null whenever the view's context is not itself an Activity.
        return (getContext() instanceof Activity ? ((Activity) getContext()) : null);
    }

    /**
     * Can this view be swiped up to be dismissed?
     *
     * @param collapsible collapsible
     */
    public void setCollapsible(boolean collapsible) {
        this.collapsible = collapsible;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }
}
