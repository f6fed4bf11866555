package app.ui.panel;

import app.client.ui.buttons.ChoiceButton;
import app.client.ui.buttons.Dispatcher;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Properties;

/**
 * A choice button that paints its label, the i18n property button.<index>,
 * and a frame when it is selected. Reversed, the label is set from the
 * right edge.
 */
public class PaintButton extends Canvas implements ChoiceButton
{
    private final int index;
    private final String label;
    private final boolean reversed;
    private boolean selected;

    /**
     * Pixels between the label and the edge it is set from.
     */
    private final int gap = 5;

    public PaintButton(int index, Properties i18n, boolean reversed)
    {
        this.index = index;
        this.label = i18n.getProperty("button." + index, "");
        this.reversed = reversed;

        addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                // A click goes through the dispatcher, so every registered group shows the choice,
                // not only this button.
                Dispatcher.getInstance().choose(PaintButton.this.index);
            }
        });
    }

    // Keeps the size the panel sets, also as the size the layout asks for
    public void setSize(int width, int height)
    {
        super.setSize(width, height);
        // Without this the layout would ask the canvas for its own preferred size and discard the
        // size set here.
        setPreferredSize(new Dimension(width, height));
    }

    public int getIndex()
    {
        return index;
    }

    public boolean isSelected()
    {
        return selected;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
        // Repaint so the frame appears or vanishes at once.
        repaint();
    }

    public void paint(Graphics g)
    {
        FontMetrics metrics = g.getFontMetrics();
        // Reversed, e.g. width 100 and label 40 gives x = 100 - 5 - 40 = 55.
        int x = reversed ? getWidth() - gap - metrics.stringWidth(label) : gap;
        // Centers the text between ascent and descent: height 30, ascent 12, descent 4 gives
        // baseline (30 + 12 - 4) / 2 = 19.
        int y = (getHeight() + metrics.getAscent() - metrics.getDescent()) / 2;
        g.drawString(label, x, y);
        paintMark(g);
    }

    // A frame around the button when it is selected
    protected void paintMark(Graphics g)
    {
        if(selected)
        {
            // Minus one keeps the right and bottom edges inside the component.
            g.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
        }
    }
}
