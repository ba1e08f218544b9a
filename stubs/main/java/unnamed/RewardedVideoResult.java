// Plain stand-in for the ads library's local rewarded-video object.
package unnamed;

public final class RewardedVideoResult {
}
