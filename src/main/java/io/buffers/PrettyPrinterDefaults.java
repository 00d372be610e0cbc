/*
 * Constant holder only: abstract, it exposes one static token and cannot be instantiated directly.
 */
package io.buffers;

import java.io.Serializable;

import com.fasterxml.jackson.core.io.SerializedString;

public abstract class PrettyPrinterDefaults implements Serializable {

    /**
	 * Single space separator.
	 */
	public static final SerializedString DEFAULT_SEPARATOR = new SerializedString(" ");

}
