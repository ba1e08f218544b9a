package unnamed;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Typeface;

import com.fennolor.studio.photolab.R;

// Static app settings: ad identifiers, store links, the font file list, the icons, titles and
// store links of promoted apps, and example image ids.
public class TumblrImageUrls {
    public static String appName = "Photo Lab";
    public static String admobAppId = "YOUR_ADMOB_APP_ID";
    public static String adUnitId = "YOUR_ADMOB_AD_UNIT_ID";
    public static String facebookPlacementId = "YOUR_FACEBOOK_PLACEMENT_ID";
    public static String appStoreUrl = "https://play.google.com/store/apps/details?id=com.example.apps.photolab";
    public static String developerPageUrl = "https://play.google.com/store/apps/developer?id=Sample+Developer";
    public static String defaultFontFile = "appfonts.otf";
    /**
     * These mutable statics are shared by every screen in the process and start out null, zero or
     * false. They are lost when the process is restarted, so readers must handle the unset state.
     */
    public static Typeface currentTypeface;
    public static ProgressDialog progressDialog;
    public static String currentPath;
    public static AdInitializer helper;
    public static boolean enabled;
    public static int fontIndex;
    public static int imageIndex;
    public static int width;
    public static int height;
    public static Bitmap currentBitmap;
    /**
     * Each name must match an asset file exactly, including the upper-case ".TTF" extensions,
     * since asset lookup is case-sensitive. The list holds 55 entries, and defaultFontFile is the
     * entry at index 1.
     */
    public static String[] fontFileNames = {
            "Satisfy-Regular.ttf",
            "appfonts.otf",
            "font1.ttf",
            "font2.ttf",
            "font3.ttf",
            "font4.TTF",
            "font5.ttf",
            "font6.ttf",
            "font7.ttf",
            "font8.ttf",
            "font9.ttf",
            "font10.ttf",
            "font11.ttf",
            "font12.otf",
            "font13.ttf",
            "font14.ttf",
            "font15.ttf",
            "font16.ttf",
            "font17.ttf",
            "font18.ttf",
            "font19.ttf",
            "font20.ttf",
            "font21.ttf",
            "font22.ttf",
            "font23.otf",
            "font24.ttf",
            "font25.otf",
            "font26.ttf",
            "font27.otf",
            "font28.TTF",
            "font29.TTF",
            "font30.ttf",
            "font31.ttf",
            "font32.TTF",
            "font33.ttf",
            "font34.otf",
            "font35.ttf",
            "font36.ttf",
            "font37.ttf",
            "font38.ttf",
            "font39.ttf",
            "font40.ttf",
            "font41.ttf",
            "font42.ttf",
            "font43.ttf",
            "font44.ttf",
            "font45.ttf",
            "font46.ttf",
            "font47.ttf",
            "font48.ttf",
            "font49.ttf",
            "font50.otf",
            "font51.ttf",
            "font52.ttf",
            "font53.ttf",
    };
    /**
     * appIconIds, appTitles and appStoreUrls are parallel arrays: the same index describes the
     * same promoted app, so all three must keep the same length (four now) and the same order when
     * an app is added, removed or moved.
     */
    public static int[] appIconIds = {
            R.mipmap.cts_background_eraser_icon,
            R.mipmap.cts_ultimate_photo_mixer_icon,
            R.mipmap.cts_birthday_cake_with_name_and_photo_icon,
            R.mipmap.cts_background_change_icon
    };
    public static String[] appTitles = {
            "Background Eraser",
            "Ultimate Photo Blender",
            "Birthday Cake With Name And Photo",
            "Background Change"
    };
    public static String[] appStoreUrls = {
            "https://play.google.com/store/apps/details?id=com.example.backgrounderaser",
            "https://play.google.com/store/apps/details?id=com.example.apps.ultimatephotomixer",
            "https://play.google.com/store/apps/details?id=com.example.apps.birthdaycakewithnameandphoto",
            "https://play.google.com/store/apps/details?id=com.example.apps.backgrounderaser"
    };
    /**
     * Holds 83 ids in order, so index 0 is ex1 and index 82 is ex83; any new image must be
     * appended to keep existing indexes stable.
     */
    public static int[] exampleImageIds = {R.mipmap.ex1, R.mipmap.ex2, R.mipmap.ex3, R.mipmap.ex4, R.mipmap.ex5, R.mipmap.ex6, R.mipmap.ex7, R.mipmap.ex8, R.mipmap.ex9,
            R.mipmap.ex10, R.mipmap.ex11, R.mipmap.ex12, R.mipmap.ex13, R.mipmap.ex14, R.mipmap.ex15, R.mipmap.ex16, R.mipmap.ex17, R.mipmap.ex18, R.mipmap.ex19,
            R.mipmap.ex20, R.mipmap.ex21, R.mipmap.ex22, R.mipmap.ex23, R.mipmap.ex24, R.mipmap.ex25, R.mipmap.ex26, R.mipmap.ex27, R.mipmap.ex28, R.mipmap.ex29,
            R.mipmap.ex30, R.mipmap.ex31, R.mipmap.ex32, R.mipmap.ex33, R.mipmap.ex34, R.mipmap.ex35, R.mipmap.ex36, R.mipmap.ex37, R.mipmap.ex38, R.mipmap.ex39,
            R.mipmap.ex40, R.mipmap.ex41, R.mipmap.ex42, R.mipmap.ex43, R.mipmap.ex44, R.mipmap.ex45, R.mipmap.ex46, R.mipmap.ex47, R.mipmap.ex48, R.mipmap.ex49,
            R.mipmap.ex50, R.mipmap.ex51, R.mipmap.ex52, R.mipmap.ex53, R.mipmap.ex54, R.mipmap.ex55, R.mipmap.ex56, R.mipmap.ex57, R.mipmap.ex58, R.mipmap.ex59,
            R.mipmap.ex60, R.mipmap.ex61, R.mipmap.ex62, R.mipmap.ex63, R.mipmap.ex64, R.mipmap.ex65, R.mipmap.ex66, R.mipmap.ex67, R.mipmap.ex68, R.mipmap.ex69,
            R.mipmap.ex70, R.mipmap.ex71, R.mipmap.ex72, R.mipmap.ex73, R.mipmap.ex74, R.mipmap.ex75, R.mipmap.ex76, R.mipmap.ex77, R.mipmap.ex78, R.mipmap.ex79,
            R.mipmap.ex80, R.mipmap.ex81, R.mipmap.ex82, R.mipmap.ex83};
}
