// Plain stand-in for the image loader's hunter; f is the loader it reports to.
package unnamed;

public class qpa {
    public Lpa f;
}
