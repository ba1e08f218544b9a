// Plain stand-in for the image loader's hunter, with the loader it reports to.
package unnamed;

public class BitmapHunter {
    public ImageLoader loader;
}
