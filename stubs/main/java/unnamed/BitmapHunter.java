// Plain stand-in for the image loader's hunter; picasso is the loader it reports to.
package unnamed;

public class BitmapHunter {
    public ImageLoader picasso;
}
