/*
 * Supplies coroutine service providers by building the Android implementations directly, each as a
 * one-element iterator. Any failure while constructing a provider is rethrown as a
 * ServiceConfigurationError, the error type ServiceLoader lookups raise.
 */
package app.coroutine;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;

// Supplies coroutine service providers without going through ServiceLoader.
public final class ServiceIterators {
    public static Iterator coroutineExceptionHandlers() {
        try {
            // Arrays.asList gives a fixed-size list, so the iterator yields exactly one handler
            // and does not support remove.
            return Arrays.asList(new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    public static Iterator mainDispatcherFactories() {
        try {
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }
}
