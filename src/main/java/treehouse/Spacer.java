/*
 * Menu item labelled "-" whose actuate does nothing, so choosing it has no effect.
 */
package treehouse;

class Spacer extends THSGeneralMenuItem
{
    public Spacer()
    {
        super("-");
    }

    public void actuate()
    {
    }
}
