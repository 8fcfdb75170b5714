/*
 * Creates a DelegateLastClassLoader over the given dex path with the given parent loader.
 */
package unnamed;

import dalvik.system.DelegateLastClassLoader;

public final class DelegateClassLoaderFactory {
    public static DelegateLastClassLoader create(String dexPath, ClassLoader parent) {
        return new DelegateLastClassLoader(dexPath, parent);
    }
}
