// Plain stand-in for the image loader DispatcherHandler reports to (cancel, complete, resume: empty, overridable).
package unnamed;

public class ImageLoader {
    public boolean loggingEnabled;

    // cancels the request for that target
    public static void cancelExistingRequest(ImageLoader loader, Object target) {
    }

    public void complete(BitmapHunter hunter) {
    }

    public void resumeAction(Action action) {
    }
}
