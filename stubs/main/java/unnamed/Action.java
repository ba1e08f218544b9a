// Plain stand-in for the image loader's action: its loader, its request and its target.
package unnamed;

public class Action {
    public ImageLoader loader;
    public Request request;

    public Object getTarget() {
        return null;
    }

    public interface Request {
        String logId();
    }
}
