// Stand-in for BubbleSeekBar's configuration builder (com.xw.repo library, see BubbleSeekBar):
// holds the colours and sections; apply() hands them to the bar.
package unnamed;

import android.graphics.Color;

import com.xw.repo.BubbleSeekBar;

public class SeekBarConfigBuilder {

    private final BubbleSeekBar bar;
    public int trackColor = Color.LTGRAY;
    public int secondTrackColor = Color.GRAY;
    public int progressColor = Color.BLUE;
    public int textColor = Color.BLUE;
    public int thumb = Color.BLUE;
    public int sectionCount;
    public boolean showSectionText;

    /** A builder for the bar, starting from the values of from (the defaults when null). */
    public SeekBarConfigBuilder(BubbleSeekBar bar, SeekBarConfigBuilder from) {
        this.bar = bar;
        if (from != null) {
            trackColor = from.trackColor;
            secondTrackColor = from.secondTrackColor;
            progressColor = from.progressColor;
            textColor = from.textColor;
            thumb = from.thumb;
            sectionCount = from.sectionCount;
            showSectionText = from.showSectionText;
        }
    }

    public SeekBarConfigBuilder thumbColor(int color) {
        thumb = color;
        return this;
    }

    public SeekBarConfigBuilder sectionCount(int count) {
        sectionCount = count;
        return this;
    }

    public SeekBarConfigBuilder showSectionText() {
        showSectionText = true;
        return this;
    }

    public void apply() {
        bar.setConfig(this);
    }
}
