/*
 * A range and a setter are chosen by the filter's class, the first matching instanceof wins, and
 * each progress is mapped linearly into that range and handed to the filter. A filter of any other
 * class, or null, leaves listener null, which canAdjust reports.
 */
package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBalanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageKuwaharaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLevelsFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSwirlFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

/**
 * Maps the filter seek bar (0..100) onto the chosen filter's own range. listener is null for a
 * filter that has nothing to tune (grayscale, tone curve, dilation, false colour).
 */
public class FilterAdjuster {
    /**
     * Set once in the constructor and reached only through the setter lambdas, so a different
     * filter needs a new FilterAdjuster.
     */
    public final Adjuster listener;

    public FilterAdjuster(GPUImageFilter filter) {
        Adjuster adjuster = null;
        if (filter instanceof GPUImageSepiaToneFilter) {
            // Intensity runs 0..2, so progress 50 gives 1.
            adjuster = new Adjuster(0.0f, 2.0f, ((GPUImageSepiaToneFilter) filter)::setIntensity);
        } else if (filter instanceof GPUImageHueFilter) {
            adjuster = new Adjuster(0.0f, 360.0f, ((GPUImageHueFilter) filter)::setHue);
        } else if (filter instanceof GPUImagePixelationFilter) {
            // Progress 50 gives 1 + 19 × 0.5 = 10.5.
            adjuster = new Adjuster(1.0f, 20.0f, ((GPUImagePixelationFilter) filter)::setPixel);
        } else if (filter instanceof GPUImageGammaFilter) {
            adjuster = new Adjuster(0.0f, 4.0f, ((GPUImageGammaFilter) filter)::setGamma);
        } else if (filter instanceof GPUImagePosterizeFilter) {
            GPUImagePosterizeFilter f = (GPUImagePosterizeFilter) filter;
            // The cast truncates: progress 50 gives 10, and 99 gives 18.82, which becomes 18, so
            // only 100 reaches 19.
            adjuster = new Adjuster(1.0f, 19.0f, value -> f.setColorLevels((int) value));
        } else if (filter instanceof GPUImageEmbossFilter) {
            adjuster = new Adjuster(0.0f, 2.0f, ((GPUImageEmbossFilter) filter)::setIntensity);
        } else if (filter instanceof GPUImageHighlightShadowFilter) {
            // 0 leaves the picture as it is; towards 100 the shadows lift and the highlights darken.
            GPUImageHighlightShadowFilter f = (GPUImageHighlightShadowFilter) filter;
            // At progress 30, shadows are 0.3 and highlights 0.7.
            adjuster = new Adjuster(0.0f, 1.0f, value -> { f.setShadows(value); f.setHighlights(1.0f - value); });
        } else if (filter instanceof GPUImageRGBFilter) {
            // Only red moves; green and blue keep their built values.
            adjuster = new Adjuster(0.0f, 2.0f, ((GPUImageRGBFilter) filter)::setRed);
        } else if (filter instanceof GPUImageMonochromeFilter) {
            adjuster = new Adjuster(0.0f, 1.0f, ((GPUImageMonochromeFilter) filter)::setIntensity);
        } else if (filter instanceof GPUImageWhiteBalanceFilter) {
            // Progress 50 gives 2000 + 6000 × 0.5 = 5000.
            adjuster = new Adjuster(2000.0f, 8000.0f, ((GPUImageWhiteBalanceFilter) filter)::setTemperature);
        } else if (filter instanceof GPUImageVignetteFilter) {
            adjuster = new Adjuster(0.0f, 1.0f, ((GPUImageVignetteFilter) filter)::setVignetteStart);
        } else if (filter instanceof GPUImageLookupFilter) {
            adjuster = new Adjuster(0.0f, 1.0f, ((GPUImageLookupFilter) filter)::setIntensity);
        } else if (filter instanceof GPUImageGaussianBlurFilter) {
            adjuster = new Adjuster(0.0f, 2.0f, ((GPUImageGaussianBlurFilter) filter)::setBlurSize);
        } else if (filter instanceof GPUImageKuwaharaFilter) {
            GPUImageKuwaharaFilter f = (GPUImageKuwaharaFilter) filter;
            // Truncated: progress 49 gives 2.96, which becomes 2, while 50 gives 3.
            adjuster = new Adjuster(1.0f, 5.0f, value -> f.setRadius((int) value));
        } else if (filter instanceof GPUImageToonFilter) {
            // Progress 25 gives a threshold of 0.1.
            adjuster = new Adjuster(0.0f, 0.4f, ((GPUImageToonFilter) filter)::setThreshold);
        } else if (filter instanceof GPUImageBulgeDistortionFilter) {
            adjuster = new Adjuster(0.0f, 1.0f, ((GPUImageBulgeDistortionFilter) filter)::setScale);
        } else if (filter instanceof GPUImageExposureFilter) {
            // Progress 33 gives -1 + 3 × 0.33 = -0.01, about no change.
            adjuster = new Adjuster(-1.0f, 2.0f, ((GPUImageExposureFilter) filter)::setExposure);
        } else if (filter instanceof GPUImageSwirlFilter) {
            adjuster = new Adjuster(0.0f, 2.0f, ((GPUImageSwirlFilter) filter)::setAngle);
        } else if (filter instanceof GPUImageColorBalanceFilter) {
            // Warms the midtones: more red, less blue.
            GPUImageColorBalanceFilter f = (GPUImageColorBalanceFilter) filter;
            // A new array is passed each call; progress 100 gives red +0.4 and blue -0.4.
            adjuster = new Adjuster(0.0f, 0.4f, value -> f.setMidtones(new float[]{value, 0.0f, -value}));
        } else if (filter instanceof GPUImageLevelsFilter) {
            // The middle (gamma) level between black 0 and white 1.
            GPUImageLevelsFilter f = (GPUImageLevelsFilter) filter;
            // Progress 0 gives 0.5 and 100 gives 5.5; black stays 0 and white stays 1.
            adjuster = new Adjuster(0.5f, 5.5f, value -> f.setMin(0.0f, value, 1.0f));
        }
        listener = adjuster;
    }

    public boolean canAdjust() {
        return listener != null;
    }

    /**
     * Takes one float; lambdas adapt filters whose setters take an int or several values.
     */
    public interface Setter {
        void set(float value);
    }

    public static class Adjuster {
        private final float min;
        private final float max;
        private final Setter setter;

        Adjuster(float min, float max, Setter setter) {
            this.min = min;
            this.max = max;
            this.setter = setter;
        }

        /**
         * The float formula min + (max - min) × progress / 100: for -1..2 at 40 it gives 0.2.
         * Nothing clamps, so progress outside 0..100 lands beyond min or max.
         */
        public void onProgress(int progress) {
            setter.set(min + (max - min) * progress / 100.0f);
        }
    }
}
