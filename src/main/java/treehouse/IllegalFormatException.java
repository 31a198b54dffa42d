/*
 * Unchecked exception that only carries the message string it is given.
 */
package treehouse;

public class IllegalFormatException extends RuntimeException
{
    public IllegalFormatException(String s) {
        super(s);
    }
}
