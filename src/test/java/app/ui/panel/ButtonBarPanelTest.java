/*
 * Builds button bars from the i18n resources for each layout value, both reversed and not, and
 * checks which button indices each bar places and in what order. It checks how show and hide calls
 * add and remove the image button. It also checks that one click selects the same index on every
 * bar through the shared Dispatcher.
 */
package app.ui.panel;

import static org.junit.jupiter.api.Assertions.*;

import app.client.ui.buttons.ChoiceButton;
import lib.common.resources.ResourceLoader;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ButtonBarPanelTest
{
    // The layout property's key is the panel's hidden string, an empty literal
    private ButtonBarPanel bar(String layout, boolean reversed)
    {
        ResourceLoader resources = new ResourceLoader("i18n");
        if(layout != null)
        {
            resources.getProperties().setProperty("", layout);
        }
        return new ButtonBarPanel(resources, reversed);
    }

    private List<Integer> indices(ButtonBarPanel bar)
    {
        List<Integer> indices = new ArrayList<Integer>();
        for(Component c : bar.getComponents())
        {
            if(c instanceof ChoiceButton)
            {
                indices.add(((ChoiceButton)c).getIndex());
            }
        }
        return indices;
    }

    @Test
    void laysOutCountsTheImageAndSelectsOnClick()
    {
        // Each unreversed bar holds the reversed bar's indices in the opposite order; for example,
        // no layout gives 0,2,3 reversed and 3,2,0 unreversed.
        ButtonBarPanel[] bars = { bar(null, true), bar(null, false), bar("2", true), bar("2", false),
            bar("3", true), bar("3", false) };
        assertEquals(List.of(0, 2, 3), indices(bars[0]));
        assertEquals(List.of(3, 2, 0), indices(bars[1]));
        assertEquals(List.of(6, 9, 10, 5), indices(bars[2]));
        assertEquals(List.of(5, 10, 9, 6), indices(bars[3]));
        assertEquals(List.of(0, 1), indices(bars[4]));
        assertEquals(List.of(1, 0), indices(bars[5]));

        ButtonBarPanel bar = bars[0];
        bar.showImage();
        bar.showImage();
        bar.hideImage();
        // Two shows and one hide still leave the image button, so the count is the three buttons
        // plus the image; the second hide removes it.
        assertEquals(4, bar.getComponentCount());
        bar.hideImage();
        assertEquals(3, bar.getComponentCount());

        Component calculus = bars[1].getComponent(1);
        // Component 1 of bars[1] has index 2. The click reaches PaintButton's listener, which
        // calls Dispatcher.choose(2), and the test expects every bar to show that choice.
        calculus.dispatchEvent(new MouseEvent(calculus, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
        for(ButtonBarPanel each : bars)
        {
            for(Component c : each.getComponents())
            {
                ChoiceButton button = (ChoiceButton)c;
                assertEquals(button.getIndex() == 2, button.isSelected());
            }
        }
    }
}
