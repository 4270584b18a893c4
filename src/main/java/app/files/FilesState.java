package app.files;

/** What the files screen shows: LoadingState, SuccessState or ErrorState. */
public abstract class FilesState {
}
