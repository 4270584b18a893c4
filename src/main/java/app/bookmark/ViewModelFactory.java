/*
 * Builds a ToolbarViewModel from the stored Integer whenever the requested class is
 * ToolbarViewModel or a supertype of it, such as ViewModel; any other class gets an
 * IllegalArgumentException.
 */
package app.bookmark;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.toolbar.ToolbarViewModel;

public final class ViewModelFactory implements ViewModelProvider.Factory {
  public final Integer value;

  public ViewModelFactory(Integer value) {
    this.value = value;
  }

  @Override
  public ViewModel create(Class modelClass) {
    var clazz = ToolbarViewModel.class;
    if (modelClass.isAssignableFrom(clazz)) {
      return new ToolbarViewModel(value);
    } else {
      throw new IllegalArgumentException("Unknown ViewModel class");
    }
  }

  /**
   * CreationExtras are ignored; this delegates to the one-argument create.
   */
  @Override
  public ViewModel create(Class modelClass, CreationExtras extras) {
    return create(modelClass);
  }
}
