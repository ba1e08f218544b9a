// Plain stand-in for the image loader's action: its loader a, its request b and its target a().
package unnamed;

public class ipa {
    public Lpa a;
    public Request b;

    public Object a() {
        return null;
    }

    public interface Request {
        // log id
        String b();
    }
}
