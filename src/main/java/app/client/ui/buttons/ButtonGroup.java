package app.client.ui.buttons;

import java.util.ArrayList;
import java.util.List;

/**
 * Buttons of which at most one, the one of the chosen index, is selected.
 */
public class ButtonGroup
{
    private final List<ChoiceButton> buttons = new ArrayList<ChoiceButton>();

    public void add(ChoiceButton button)
    {
        buttons.add(button);
    }

    public void select(int index)
    {
        for(ChoiceButton button : buttons)
        {
            // Every button is set, which clears the one selected before; an index no button has
            // leaves all unselected.
            button.setSelected(button.getIndex() == index);
        }
    }
}
