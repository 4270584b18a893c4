package content;

import androidx.core.content.FileProvider;

/** androidx.core's FileProvider under another name. */
public class ContentFileProvider extends FileProvider {
}
