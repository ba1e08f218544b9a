/*
 * The class holds no state, so its static methods can be called in any order from any screen. The
 * filters that createFilter builds are later tuned through FilterAdjuster, which picks each
 * filter's range by its class, and most starting values here sit at the value that class's seek
 * bar gives at progress 50.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;

import com.fennolor.studio.photolab.R;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBalanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDilationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFalseColorFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageKuwaharaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLevelsFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBDilationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSwirlFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

// Small helpers of the screens: the ads start, dp to pixels, fitting a bitmap into an area, and
// the GPUImage filter for each FilterType.
public class AdsInitializer {

    // Starts the ads SDK with the app id. No ads SDK is in this build (the ad views are
    // stand-ins that never load an ad), so there is nothing to start.
    public static void initialize(Context context, String appId) {
    }

    /**
     * Multiplies by the display density and rounds to the nearest pixel: 48 dp at density 2.75
     * gives 132, and 10 dp at density 1.5 gives 15.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    // Scales the bitmap up or down, keeping its shape, until it just fits inside width x height.
    public static Bitmap fitBitmap(Bitmap bitmap, int width, int height) {
        // The smaller ratio wins, so neither side ends up larger than the area. For example, a
        // 2000x1000 bitmap fitted into 1080x1080 gets min(0.54, 1.08) = 0.54 and becomes 1080x540.
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        // Each side is rounded on its own, so the aspect ratio can drift by up to a pixel. The
        // final true asks for filtering while scaling.
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
    }

    // The saved picture is fitted to the screen area the same way as the editor's frames.
    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        return fitBitmap(bitmap, width, height);
    }

    /**
     * Each listed case builds a new filter, so tuning one never changes a filter handed out
     * earlier.
     */
    public static GPUImageFilter createFilter(Context context, FilterType type) {
        switch (type) {
            case SEPIA: return new GPUImageSepiaToneFilter();
            // A hue of 180 is the middle of FilterAdjuster's 0..360 range, so the seek bar at 50
            // gives this same picture.
            case HUE: return new GPUImageHueFilter(180.0f);
            case PIXELATION:
                GPUImagePixelationFilter pixelationFilter = new GPUImagePixelationFilter();
                // A pixel size of 10 lies near the middle of the 1..20 range; progress 50 maps to
                // 10.5.
                pixelationFilter.setPixel(10.0f);
                return pixelationFilter;
            case GRAYSCALE: return new GPUImageGrayscaleFilter();
            // A gamma of 2 is the middle of 0..4, matching the bar at 50.
            case GAMMA: return new GPUImageGammaFilter(2.0f);
            case POSTERIZE: return new GPUImagePosterizeFilter();
            case EMBOSS: return new GPUImageEmbossFilter();
            // Shadows 0.5 and highlights 0.5 are what FilterAdjuster sets at progress 50.
            case HIGHLIGHT_SHADOW: return new GPUImageHighlightShadowFilter(0.5f, 0.5f);
            // Only red is tuned later; green and blue stay at 0.8.
            case RGB: return new GPUImageRGBFilter(1.0f, 0.8f, 0.8f);
            case MONOCHROME: return new GPUImageMonochromeFilter(1.0f, new float[]{0.6f, 0.45f, 0.3f, 1.0f});
            // The tint stays 0. The adjuster maps 2000..8000, so progress 33 gives 3980, close to
            // this start.
            case WHITE_BALANCE: return new GPUImageWhiteBalanceFilter(4000.0f, 0.0f);
            // Centred at the middle of the picture, in black, starting at 0.3 and ending at 0.75;
            // only the start is tuned later.
            case VIGNETTE: return new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 0.75f);
            case TONE_CURVE: return new GPUImageToneCurveFilter();
            case LOOKUP_AMATORKA:
                GPUImageLookupFilter lookupFilter = new GPUImageLookupFilter();
                // The lookup table is decoded from resources each time this case runs.
                lookupFilter.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.lookup_amatorka));
                return lookupFilter;
            case GAUSSIAN_BLUR: return new GPUImageGaussianBlurFilter();
            case DILATION: return new GPUImageDilationFilter();
            case KUWAHARA: return new GPUImageKuwaharaFilter();
            case RGB_DILATION: return new GPUImageRGBDilationFilter();
            case TOON: return new GPUImageToonFilter();
            case BULGE_DISTORTION: return new GPUImageBulgeDistortionFilter();
            // An exposure of 0.5 is the middle of -1..2: -1 + 3 × 0.5.
            case EXPOSURE: return new GPUImageExposureFilter(0.5f);
            case SWIRL: return new GPUImageSwirlFilter();
            case FALSE_COLOR: return new GPUImageFalseColorFilter();
            case COLOR_BALANCE:
                GPUImageColorBalanceFilter balanceFilter = new GPUImageColorBalanceFilter();
                // Red +0.2 and blue -0.2 equal the adjuster's value at progress 50 (0.4 × 0.5).
                balanceFilter.setMidtones(new float[]{0.2f, 0.0f, -0.2f});
                return balanceFilter;
            case LEVELS_FILTER_MIN:
                GPUImageLevelsFilter levelsFilter = new GPUImageLevelsFilter();
                // A middle level of 3 equals 0.5 + 5 × 0.5, the adjuster at 50.
                levelsFilter.setMin(0.0f, 3.0f, 1.0f);
                return levelsFilter;
        }
        // When this null is handed to FilterAdjuster, every instanceof test is false, so no
        // adjuster is made.
        return null;
    }
}
