/*
 * Abstract title that holds a layout and a growing collection of legend items; draw renders
 * nothing here.
 */
package org.jfree.chart;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import org.jfree.chart.title.Title;

public abstract class LegendTitle extends Title {
    private LegendItemLayout layout;
    private LegendItemCollection items = new LegendItemCollection();
    public LegendTitle() {
        // Default layout used when a caller supplies none.
        this(new StandardLegendItemLayout(0, 0.0));
    }
    public LegendTitle(LegendItemLayout layout) {
        this.layout = layout;
    }
    public void addLegendItem(LegendItem item) {
        this.items.add(item);
    }
    public void draw(Graphics2D g2, Rectangle2D area) {}
}
