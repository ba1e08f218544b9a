// Plain stand-in for the Play services API client, with its connection-failed listener b.
package unnamed;

public abstract class cm {

    public interface b {
        void a(Pl result);
    }
}
