// Plain stand-in for the ads library's video controller.
package unnamed;

public interface VideoController {
}
