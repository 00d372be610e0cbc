/*
 * Constant holder only: abstract, it exposes one static token and cannot be instantiated directly.
 */
package io.buffers;

import java.io.Serializable;

import strings.StringToken;

public abstract class PrettyPrinterDefaults implements Serializable {

    /**
	 * Single space separator.
	 */
	public static final StringToken DEFAULT_SEPARATOR = new StringToken(" ");

}
