/*
 * Provider that makes a new GetAllFilesViewModel on each get, each with its own kind-0 FileScanner
 * whose target is an empty list.
 */
package app.files;

import com.dradano.allfilesreader.GetAllFilesViewModel;

import inject.ValueProvider;

public final class GetAllFilesViewModelProvider implements ValueProvider {
      @Override
      public final Object get() {
        return new GetAllFilesViewModel(new FileScanner(0));
      }
    }
