/*
 * Finds every generated binding class in this package's class folders and inflates each through
 * its static inflate method with a themed application context. Failures are collected rather than
 * thrown, so one run reports every layout whose binding cannot find its views.
 */
package com.valrarel.databinding;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.valrarel.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Inflates every layout through its binding class's own inflate(LayoutInflater). A layout that
 * lacks a view its binding looks up makes bind() throw, naming the missing id.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    @Test
    public void everyBindingFindsItsViews() throws Exception {
        // The app theme is applied so that theme attributes the layouts refer to can resolve
        // during inflation.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> bindings = bindingClassNames();
        List<String> failures = new ArrayList<>();
        for (String name : bindings) {
            Class<?> binding = Class.forName(name, true, getClass().getClassLoader());
            try {
                // The method is static, so the receiver is null; anything thrown inside inflate
                // arrives wrapped, and its cause carries the message.
                binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            } catch (InvocationTargetException e) {
                failures.add(binding.getSimpleName() + ": " + e.getCause());
            }
        }
        // Guards against a pass that checked nothing, as when the folder scan finds no binding
        // classes.
        assertTrue("no binding classes found", !bindings.isEmpty());
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    /** The binding classes that were compiled, read from the class folder of this package. */
    private List<String> bindingClassNames() throws Exception {
        // A sorted set drops names found under more than one root and keeps the failure report in
        // a stable order.
        Set<String> names = new TreeSet<>();
        Enumeration<URL> dirs = getClass().getClassLoader().getResources("com/valrarel/databinding");
        for (URL dir : Collections.list(dirs)) {
            // Only file: URLs can be listed as folders; any other protocol gives null and is
            // skipped.
            String[] files = "file".equals(dir.getProtocol()) ? new File(dir.toURI()).list() : null;
            if (files == null) continue;
            for (String file : files) {
                if (file.endsWith("Binding.class")) {
                    // For example, FooBinding.class becomes com.valrarel.databinding.FooBinding.
                    names.add("com.valrarel.databinding." + file.substring(0, file.length() - ".class".length()));
                }
            }
        }
        return new ArrayList<>(names);
    }
}
