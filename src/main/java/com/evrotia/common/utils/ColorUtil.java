/*
 * Blends two ARGB colors channel by channel in a straight line.
 */
package com.evrotia.common.utils;

import android.graphics.Color;

public class ColorUtil {

    /**
     *  颜色渐变
     * @param startColor    开始颜色
     * @param endColor      结束颜色
     * @param ratio         百分比
     */
    public static int blendColors(int startColor, int endColor, float ratio) {
        // Clamping the ratio to 0..1 keeps every blended channel between the two inputs, and so
        // within 0..255.
        if (ratio < 0.0F) {
            ratio = 0.0F;
        }
        if (ratio > 1.0F) {
            ratio = 1.0F;
        }

        // The deltas are signed, so blending toward a darker or more transparent color works the
        // same way.
        int deltaA = Color.alpha(endColor) - Color.alpha(startColor);
        int deltaR = Color.red(endColor) - Color.red(startColor);
        int deltaG = Color.green(endColor) - Color.green(startColor);
        int deltaB = Color.blue(endColor) - Color.blue(startColor);
        // Each channel is start + delta × ratio, rounded. Red going from 0 to 255 at ratio 0.5
        // gives 127.5, which rounds to 128.
        return Color.argb(Math.round(Color.alpha(startColor) + deltaA * ratio),
                Math.round(Color.red(startColor) + deltaR * ratio),
                Math.round(Color.green(startColor) + deltaG * ratio),
                Math.round(Color.blue(startColor) + deltaB * ratio));
    }
}
