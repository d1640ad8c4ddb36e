/*
 * Writes and reads one object's field by reflection: each incoming value is turned by Target's
 * convert before it is stored, and the original value is then handed on to Target.setValue.
 */
package raltevik.remote.signal;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

import raltevik.remote.Mod;

/**
 * A field on an object to be modulated.
 */
public class FieldTarget extends Target {

	private Object object;
	private Field field;

	public FieldTarget(Object object, Field field) {
		this.object = object;
		this.field = field;
	}

	@Override
	public void setValue(Object value, boolean normalized) {
		try {
			field.set(object, convert(value, normalized));
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		// This runs after the write and gets the unconverted value and flag, so Target sees
		// exactly what the caller gave.
		super.setValue(value, normalized);
	}

	@Override
	public Type getType() {
		return field.getType();
	}

	@Override
	public String getName() {
		return field.getName();
	}

	@Override
	public Mod getModAnnotation() {
		return field.getAnnotation(Mod.class);
	}

	@Override
	public Object getValue() {
		try {
			// Reads the field live, so direct writes show up; an access failure is printed and
			// gives null.
			return field.get(object);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			return null;
		}
	}
}
