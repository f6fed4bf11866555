package app.client.ui.buttons;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the current choice and shows it on every registered group.
 */
public class Dispatcher
{
    /**
     * The starting choice; groups refreshed before any choice select index -1.
     */
    private final static int NONE = -1;

    private static Dispatcher instance = new Dispatcher();

    private final List<ButtonGroup> groups = new ArrayList<ButtonGroup>();

    private int choice = NONE;

    public static Dispatcher getInstance()
    {
        return instance;
    }

    /**
     * Registering does not refresh, so a new group shows the current choice only after the next
     * choose or refresh.
     */
    public void register(ButtonGroup group)
    {
        groups.add(group);
    }

    // Makes index the current choice, as a click on its button does
    public void choose(int index)
    {
        choice = index;
        refresh();
    }

    public void refresh()
    {
        for(ButtonGroup group : groups)
        {
            group.select(choice);
        }
    }
}
