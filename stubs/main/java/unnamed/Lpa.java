// Plain stand-in for the image loader DispatcherHandler reports to (cancel, complete, resume: empty, overridable).
package unnamed;

public class Lpa {
    // logging enabled
    public boolean o;

    // cancels the request for that target
    public static void a(Lpa loader, Object target) {
    }

    // completes a hunter
    public void a(qpa hunter) {
    }

    // resumes an action
    public void b(ipa action) {
    }
}
