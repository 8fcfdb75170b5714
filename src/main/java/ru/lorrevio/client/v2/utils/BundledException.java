/*
 * Unchecked exception that carries a list of throwables, which starts empty.
 */
package ru.lorrevio.client.v2.utils;

import java.util.ArrayList;
import java.util.List;

public class BundledException extends RuntimeException {
	
	/**
	 * List of bundled errors.
	 */
	private List<Throwable> mErrors = new ArrayList<Throwable>();
	
}
