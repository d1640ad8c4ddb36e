/*
 * Marks public fields or methods for reflective registration; min and max bound normalized values.
 */
package raltevik.remote;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {

    float min() default 0.0f;

    float max() default 1.0f;

    float defaultValue() default 0.0f;

    String address() default "";

}
