/*
 * Builds a registry from address strings to reflective targets on the @Mod fields and methods of
 * registered objects. It also keeps a set of every receiver whose update() must run each frame.
 * register walks the object and its annotated object fields to fill both. target and setValue look
 * targets up by address, and update pumps the whole set.
 */
package raltevik.remote;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import processing.core.PApplet;

import raltevik.remote.signal.DataReceiver;
import raltevik.remote.signal.FieldTarget;
import raltevik.remote.signal.MethodTarget;
import raltevik.remote.signal.Target;

public class RemoteControl extends PApplet {

	/**
	 * A TreeMap keeps addresses sorted, so getAddresses and printAddresses list them
	 * alphabetically, and a later target with the same address replaces the earlier one in the
	 * map.
	 */
	private Map<String, Target> addressToTarget = new TreeMap<String, Target>();

        /**
         * Holds both the reflective targets and the receivers from createReceiver, so update
         * reaches chains that no address points to.
         */
        private Set<DataReceiver> receivers = new HashSet<DataReceiver>();

	public RemoteControl(Object object) {
		register(object);
	}

    public RemoteControl() {}

        public void register(Object object) {
		// The root path is the simple class name, so a field size on RemoteExample becomes
		// /RemoteExample/size.
		registerReceiversForObject(object, "/" + object.getClass().getSimpleName());
	}

	/**
	 * The key set is a live view of the map, not a copy.
	 */
	public Set<String> getAddresses() {
		return addressToTarget.keySet();
	}

	public Map<String, Target> getTargetMap() {
		return addressToTarget;
	}

	public Set<DataReceiver> getReceivers() {
                return receivers;
	}

	public void printAddresses() {
		for (String address : addressToTarget.keySet()) {
			System.out.println(address);
		}
	}

	/**
	 * @param address The target address to return
	 * @return The target with the given address
	 */
	public DataReceiver target(String address) {
		// Returns null for an unknown address, whereas setValue throws.
		return addressToTarget.get(address);
	}

	public void setValue(String address, Object value) {
		DataReceiver dataReceiver = addressToTarget.get(address);
		if (null == dataReceiver) {
			throw new IllegalArgumentException("Target with address " + address + " not found");
		}
		// The value is passed as normalized, so targets map it into their Mod range.
		dataReceiver.setValue(value);
	}

    public void update() {
        for (DataReceiver receiver : receivers) {
            receiver.update();
        }
    }

        /**
         * Adding the receiver to the set is what lets update() drive time-based stages such as
         * Ease hung below it.
         */
        public DataReceiver createReceiver() {
            DataReceiver dataReceiver = new DataReceiver();
            receivers.add(dataReceiver);
            return dataReceiver;
        }

	private void registerReceiversForObject(Object object, String targetPath) {
		// getFields yields only public fields, inherited ones included.
		for (Field field : object.getClass().getFields()) {
			if (field.isAnnotationPresent(Mod.class)) {
				// Primitive fields become targets. An annotated object field is instead descended
				// into, with its name added to the path, and a null one is skipped.
				if (field.getType().isPrimitive()) {
					Mod mod = field.getAnnotation(Mod.class);
					// A non-empty address replaces the whole path, not just the last segment.
					String address = mod.address().isEmpty() ?
						targetPath + "/" + field.getName() : mod.address();
					Target target = new FieldTarget(object, field);
					addressToTarget.put(address, target);
                    receivers.add(target);
				} else {
					try {
						if (null != field.get(object)) {
							registerReceiversForObject(field.get(object), targetPath + "/" + field.getName());
						}
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
				}
			}
		}

		// Every public annotated method becomes a target, inherited ones included, whatever its
		// parameters.
		for (Method method : object.getClass().getMethods()) {
			if (method.isAnnotationPresent(Mod.class)) {
				Mod mod = method.getAnnotation(Mod.class);
				String address = mod.address().isEmpty() ?
                                    targetPath + "/" + method.getName() : mod.address();
				Target target = new MethodTarget(object, method);
				addressToTarget.put(address, target);
                                receivers.add(target);
			}
		}
	}
}
