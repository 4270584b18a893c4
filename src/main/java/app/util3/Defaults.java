/*
 * Holds one SharedDefaults instance shared through a static field.
 */
package app.util3;

import app.common.SharedDefaults;

public abstract class Defaults
{
	public static final SharedDefaults defaults = new SharedDefaults();
}
