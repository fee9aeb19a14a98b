/*
 * Shows an image clipped to an oval that fills the view, on API 21 and later, when the view is
 * built through the constructor that takes layout attributes.
 */
package com.norrinia.breakingsports.viewcomponents;

import android.content.Context;
import android.graphics.Outline;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

public class SubscriptionImage extends ImageView {

    public SubscriptionImage(Context context) {
        super(context);
    }

    public SubscriptionImage(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Outline clipping needs API 21; on older devices the image draws as a plain rectangle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // The oval spans the view's current size, so a 100 by 60 view clips to an
                    // ellipse, not a circle.
                    outline.setOval(0, 0, getWidth(), getHeight());
                }
            });
            // Without this call the outline would shape only shadows, not the drawn image.
            setClipToOutline(true);
        }

    }

    public SubscriptionImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
