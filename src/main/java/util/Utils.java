/*
 * Declares no members, and its private constructor keeps it from being instantiated.
 */
package util;

public final class Utils
{
	private Utils()
	{
	}
}
