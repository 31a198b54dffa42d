/*
 * Base for menu entries: a label returned by getString plus an action that subclasses run in
 * actuate.
 */
package treehouse;

public abstract class THSGeneralMenuItem
{
    public String name;
    public THSGeneralMenuItem(String nm)
    {
        name=nm;
    }

    public abstract void actuate();

    public String getString()
    {
        return name;
    }
}
