/*
 * Builds a rectangular gradient drawable that fades a color from fully transparent up to the
 * color's own alpha. Opacity follows a cubic curve, so the fade starts slowly and steepens toward
 * the strong edge. The gravity picks the edge where the color is strongest. The shader is rebuilt
 * for each size the drawable is given, so the gradient spans its current bounds.
 */
package com.norrinia.breakingsports.util;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.Gravity;

public class ScrimUtil {

     private ScrimUtil() {
         // cannot be instantiated
     }

    public static Drawable makeCubicGradientScrimDrawable(int baseColor,
                                                          int numStops, int gravity){
        // Counts below 2, including zero and negatives, are raised to 2. This also keeps numStops
        // - 1 from being zero in the division below.
        numStops = Math.max(numStops, 2);

        PaintDrawable paintDrawable = new PaintDrawable();
        paintDrawable.setShape(new RectShape());

        final int[] stopColors = new int[numStops];

        int red = Color.red(baseColor);
        int green = Color.green(baseColor);
        int blue = Color.blue(baseColor);
        int alpha = Color.alpha(baseColor);

        for (int i=0; i<numStops; i++) {
            // x runs evenly from 0 to 1, and opacity is x cubed. Example: 5 stops give x of 0,
            // 0.25, 0.5, 0.75 and 1. With alpha 255, the stop alphas are 0, 3, 31, 107 and 255.
            float x = i*1f/(numStops-1);
            float opacity = Math.max(0f, Math.min(1f, (float) Math.pow(x,3)));
            stopColors[i] = Color.argb((int) (alpha *opacity), red, green, blue);
        }

        float x0, x1, y0, y1;

        // LEFT runs from transparent at the right edge to full color at the left, and RIGHT does
        // the reverse. Any other horizontal value keeps x at 0, so the gradient is purely
        // vertical.
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                x0 = 1; x1 = 0;
                break;
            case Gravity.RIGHT:
                x0 = 0; x1 = 1;
                break;
            default:
                x0 = 0; x1 = 0;
        }
        // TOP puts full color at the top edge and BOTTOM at the bottom. Other vertical values keep
        // y at 0. Example: Gravity.BOTTOM alone yields a gradient from (0,0) to (0,height).
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP:
                y0 = 1; y1 = 0;
                break;
            case Gravity. BOTTOM:
                y0 = 0; y1 = 1;
                break;
            default:
                y0 = 0; y1 = 0;
        }

        // Copied into final locals so the anonymous shader factory can capture them.
        final float gradientStartX = x0;
        final float gradientStartY = y0;
        final float gradientEndX = x1;
        final float gradientEndY = y1;

        paintDrawable.setShaderFactory(new ShapeDrawable.ShaderFactory() {
            // The unit coordinates are scaled to the current bounds. A null positions array
            // spreads the stops evenly, and CLAMP extends the end colors past the gradient line.
            @Override public Shader resize(int width, int height) {
                return new LinearGradient(
                        gradientStartX*width, gradientStartY*height,
                        gradientEndX*width, gradientEndY*height,
                        stopColors, null, Shader.TileMode.CLAMP);
            }
        });

        return paintDrawable;
    }
}
