package raltevik.remote.signal;

import java.lang.reflect.Type;

import raltevik.remote.Mod;

/**
 * A target on an object to be modulated
 */
public abstract class Target extends DataReceiver {

	public abstract Type getType();

	public abstract String getName();

	public abstract Mod getModAnnotation();

	public abstract Object getValue();
}
