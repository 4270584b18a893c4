/*
 * Provider that returns a new RetainedLifecycleImpl on every get call and keeps no instance of its
 * own.
 */
package app.files;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import inject.ValueProvider;

public final class ComponentFactory implements ValueProvider {
      @Override
      public final Object get() {
        return new RetainedLifecycleImpl();
      }
  }
