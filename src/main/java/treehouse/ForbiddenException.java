/*
 * Unchecked exception thrown when a stored canvas belongs to another user.
 */
package treehouse;

public class ForbiddenException extends RuntimeException
{
    public ForbiddenException(String s)
    {
        super(s);
    }
}
