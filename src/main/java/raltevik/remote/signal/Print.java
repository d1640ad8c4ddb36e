/*
 * Prints each value to standard output, then passes it on unchanged.
 */
package raltevik.remote.signal;

public class Print extends DataReceiver {

	@Override
	public void setValue(Object object, boolean normalized) {
		System.out.println(object);
		super.setValue(object, normalized);
	}
}
