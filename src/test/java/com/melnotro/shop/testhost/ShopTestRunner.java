/*
 * Runs the test classes under Robolectric once a single ShopServer is up and its url is published
 * as the shop.server system property. The constructor calls server() before any test application
 * exists. createClassLoaderConfig keeps this package and the server's package out of Robolectric's
 * instrumenting loader, so the static field is one object in every sandbox.
 */
package com.melnotro.shop.testhost;

import com.melnotro.shop.standin.ShopServer;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.io.IOException;

/**
 * Robolectric as the app's host, with the shop server's stand-in started once per test JVM before
 * any application, and the "shop.server" setting pointing the app at it. The stand-in and this
 * class stay outside Robolectric's sandbox, so every test sees the same server.
 */
public class ShopTestRunner extends RobolectricTestRunner {
    /**
     * Static and set only once, so every runner instance in the JVM shares it.
     */
    private static ShopServer server;

    public ShopTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        // Every test class built by this runner therefore has the server running before
        // Robolectric creates its application.
        server();
        // Robolectric hosts the app as the device would: Retrofit and OkHttp then take the
        // device's platform and deliver replies on the main thread.
        System.setProperty("java.vm.name", "Dalvik");
    }

    /**
     * Synchronized so that two runners built at once cannot start two servers; every later call
     * returns the first one.
     */
    public static synchronized ShopServer server() {
        if (server == null) {
            try {
                server = ShopServer.start(0);
            } catch (IOException e) {
                // A failed start becomes unchecked and fails the runner's construction.
                throw new IllegalStateException(e);
            }
            // Set only on the first start, so the property never changes while tests run.
            System.setProperty("shop.server", server.url());
        }
        return server;
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.melnotro.shop.standin")
                .doNotAcquirePackage("com.melnotro.shop.testhost")
                .build();
    }
}
