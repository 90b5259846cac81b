package bean;

import java.io.Serializable;

/**
 * Base of the sleep sensor's domain beans (battery, history, alarm and live readings): each is a
 * serializable value holder handed from the device session to the screens.
 */
public class BaseBean implements Serializable {
	private static final long serialVersionUID = 1L;
}
